/*
 * Connects each view in an extra-large news row to the matching field of
 * XLargeNewsListAdapter.ViewHolder, and later clears those fields. The constructor looks up eleven
 * views by resource id inside the row view and assigns them directly into the holder. unbind drops
 * the holder reference and nulls the same eleven fields, so it can succeed only once per binding.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solrinix.ntv.R;

import butterknife.internal.Utils;

public class XLargeNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a repeated unbind call is
     * recognised.
     */
    private XLargeNewsListAdapter.ViewHolder target;

    @UiThread
    public XLargeNewsListAdapter$ViewHolder_ViewBinding(XLargeNewsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id and checks its class. A missing id or a wrong class
        // fails with an exception that quotes the field description.
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.newsCategory = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'newsCategory'", TextView.class);
        // The field is a plain View, so no type check is applied to this lookup.
        target.newsCategoryView = Utils.findRequiredView(source, R.id.news_category_view, "field 'newsCategoryView'");
        target.contentTypeView = Utils.findRequiredViewAsType(source, R.id.content_type_view, "field 'contentTypeView'", LinearLayout.class);
        target.contentTypeImage = Utils.findRequiredViewAsType(source, R.id.content_type_image, "field 'contentTypeImage'", ImageView.class);
        target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
        target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'categoryContainer'", LinearLayout.class);
        target.newsContainer = Utils.findRequiredViewAsType(source, R.id.news_container, "field 'newsContainer'", LinearLayout.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XLargeNewsListAdapter.ViewHolder target = this.target;
        // Calling unbind again finds the reference already null and throws instead of clearing the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsImage = null;
        target.newsTitle = null;
        target.titleContainer = null;
        target.newsCategory = null;
        target.newsCategoryView = null;
        target.contentTypeView = null;
        target.contentTypeImage = null;
        target.videoDuration = null;
        target.categoryContainer = null;
        target.newsContainer = null;
        target.imageContainer = null;
    }
}
