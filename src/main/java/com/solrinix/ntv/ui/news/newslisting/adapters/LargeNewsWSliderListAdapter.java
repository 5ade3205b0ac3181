/*
 * Shows news items as rows whose height follows the screen width. Each row has an image, an
 * upper-cased title, an optional subtitle, a category colour and a content-type badge, and a
 * tapped item is passed to a NewsClickListener. The adapter owns the list and creates the holders.
 * Each ViewHolder reads its item from the adapter's newsList both on bind and on click, so a list
 * swapped in through setNewsList is seen by every row after the refresh it triggers. Taps on one
 * holder that come less than 500 ms apart are dropped.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.gallery.NewsClickListener;
import app.common.ScreenUtils;
import app.common.ViewUtils;
import app.model.ImageSize;
import app.mvp.BaseViewHolder;
import com.solrinix.ntv.R;
import com.solrinix.ntv.data.network.model.response.news.NewsListModel;

import app.config.AppConfig;

import java.util.List;
import java.util.Locale;

public class LargeNewsWSliderListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<NewsListModel> newsList;
    private NewsClickListener clickListener;

    public LargeNewsWSliderListAdapter(Context context, List<NewsListModel> newsList, NewsClickListener clickListener) {
        this.context = context;
        this.newsList = newsList;
        this.clickListener = clickListener;
    }

    public void setNewsList(List<NewsListModel> newsList) {
        this.newsList = newsList;
        // Redraws every row, because no finer information about what changed is available.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every holder comes from the same layout and can be reused
        // for any position.
        return 0;
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_large_w_slider_list, parent, false);

        // Row height is set once per holder when it is created, not on each bind: height = screen
        // width × ratio, truncated to int. For example, a 1080 px wide screen with a ratio of 0.5
        // gives a 540 px row. Tablets use the separate tablet ratio.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (ScreenUtils.isTablet(context)) {
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * AppConfig.TabletImageRatio);
        } else {
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * AppConfig.ImageRatio);
        }
        view.setLayoutParams(layoutParams);

        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.news_image)
        ImageView newsImage;

        @BindView(R.id.news_title)
        TextView newsContent;

        @BindView(R.id.news_sub_title)
        TextView newsSubTitle;

        @BindView(R.id.news_category)
        TextView newsCategory;

        @BindView(R.id.news_category_view)
        View newsCategoryView;

        @BindView(R.id.content_type_view)
        LinearLayout contentTypeView;

        @BindView(R.id.content_type_image)
        ImageView contentTypeImage;

        @BindView(R.id.video_duration)
        TextView videoDuration;

        @BindView(R.id.news_category_container)
        LinearLayout newsCategoryContainer;

        /**
         * Starts at the holder's creation time, so a tap within 500 ms of the holder being built
         * is also ignored.
         */
        private long lastClickTime = System.currentTimeMillis();

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind() {
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // A null entry returns early and leaves the row showing whatever an earlier bind put
            // into it.
            if (newsList.get(position) == null) {
                return;
            }

            // Upper-casing with Turkish locale rules maps the letter i to dotted capital İ, so
            // "istanbul" becomes "İSTANBUL".
            this.newsContent.setText(newsList.get(position).getContentTitle().toUpperCase(new Locale("tr", "TR")));
            this.newsCategory.setText(newsList.get(position).getCategory());
            // Visibility is reset on every bind because holders are reused. Without this, a title
            // hidden for an earlier item would stay hidden here.
            this.newsContent.setVisibility(View.VISIBLE);
            newsSubTitle.setVisibility(View.GONE);

            // When second rich data is present and hidden is true, the main title is hidden and
            // the subtitle stays gone. When hidden is false and the title is non-empty, that title
            // is shown upper-cased as the subtitle.
            if (newsList.get(position).getSecondRichData() != null) {
                if (newsList.get(position).getSecondRichData().getHidden()) {
                    this.newsContent.setVisibility(View.GONE);
                }

                if (newsList.get(position).getSecondRichData().getTitle() != null
                        && !newsList.get(position).getSecondRichData().getTitle().isEmpty()
                        && !newsList.get(position).getSecondRichData().getHidden()) {

                    newsSubTitle.setText(
                            newsList.get(position).getSecondRichData().getTitle().toUpperCase(new Locale("tr", "TR")));
                    newsSubTitle.setVisibility(View.VISIBLE);
                }
            }

            ViewUtils.INSTANCE.loadSizedImage(context, newsList.get(position).getSmallPictureURL(), newsImage,
                    ImageSize.BIG.getSize());

            if (AppConfig.EnableNewsIcon) {

                // A video item shows the video icon, plus the duration text when one is given. A
                // photo item shows the gallery icon with no duration. Any other type hides the
                // badge.
                switch (newsList.get(position).getContentType()) {
                    case "video":
                        contentTypeView.setVisibility(View.VISIBLE);
                        contentTypeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video));

                        if (newsList.get(position).getVideoDuration() != null
                                && !newsList.get(position).getVideoDuration().isEmpty()) {
                            videoDuration.setVisibility(View.VISIBLE);
                            videoDuration.setText(newsList.get(position).getVideoDuration());
                        } else {
                            videoDuration.setVisibility(View.GONE);
                        }

                        break;
                    case "photo":
                        contentTypeView.setVisibility(View.VISIBLE);
                        contentTypeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_photo_gallery));
                        videoDuration.setVisibility(View.GONE);
                        break;
                    default:
                        contentTypeView.setVisibility(View.GONE);
                        break;
                }
            }

            if (newsList.get(position).getCategoryColorHex() != null) {
                // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
                // other text.
                newsCategoryView.setBackgroundColor(Color.parseColor(newsList.get(position).getCategoryColorHex()));
            }

            newsCategoryContainer.setVisibility(View.GONE);

            // The listener is replaced on every bind. It does not capture the position, so the
            // click handler looks the position up itself.
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            //Mis-clicking prevent, delay is 500ms
            long now = System.currentTimeMillis();
            // Example: taps at 1000 ms and 1300 ms are only 300 ms apart, so the second is
            // ignored. A tap at 1600 ms passes and becomes the new reference time.
            if (now - lastClickTime < 500) {
                return;
            }
            lastClickTime = now;

            // The current adapter position is used so that a tap still maps to the right item
            // after rows shift. NO_POSITION means the holder is no longer tied to an item.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onNewsClick(newsList.get(adapterPosition));
        }
    }

}
