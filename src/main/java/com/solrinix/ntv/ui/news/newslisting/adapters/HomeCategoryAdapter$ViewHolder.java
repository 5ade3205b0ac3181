package com.solrinix.ntv.ui.news.newslisting.adapters;

import android.view.View;
import android.widget.TextView;

import app.mvp.BaseViewHolder;

public class HomeCategoryAdapter$ViewHolder extends BaseViewHolder {

  TextView categoryTitle;

  /**
   * Holds only the category title that its binding sets, over the row's item view.
   */
  protected HomeCategoryAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
