/*
 * Binds one banner_carousel_swipe_list_item layout and exposes its LinearLayout root, a nested
 * LinearLayout and an ImageView. The inflate overloads create the item and hand it to bind, which
 * requires both children by id and only then builds the immutable instance, so all of its fields
 * are non-null.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class BannerCarouselSwipeListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout like the root, but it is a separate view found by id among the views under
   * rootView, not the root itself.
   */
  @NonNull
  public final LinearLayout bannerDotIndicatorItem;

  @NonNull
  public final ImageView bannerSwipeImageItem;

  private BannerCarouselSwipeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerDotIndicatorItem, @NonNull ImageView bannerSwipeImageItem) {
    this.rootView = rootView;
    this.bannerDotIndicatorItem = bannerDotIndicatorItem;
    this.bannerSwipeImageItem = bannerSwipeImageItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCarouselSwipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCarouselSwipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the item itself; passing parent only builds
    // matching layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.banner_carousel_swipe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCarouselSwipeListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // If banner_dot_indicator_item is absent, the lookup of banner_swipe_image_item is skipped and
    // the exception names the dot indicator's id.
    missingId: {
      id = R.id.banner_dot_indicator_item;
      LinearLayout bannerDotIndicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerDotIndicatorItem == null) {
        break missingId;
      }

      id = R.id.banner_swipe_image_item;
      ImageView bannerSwipeImageItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerSwipeImageItem == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout; any other root class throws
      // ClassCastException after the children were found.
      return new BannerCarouselSwipeListItemBinding((LinearLayout) rootView, bannerDotIndicatorItem,
          bannerSwipeImageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
