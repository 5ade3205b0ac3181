package com.solrinix.ntv.ui.news.newslisting.adapters;

import app.mvp.BaseViewHolder;

public class HomeCategoryAdapter$ViewHolder extends BaseViewHolder {

  /**
   * Holds no views of its own; BaseViewHolder gets null as the item view.
   */
  protected HomeCategoryAdapter$ViewHolder() {
    super(null);
  }
}
