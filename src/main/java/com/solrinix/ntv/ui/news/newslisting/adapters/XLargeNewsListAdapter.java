/*
 * Shows news items as extra-large cards and hands a tapped item to a NewsClickListener. Two flags
 * are fixed at construction and applied to every row: a dark title background and optional side
 * padding. appendNewsList grows the list in place and reports only the inserted range. Each
 * ViewHolder reads its item from the adapter's newsList on bind and again on click. On bind it
 * sizes the image area from the screen width, sets the title, the content-type badge, the category
 * colour and the image, then installs the click handler.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.Collections;
import java.util.List;

public class XLargeNewsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Only a default; both constructors overwrite it with the supplied list, which may be null.
     */
    private List<NewsListModel> newsList = Collections.emptyList();
    private NewsClickListener clickListener;
    private Boolean useDarkBackground;
    /**
     * Stays false unless the five-argument constructor is used.
     */
    private Boolean useSidePadding = false;

    public XLargeNewsListAdapter(Context context, List<NewsListModel> newsList,
                                 NewsClickListener clickListener, Boolean useDarkBackground) {
        this.context = context;
        this.newsList = newsList;
        this.clickListener = clickListener;
        this.useDarkBackground = useDarkBackground;
    }

    public XLargeNewsListAdapter(Context context, List<NewsListModel> newsList,
                                 NewsClickListener clickListener, Boolean useDarkBackground,
                                 Boolean useSidePadding) {
        this.context = context;
        this.newsList = newsList;
        this.clickListener = clickListener;
        this.useDarkBackground = useDarkBackground;
        this.useSidePadding = useSidePadding;
    }

    /**
     * Adds the items to the end of the same list object the adapter holds and reports only the new
     * range, so existing rows are not redrawn. The start position equals the old size. For
     * example, with 10 items and 5 appended, positions 10 to 14 are announced.
     */
    public void appendNewsList(List<NewsListModel> newsList) {
        int startPosition = this.newsList.size() > 0 ? this.newsList.size() : 0;
        this.newsList.addAll(newsList);
        notifyItemRangeInserted(startPosition, newsList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row type, so every holder shares one layout and can be reused for any
        // position.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return newsList == null ? 0 : newsList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_xlarge_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.news_image)
        ImageView newsImage;

        @BindView(R.id.news_title)
        TextView newsTitle;

        @BindView(R.id.title_container)
        LinearLayout titleContainer;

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

        @BindView(R.id.category_container)
        LinearLayout categoryContainer;

        @BindView(R.id.news_container)
        LinearLayout newsContainer;

        @BindView(R.id.image_container)
        RelativeLayout imageContainer;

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

            // A null entry returns early and keeps whatever the reused holder last showed.
            if (newsList.get(position) == null) {
                return;
            }

            // The image area height is recomputed on every bind: (screen width − 20 dp in px) ×
            // ratio, truncated to int. For example, a 1080 px screen with 20 dp = 60 px and a
            // ratio of 0.5 gives 510 px. Tablets use the tablet ratio.
            ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
            if (ScreenUtils.isTablet(context)) {
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth(context)
                        - ScreenUtils.dpToPx(20, context)) * AppConfig.TabletImageRatio);
            } else {
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth(context)
                        - ScreenUtils.dpToPx(20, context)) * AppConfig.ImageRatio);
            }

            imageContainer.setLayoutParams(layoutParams);

            // Both flags are the same for every row, so a reused holder never needs the padding or
            // background undone.
            if (useSidePadding) {
                newsContainer.setPadding(ScreenUtils.dpToPx(10, context), 0,
                        ScreenUtils.dpToPx(10, context), 0);
            }

            this.newsTitle.setText(newsList.get(position).getContentTitle());

            // The category container is hidden for every row of this adapter.
            categoryContainer.setVisibility(View.GONE);

            if (useDarkBackground) {
                titleContainer.setBackgroundColor(context.getResources().
                        getColor(R.color.dark_card_bg_gray));
            }

            // The content-type badge is considered only when the item has a grid category name;
            // without one it is hidden. When the badge is enabled, a video item shows the video
            // icon with an optional duration, a photo item shows the gallery icon, and any other
            // type hides the badge.
            if (newsList.get(position).getGridCategoryName() != null) {
                if (AppConfig.EnableNewsIcon) {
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
            } else {
                contentTypeView.setVisibility(View.GONE);
            }

            // Loads the item's small picture URL at the BIG image size into the row image.
            ViewUtils.INSTANCE.loadSizedImage(context, newsList.get(position).getSmallPictureURL(),
                    newsImage, ImageSize.BIG.getSize());

            if (newsList.get(position).getCategoryColorHex() != null) {
                // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
                // other text.
                newsCategoryView.setBackgroundColor(Color.parseColor(newsList.get(position).getCategoryColorHex()));
            }

            // The handler is replaced on every bind and resolves the item at click time rather
            // than capturing the position.
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // Reading the live adapter position keeps the tap on the right item after rows shift.
            // NO_POSITION means the holder is detached from any item.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onNewsClick(newsList.get(adapterPosition));
        }
    }

}
