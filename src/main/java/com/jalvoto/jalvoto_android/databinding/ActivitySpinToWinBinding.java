/*
 * Binds the activity_spin_to_win layout, whose only exposed view is its ConstraintLayout root;
 * with no child lookups, bind succeeds for any ConstraintLayout.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvoto.jalvoto_android.R;

public final class ActivitySpinToWinBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySpinToWinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinToWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinToWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the inflated layout; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_spin_to_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinToWinBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast; a non-null
    // view that is not a ConstraintLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySpinToWinBinding((ConstraintLayout) rootView);
  }
}
