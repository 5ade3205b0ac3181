/*
 * Renders news items as full-width headline rows. Each row's height is fixed from the screen width
 * and an image ratio when the row is created. Each bind then fills the title, an optional
 * subtitle, the category and the image, and positions the title block inside the row from the
 * item's title position. Placement, gravity and font size come from ViewUtils lookups, with fixed
 * fallbacks when those return null. Taps go to a NewsClickListener, and a half-second guard on
 * each holder drops repeated taps.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.solrinix.ntv.R;
import com.solrinix.ntv.data.network.model.response.news.NewsListModel;

import app.common.ScreenUtils;
import app.common.ViewUtils;
import app.gallery.NewsClickListener;
import app.model.ImageSize;
import app.mvp.BaseViewHolder;
import app.config.AppConfig;

import java.util.List;
import java.util.Locale;

public class DynamicHeadlineNewsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    public NewsClickListener listener;
    public List<NewsListModel> newsList;



    public DynamicHeadlineNewsListAdapter(Context context, List<NewsListModel> newsList, NewsClickListener listener) {
        this.newsList = newsList;
        this.context = context;
        // The context is used both for screen measurements and for loading images.
        this.listener = listener;

    }



    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_headline_list, parent, false);
        // Inflating with the parent and attachToRoot false gives the view layout params generated
        // by the parent, so this call does not return null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (ScreenUtils.isTablet(context)) {
            // Height is the screen width times the ratio, truncated by the cast: a width of 1080
            // with a ratio of 0.5 gives 540.
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * AppConfig.TabletImageRatio);
        } else {
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * AppConfig.ImageRatio);
        }
        view.setLayoutParams(layoutParams);


        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.news_image)
        public ImageView newsImage;
        @BindView(R.id.news_title) public TextView newsContent;
        @BindView(R.id.title_container) public LinearLayout titleContainer;
        @BindView(R.id.news_sub_title) public TextView newsSubTitle;
        @BindView(R.id.news_category) public TextView newsCategory;
        @BindView(R.id.news_category_view) public View newsCategoryView;
        @BindView(R.id.content_type_view) public LinearLayout contentTypeView;
        @BindView(R.id.content_type_image) public ImageView contentTypeImage;
        @BindView(R.id.video_duration) public TextView videoDuration;
        @BindView(R.id.news_category_container) public LinearLayout newsCategoryContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        @Override
        public void bind(int position) {
            super.bind(position);
            // A null entry returns early and leaves the row's views and click listener as an
            // earlier bind left them.
            if (newsList.get(position) == null) {
                return;
            }


            // Uppercasing in the Turkish locale maps i to İ and ı to I, unlike the default English
            // mapping.
            newsContent.setText(newsList.get(position).getContentTitle().toUpperCase(new Locale("tr", "TR")));
            newsCategory.setText(newsList.get(position).getCategory());


            // Holders are recycled, so every bind resets the subtitle to hidden and the title
            // block to shown; only the branches below change them.
            newsSubTitle.setVisibility(View.GONE);
            titleContainer.setVisibility(View.VISIBLE);
            if (newsList.get(position).getSecondRichData() != null) {


                if (newsList.get(position).getSecondRichData().getTitle() != null
                        && !newsList.get(position).getSecondRichData().getTitle().isEmpty()) {
                    newsSubTitle.setText(newsList.get(position).getSecondRichData().getTitle().toUpperCase(new Locale("tr", "TR")));
                    newsSubTitle.setVisibility(View.VISIBLE);
                }

                // The hidden flag hides the whole title block, including a subtitle made visible
                // just above.
                if (newsList.get(position).getSecondRichData().getHidden()) {
                    titleContainer.setVisibility(View.GONE);
                }
            }

            int titlePosition = newsList.get(position).getTitlePosition();

            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
            // Every position rule is cleared first; otherwise rules left by an earlier item on
            // this recycled holder would combine with the new ones, for example ALIGN_PARENT_TOP
            // together with ALIGN_PARENT_BOTTOM.
            for (int rule : new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_HORIZONTAL,
                    RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_VERTICAL,
                    RelativeLayout.CENTER_IN_PARENT}) {
                imageParams.removeRule(rule);
            }

            // A null lookup falls back to horizontally centered and pinned to the bottom. Each
            // lookup is run twice, once for the test and once for the value.
            imageParams.addRule(ViewUtils.INSTANCE.getHorizontalRule(titlePosition) == null ? RelativeLayout.CENTER_HORIZONTAL : ViewUtils.INSTANCE.getHorizontalRule(titlePosition));
            imageParams.addRule(ViewUtils.INSTANCE.getVerticalRule(titlePosition) == null ? RelativeLayout.ALIGN_PARENT_BOTTOM : ViewUtils.INSTANCE.getVerticalRule(titlePosition));
            titleContainer.setLayoutParams(imageParams);

            // The same gravity, or CENTER when the lookup returns null, is applied to the block
            // and to both texts so they line up the same way.
            titleContainer.setGravity(ViewUtils.INSTANCE.getGravity(titlePosition) == null ? Gravity.CENTER : ViewUtils.INSTANCE.getGravity(titlePosition));
            newsSubTitle.setGravity(ViewUtils.INSTANCE.getGravity(titlePosition) == null ? Gravity.CENTER : ViewUtils.INSTANCE.getGravity(titlePosition));
            newsContent.setGravity(ViewUtils.INSTANCE.getGravity(titlePosition) == null ? Gravity.CENTER : ViewUtils.INSTANCE.getGravity(titlePosition));

            // Loads the item's small picture URL into the image at the size of ImageSize.BIG.
            ViewUtils.INSTANCE.loadSizedImage(context, newsList.get(position).getSmallPictureURL(), newsImage, ImageSize.BIG.getSize());


            // Falls back to 35 when the item's font size has no mapping; COMPLEX_UNIT_SP makes the
            // size follow the user's text scale setting.
            float fontSize = ViewUtils.INSTANCE.getFontSize(newsList.get(position).getFontSize()) == null ? 35f : ViewUtils.INSTANCE.getFontSize(newsList.get(position).getFontSize());
            newsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


            // Only a non-null hex value recolors the category strip.
            if (newsList.get(position).getCategoryColorHex() != null) {
                newsCategoryView.setBackgroundColor(Color.parseColor(newsList.get(position).getCategoryColorHex()));

            }

            // The category container is hidden on every bind, so the category text and color set
            // above stay out of sight.
            newsCategoryContainer.setVisibility(View.GONE);

            itemView.setOnClickListener(this::onItemClicked);
        }

        /**
         * Each holder has its own timer, starting at the holder's creation time, so taps within
         * 500 ms of creating the holder are also dropped.
         */
        public long lastClickTime = System.currentTimeMillis();
        private void onItemClicked(View view) {
            long currentTime = System.currentTimeMillis();
            // With a last accepted tap at 1000 ms, a tap at 1300 is dropped (300 < 500) and a tap
            // at 1600 passes. Dropped taps do not move lastClickTime, so the window does not keep
            // growing.
            if (currentTime - lastClickTime < 500) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The time is recorded only once the position is known to be valid, so a tap on a row
            // being removed does not start a new window.
            lastClickTime = currentTime;
            listener.onNewsClick(newsList.get(adapterPosition));
        }

        @Override
        public void onBind() {
        }
    }
}
