package com.solrinix.ntv.ui.news.newsdetail;

import android.widget.ImageView;

import app.mvp.BaseViewHolder;

public class RelatedNewsListAdapter$ViewHolder extends BaseViewHolder {

  ImageView newsImage;

  /**
   * Holds only the news image that its binding sets; BaseViewHolder gets null as the item view.
   */
  protected RelatedNewsListAdapter$ViewHolder() {
    super(null);
  }
}
