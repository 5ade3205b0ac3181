/*
 * Wraps the inflated second shake-to-win step layout, whose LinearLayout root holds an image view
 * and an ExoPlayer PlayerView. inflate creates the layout and passes its root to bind, which looks
 * up both views by id and throws if either is missing.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityShakeToWinStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewGif;

  /**
   * The layout must hold an ExoPlayer UI PlayerView under video_view, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityShakeToWinStep2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewGif, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.imageViewGif = imageViewGif;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeToWinStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeToWinStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shake_to_win_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeToWinStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_gif;
      // id is updated before each lookup so that, after a break, it names whichever of the two
      // views was missing.
      ImageView imageViewGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGif == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new ActivityShakeToWinStep2Binding((LinearLayout) rootView, imageViewGif, videoView);
    }
    // If image_view_gif is missing, the message names it even when video_view is also absent,
    // because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
