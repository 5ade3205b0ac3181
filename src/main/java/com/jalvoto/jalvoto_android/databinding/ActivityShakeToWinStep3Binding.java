/*
 * Wraps the inflated activity_shake_to_win_step3 layout and gives callers typed references to its
 * FrameLayout root and eight named children. Both inflate overloads end in bind, and a caller that
 * already holds an inflated view can call bind directly. bind resolves every child by id before
 * the constructor runs, so an instance either holds all eight views or is never created.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityShakeToWinStep3Binding {
  /**
   * Private and reached only through getRoot; the children are public final fields, set once in
   * the constructor and never reassigned.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView couponCodeView;

  @NonNull
  public final FrameLayout couponView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only way to build an instance; its parameter order must match the
   * argument order in bind's final call.
   */
  private ActivityShakeToWinStep3Binding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyTextView, @NonNull Button buttonView, @NonNull ImageButton closeButton,
      @NonNull ScrollView container, @NonNull TextView couponCodeView,
      @NonNull FrameLayout couponView, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.buttonView = buttonView;
    this.closeButton = closeButton;
    this.container = container;
    this.couponCodeView = couponCodeView;
    this.couponView = couponView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeToWinStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so LayoutInflater builds no parent-specific
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeToWinStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view rather than parent.
    // parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_shake_to_win_step3, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeToWinStep3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // The labeled block gives every failed lookup one jump to the error path after it, while id
    // still holds the id that failed.
    missingId: {
      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.button_view;
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coupon_code_view;
      TextView couponCodeView = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeView == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      FrameLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // FrameLayout, and any other class throws ClassCastException here.
      return new ActivityShakeToWinStep3Binding((FrameLayout) rootView, bodyTextView, buttonView,
          closeButton, container, couponCodeView, couponView, linearLayout, titleView);
    }
    // Example: if body_text_view and button_view are found but close_button is not, id still
    // equals R.id.close_button. The message then ends with that id's full resource name, in
    // package:id/close_button form, and container and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
