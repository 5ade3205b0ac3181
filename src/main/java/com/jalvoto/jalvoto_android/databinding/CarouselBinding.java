/*
 * Binds the carousel layout, whose root is itself a RecyclerView with no required children. bind
 * stores that one RecyclerView in two fields: the private root returned by getRoot and the public
 * carouselRecyclerView.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvoto.jalvoto_android.R;

public final class CarouselBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, taken from the same cast in bind; no child lookup is done.
   */
  @NonNull
  public final RecyclerView carouselRecyclerView;

  private CarouselBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView carouselRecyclerView) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the RecyclerView itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    // Null is rejected by name before any cast; a non-null root that is not a RecyclerView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView carouselRecyclerView = (RecyclerView) rootView;

    return new CarouselBinding((RecyclerView) rootView, carouselRecyclerView);
  }
}
