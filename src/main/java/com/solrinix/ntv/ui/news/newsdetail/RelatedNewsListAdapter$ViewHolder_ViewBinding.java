package com.solrinix.ntv.ui.news.newsdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrinix.ntv.R;

public class RelatedNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedNewsListAdapter$ViewHolder target;

  @UiThread
  public RelatedNewsListAdapter$ViewHolder_ViewBinding(RelatedNewsListAdapter$ViewHolder target,
      View source) {
    // The lookup runs first, so a missing or non-ImageView news_image fails here with its field
    // message.
    ImageView newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    this.target = target;
    target.newsImage = newsImage;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws once the bindings have already been cleared.
    RelatedNewsListAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.newsImage = null;
  }
}
