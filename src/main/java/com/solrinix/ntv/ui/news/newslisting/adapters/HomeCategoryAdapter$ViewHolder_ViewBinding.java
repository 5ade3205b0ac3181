package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrinix.ntv.R;

public class HomeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public HomeCategoryAdapter$ViewHolder_ViewBinding(HomeCategoryAdapter$ViewHolder target,
      View source) {
    // The lookup runs first, so a missing or non-TextView category_title fails here with its field
    // message.
    TextView categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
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
