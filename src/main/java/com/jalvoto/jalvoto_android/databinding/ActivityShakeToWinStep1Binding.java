/*
 * Wraps the inflated first shake-to-win step layout and holds typed references to five child views
 * plus its FrameLayout root. inflate creates the layout and passes the root to bind, and bind
 * finds each view by id in order, throwing on the first one missing, so a built instance never
 * holds a null view.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityShakeToWinStep1Binding implements ViewBinding {
  /**
   * Returned by getRoot; not aliased by any public field, since all five public views are found by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout linearLayout;

  /**
   * Private so that instances come only from bind, after all five lookups have succeeded.
   */
  private ActivityShakeToWinStep1Binding(@NonNull FrameLayout rootView,
      @NonNull Button buttonView, @NonNull ImageButton closeButton, @NonNull ScrollView container,
      @NonNull ImageView imageView, @NonNull FrameLayout linearLayout) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.closeButton = closeButton;
    this.container = container;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeToWinStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeToWinStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root for bind rather than the parent; if
    // attachToParent is true, parent must be non-null or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shake_to_win_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeToWinStep1Binding bind(@NonNull View rootView) {
    // Set before each search so that, after a break out of the block, it still holds the id of the
    // missing view.
    int id;
    missingId: {
      id = R.id.button_view;
      Button buttonView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The field is typed as FrameLayout, so the cast throws ClassCastException if the view under
      // linear_layout is of another class.
      id = R.id.linear_layout;
      FrameLayout linearLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must itself be a FrameLayout for
      // this cast to succeed.
      return new ActivityShakeToWinStep1Binding((FrameLayout) rootView, buttonView, closeButton,
          container, imageView, linearLayout);
    }
    // Converts the missing id to a name such as "<package>:id/image_view" for the message; only
    // the first missing view in order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
