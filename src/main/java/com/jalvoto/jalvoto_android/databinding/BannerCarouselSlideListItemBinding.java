/*
 * Binds one banner_carousel_slide_list_item layout and exposes its FrameLayout root, a TextView
 * and an ImageView. Inflation always goes through bind, which needs both children by id before an
 * instance exists, so neither field is null once the object is built.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class BannerCarouselSlideListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bannerNumberIndicatorItem;

  @NonNull
  public final ImageView bannerSlideImageItem;

  private BannerCarouselSlideListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bannerNumberIndicatorItem, @NonNull ImageView bannerSlideImageItem) {
    this.rootView = rootView;
    this.bannerNumberIndicatorItem = bannerNumberIndicatorItem;
    this.bannerSlideImageItem = bannerSlideImageItem;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCarouselSlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCarouselSlideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated item rather than parent. parent only
    // shapes the root's layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_carousel_slide_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCarouselSlideListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Two lookups in id order. If the TextView is missing, the ImageView is never searched and the
    // error names banner_number_indicator_item.
    missingId: {
      id = R.id.banner_number_indicator_item;
      TextView bannerNumberIndicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerNumberIndicatorItem == null) {
        break missingId;
      }

      id = R.id.banner_slide_image_item;
      ImageView bannerSlideImageItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlideImageItem == null) {
        break missingId;
      }

      // The FrameLayout cast ties this class to the layout's root type; a root of another class
      // throws ClassCastException here even after both lookups succeed.
      return new BannerCarouselSlideListItemBinding((FrameLayout) rootView, bannerNumberIndicatorItem,
          bannerSlideImageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
