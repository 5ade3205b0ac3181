/*
 * Wires the category title view of a home category row holder and clears it again on unbind.
 */
package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrinix.ntv.R;

public class HomeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCategoryAdapter$ViewHolder target;

  @UiThread
  public HomeCategoryAdapter$ViewHolder_ViewBinding(HomeCategoryAdapter$ViewHolder target,
      View source) {
    // The lookup runs before the holder is stored, so a missing or non-TextView category_title
    // throws with the quoted field name and leaves this binding holding nothing.
    TextView categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    this.target = target;
    target.categoryTitle = categoryTitle;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws once the bindings have already been cleared.
    HomeCategoryAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The holder no longer refers to the title view after this.
    target.categoryTitle = null;
  }
}
