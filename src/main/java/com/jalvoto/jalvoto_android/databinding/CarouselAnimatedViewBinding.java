/*
 * Binds the carousel_animated_view layout: a LinearLayout root holding a Button, a nested
 * LinearLayout, an ImageView and a RecyclerView. Callers inflate through either overload or call
 * bind on an inflated view. bind looks up the four children by id in a fixed order and builds the
 * instance only when all are found, otherwise it throws with the first missing id.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class CarouselAnimatedViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button here, while the shake-to-win step 3 binding types its close_button as
   * ImageButton. Both use R.id.close_button, and each binding searches only under its own root.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout expandableView;

  @NonNull
  public final ImageView imageView;

  /**
   * The RecyclerView is only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  private CarouselAnimatedViewBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull LinearLayout expandableView, @NonNull ImageView imageView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.expandableView = expandableView;
    this.imageView = imageView;
    this.rv = rv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselAnimatedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselAnimatedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own LinearLayout; attachToParent true then
    // adds it through parent, which must be non-null.
    View root = inflater.inflate(R.layout.carousel_animated_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselAnimatedViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // Lookups run close_button, expandable_view, image_view, then rv, and stop at the first
    // failure.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expandable_view;
      LinearLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the LinearLayout cast throws
      // ClassCastException if the layout's root is another class.
      return new CarouselAnimatedViewBinding((LinearLayout) rootView, closeButton, expandableView,
          imageView, rv);
    }
    // Example: with close_button and expandable_view present but image_view absent, id holds
    // R.id.image_view, the message ends with its full resource name, and rv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
