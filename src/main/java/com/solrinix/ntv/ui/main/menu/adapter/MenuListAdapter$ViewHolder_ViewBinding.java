/*
 * Wires the two views of a menu row holder. The constructor stores the holder, looks up the name
 * text and the color strip by id in the row view, and writes them onto the holder's fields. unbind
 * nulls those fields and clears the stored holder, so a second unbind throws.
 */
package com.solrinix.ntv.ui.main.menu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrinix.ntv.R;

public class MenuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MenuListAdapter.ViewHolder target;

  @UiThread
  public MenuListAdapter$ViewHolder_ViewBinding(MenuListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if menu_item_name is missing or is not a TextView;
    // category_view below is only checked for presence.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.menu_item_name, "field 'itemName'", TextView.class);
    target.categoryView = Utils.findRequiredView(source, R.id.category_view, "field 'categoryView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.categoryView = null;
  }
}
