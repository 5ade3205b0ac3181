/*
 * Wires the ten views of a headline row holder by id and clears them on unbind. The constructor
 * stores the holder and then looks up each view in the row view. findRequiredViewAsType fails with
 * the quoted field name when an id is missing or its view has a different class, while
 * findRequiredView only checks that the view exists. unbind nulls the same ten fields.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrinix.ntv.R;

public class DynamicHeadlineNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DynamicHeadlineNewsListAdapter.ViewHolder target;

  @UiThread
  public DynamicHeadlineNewsListAdapter$ViewHolder_ViewBinding(
      DynamicHeadlineNewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    // The news_title view goes into the field named newsContent; the holder writes the headline
    // text to it.
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsContent'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.newsSubTitle = Utils.findRequiredViewAsType(source, R.id.news_sub_title, "field 'newsSubTitle'", TextView.class);
    target.newsCategory = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'newsCategory'", TextView.class);
    // Kept as a plain View, so any view class with this id is accepted.
    target.newsCategoryView = Utils.findRequiredView(source, R.id.news_category_view, "field 'newsCategoryView'");
    target.contentTypeView = Utils.findRequiredViewAsType(source, R.id.content_type_view, "field 'contentTypeView'", LinearLayout.class);
    target.contentTypeImage = Utils.findRequiredViewAsType(source, R.id.content_type_image, "field 'contentTypeImage'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.newsCategoryContainer = Utils.findRequiredViewAsType(source, R.id.news_category_container, "field 'newsCategoryContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicHeadlineNewsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first means a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    // After this the holder keeps no references to the row's views until it is bound again.
    target.newsImage = null;
    target.newsContent = null;
    target.titleContainer = null;
    target.newsSubTitle = null;
    target.newsCategory = null;
    target.newsCategoryView = null;
    target.contentTypeView = null;
    target.contentTypeImage = null;
    target.videoDuration = null;
    target.newsCategoryContainer = null;
  }
}
