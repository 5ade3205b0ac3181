package com.solrinix.ntv.ui.news.newsdetail;

import android.view.View;
import android.widget.ImageView;

import app.mvp.BaseViewHolder;

public class RelatedNewsListAdapter$ViewHolder extends BaseViewHolder {

  ImageView newsImage;

  /**
   * Holds only the news image that its binding sets, over the row's item view.
   */
  protected RelatedNewsListAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
