/*
 * Binds the fragment_findtowin_code_banner layout, a FrameLayout root containing a banner code,
 * label and text plus a close ImageButton. inflate builds the tree without attaching it during
 * inflation, optionally adds it to the parent, then calls bind, which finds each child by ID and
 * either constructs the binding or throws for the first ID it cannot find.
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

public final class FragmentFindtowinCodeBannerBinding {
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
   * Not a separate child: bind assigns the root itself here, so container and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentFindtowinCodeBannerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFindtowinCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindtowinCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_findtowin_code_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindtowinCodeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out of this block, skipping the return, so control
    // reaches the throw below only with id naming the absent view.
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
      // A view with this ID that is not an ImageButton fails the cast with ClassCastException
      // rather than the missing-view error.
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root doubles as the container, so there is nothing to look up; a non-FrameLayout root
      // fails this cast.
      FrameLayout container = (FrameLayout) rootView;

      return new FragmentFindtowinCodeBannerBinding((FrameLayout) rootView, bannerCode, bannerLabel,
          bannerText, closeButton, container);
    }
    // Converts the numeric id to its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
