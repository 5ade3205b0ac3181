package com.solrinix.ntv.ui.news.newsdetail;

import app.mvp.BaseViewHolder;

public class RelatedNewsListAdapter$ViewHolder extends BaseViewHolder {

  /**
   * Holds no views of its own; BaseViewHolder gets null as the item view.
   */
  protected RelatedNewsListAdapter$ViewHolder() {
    super(null);
  }
}
