/*
 * Connects each view in a large slider news row to the matching field of
 * LargeNewsWSliderListAdapter.ViewHolder, and later clears those fields. The constructor looks up
 * nine views by resource id inside the given row view and stores them directly into the holder.
 * unbind drops the holder reference and nulls the same nine fields, so it can succeed only once
 * per binding.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solrinix.ntv.R;

import butterknife.internal.Utils;

public class LargeNewsWSliderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private LargeNewsWSliderListAdapter.ViewHolder target;

    @UiThread
    public LargeNewsWSliderListAdapter$ViewHolder_ViewBinding(LargeNewsWSliderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the row view by id and checks the view's class. If the id is absent
        // or the class differs, it fails with an exception whose message includes the quoted field
        // description.
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
        target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsContent'", TextView.class);
        target.newsSubTitle = Utils.findRequiredViewAsType(source, R.id.news_sub_title, "field 'newsSubTitle'", TextView.class);
        target.newsCategory = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'newsCategory'", TextView.class);
        // The field is a plain View, so this lookup makes no type check.
        target.newsCategoryView = Utils.findRequiredView(source, R.id.news_category_view, "field 'newsCategoryView'");
        target.contentTypeView = Utils.findRequiredViewAsType(source, R.id.content_type_view, "field 'contentTypeView'", LinearLayout.class);
        target.contentTypeImage = Utils.findRequiredViewAsType(source, R.id.content_type_image, "field 'contentTypeImage'", ImageView.class);
        target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
        target.newsCategoryContainer = Utils.findRequiredViewAsType(source, R.id.news_category_container, "field 'newsCategoryContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LargeNewsWSliderListAdapter.ViewHolder target = this.target;
        // A second call finds the reference already null and throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsImage = null;
        target.newsContent = null;
        target.newsSubTitle = null;
        target.newsCategory = null;
        target.newsCategoryView = null;
        target.contentTypeView = null;
        target.contentTypeImage = null;
        target.videoDuration = null;
        target.newsCategoryContainer = null;
    }
}
