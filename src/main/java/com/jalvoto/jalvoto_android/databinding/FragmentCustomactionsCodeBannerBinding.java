/*
 * Binds the fragment_customactions_code_banner layout, whose FrameLayout root holds a code text, a
 * label, a body text and an ImageButton for closing. inflate creates the tree and passes its root
 * to bind, which looks up the four children by ID and either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomactionsCodeBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bannerCode;

  @NonNull
  public final TextView bannerLabel;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as the root: bind sets it from rootView itself, so it offers the root under a
   * second name and is never looked up.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentCustomactionsCodeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bannerCode, @NonNull TextView bannerLabel, @NonNull TextView bannerText,
      @NonNull ImageButton closeButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bannerCode = bannerCode;
    this.bannerLabel = bannerLabel;
    this.bannerText = bannerText;
    this.closeButton = closeButton;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomactionsCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that inflate returns the FrameLayout root that bind
   * expects; attaching, when asked for, is done by addView afterwards.
   */
  @NonNull
  public static FragmentCustomactionsCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customactions_code_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomactionsCodeBannerBinding bind(@NonNull View rootView) {
    // Lookups run code, label, text, then close button; the first null jumps past the return to
    // the throw, so only that ID is reported.
    int id;
    missingId: {
      id = R.id.banner_code;
      TextView bannerCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCode == null) {
        break missingId;
      }

      id = R.id.banner_label;
      TextView bannerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerLabel == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container; a root that is not a FrameLayout
      // fails this cast with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new FragmentCustomactionsCodeBannerBinding((FrameLayout) rootView, bannerCode,
          bannerLabel, bannerText, closeButton, container);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
