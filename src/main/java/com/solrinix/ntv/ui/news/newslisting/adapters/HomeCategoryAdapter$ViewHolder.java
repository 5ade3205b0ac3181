package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.widget.TextView;

import app.mvp.BaseViewHolder;

public class HomeCategoryAdapter$ViewHolder extends BaseViewHolder {

  TextView categoryTitle;

  /**
   * Holds only the category title that its binding sets; BaseViewHolder gets null as the item view.
   */
  protected HomeCategoryAdapter$ViewHolder() {
    super(null);
  }
}
