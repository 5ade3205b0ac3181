package com.solrinix.ntv.ui.news.newsdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrinix.ntv.R;

public class RelatedNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public RelatedNewsListAdapter$ViewHolder_ViewBinding(RelatedNewsListAdapter$ViewHolder target,
      View source) {
    // The lookup still runs, so a missing or non-ImageView news_image fails here with its field
    // message first.
    ImageView newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    // Always fails once the view has been looked up.
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Every call throws; the constructor never completes, so nothing is bound to clear.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
