/*
 * Gives typed access to the views of the activity_story layout. Unlike the other bindings here,
 * this layout is inflated straight into a caller-supplied parent, and that parent becomes the
 * binding's root. inflate adds the layout's views under parent and passes parent to bind, which
 * looks up thirty required children by id. Their types are buttons, text views, image views,
 * layouts, a VideoView, a CircleImageView and a StoriesProgressView. The root is a plain View and
 * never cast, so any parent type is accepted, but all thirty ids must be found beneath it or bind
 * throws.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.jalvoto.jalvoto_android.R;
import com.jalvoto.jalvoto_android.inapp.story.StoriesProgressView;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStoryBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent was bound; getRoot
   * therefore returns the caller's parent, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnStory;

  @NonNull
  public final CircleImageView civCover;

  @NonNull
  public final TextView countDownBotText;

  @NonNull
  public final LinearLayout countDownContainer;

  @NonNull
  public final TextView countDownTopText;

  @NonNull
  public final ImageView countdownEndGif;

  @NonNull
  public final RelativeLayout countdownTimer;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView dayStr;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView divider3;

  @NonNull
  public final TextView divider4;

  /**
   * exit, reverse and skip are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View exit;

  @NonNull
  public final TextView hourNum;

  @NonNull
  public final TextView hourStr;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView minuteNum;

  @NonNull
  public final TextView minuteStr;

  @NonNull
  public final View reverse;

  @NonNull
  public final TextView secNum;

  @NonNull
  public final TextView secStr;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final VideoView videoStoryView;

  @NonNull
  public final TextView weekNum;

  @NonNull
  public final TextView weekStr;

  /**
   * Private; only bind calls it, passing the thirty views in the same order as these parameters,
   * which follow the alphabetical order of their ids.
   */
  private ActivityStoryBinding(@NonNull View rootView, @NonNull Button btnStory,
      @NonNull CircleImageView civCover, @NonNull TextView countDownBotText,
      @NonNull LinearLayout countDownContainer, @NonNull TextView countDownTopText,
      @NonNull ImageView countdownEndGif, @NonNull RelativeLayout countdownTimer,
      @NonNull TextView dayNum, @NonNull TextView dayStr, @NonNull TextView divider1,
      @NonNull TextView divider2, @NonNull TextView divider3, @NonNull TextView divider4,
      @NonNull View exit, @NonNull TextView hourNum, @NonNull TextView hourStr,
      @NonNull ImageView ivClose, @NonNull ImageView ivStory, @NonNull LinearLayout ll,
      @NonNull TextView minuteNum, @NonNull TextView minuteStr, @NonNull View reverse,
      @NonNull TextView secNum, @NonNull TextView secStr, @NonNull View skip,
      @NonNull StoriesProgressView stories, @NonNull TextView tvCover,
      @NonNull VideoView videoStoryView, @NonNull TextView weekNum, @NonNull TextView weekStr) {
    this.rootView = rootView;
    this.btnStory = btnStory;
    this.civCover = civCover;
    this.countDownBotText = countDownBotText;
    this.countDownContainer = countDownContainer;
    this.countDownTopText = countDownTopText;
    this.countdownEndGif = countdownEndGif;
    this.countdownTimer = countdownTimer;
    this.dayNum = dayNum;
    this.dayStr = dayStr;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.exit = exit;
    this.hourNum = hourNum;
    this.hourStr = hourStr;
    this.ivClose = ivClose;
    this.ivStory = ivStory;
    this.ll = ll;
    this.minuteNum = minuteNum;
    this.minuteStr = minuteStr;
    this.reverse = reverse;
    this.secNum = secNum;
    this.secStr = secStr;
    this.skip = skip;
    this.stories = stories;
    this.tvCover = tvCover;
    this.videoStoryView = videoStoryView;
    this.weekNum = weekNum;
    this.weekStr = weekStr;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods here, parent is mandatory because the layout is added to it
    // and it becomes the root. A null parent is rejected with an exception naming parent before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not
    // used, because bind is given parent itself.
    inflater.inflate(R.layout.activity_story, parent);
    // bind runs on parent, so the lookups cover every view under parent, including any views it
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the error below.
    int id;
    // The labeled block gives all thirty lookups one shared failure exit. id is reassigned before
    // each lookup, so it names the view being searched at the moment of any break.
    missingId: {
      id = R.id.btn_story;
      // findChildViewById is generic, so this assignment casts its result. A view with this id but
      // an incompatible class throws ClassCastException here rather than giving null; the same
      // holds for every lookup below.
      Button btnStory = ViewBindings.findChildViewById(rootView, id);
      if (btnStory == null) {
        break missingId;
      }

      id = R.id.civ_cover;
      CircleImageView civCover = ViewBindings.findChildViewById(rootView, id);
      if (civCover == null) {
        break missingId;
      }

      id = R.id.count_down_bot_text;
      TextView countDownBotText = ViewBindings.findChildViewById(rootView, id);
      if (countDownBotText == null) {
        break missingId;
      }

      id = R.id.count_down_container;
      LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.count_down_top_text;
      TextView countDownTopText = ViewBindings.findChildViewById(rootView, id);
      if (countDownTopText == null) {
        break missingId;
      }

      id = R.id.countdown_end_gif;
      ImageView countdownEndGif = ViewBindings.findChildViewById(rootView, id);
      if (countdownEndGif == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      RelativeLayout countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.day_num;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.day_str;
      TextView dayStr = ViewBindings.findChildViewById(rootView, id);
      if (dayStr == null) {
        break missingId;
      }

      id = R.id.divider1;
      TextView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      TextView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      TextView divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.exit;
      // Declared as View, so a view of any class with this id passes the lookup; reverse and skip
      // below work the same way.
      View exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.hour_num;
      TextView hourNum = ViewBindings.findChildViewById(rootView, id);
      if (hourNum == null) {
        break missingId;
      }

      id = R.id.hour_str;
      TextView hourStr = ViewBindings.findChildViewById(rootView, id);
      if (hourStr == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_story;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.minute_num;
      TextView minuteNum = ViewBindings.findChildViewById(rootView, id);
      if (minuteNum == null) {
        break missingId;
      }

      id = R.id.minute_str;
      TextView minuteStr = ViewBindings.findChildViewById(rootView, id);
      if (minuteStr == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.sec_num;
      TextView secNum = ViewBindings.findChildViewById(rootView, id);
      if (secNum == null) {
        break missingId;
      }

      id = R.id.sec_str;
      TextView secStr = ViewBindings.findChildViewById(rootView, id);
      if (secStr == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories;
      // The only lookup typed with the app's own StoriesProgressView class from the inapp.story
      // package; the view carrying the stories id must be that class or a subclass.
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.video_story_view;
      VideoView videoStoryView = ViewBindings.findChildViewById(rootView, id);
      if (videoStoryView == null) {
        break missingId;
      }

      id = R.id.week_num;
      TextView weekNum = ViewBindings.findChildViewById(rootView, id);
      if (weekNum == null) {
        break missingId;
      }

      id = R.id.week_str;
      TextView weekStr = ViewBindings.findChildViewById(rootView, id);
      if (weekStr == null) {
        break missingId;
      }

      // Reached only when none of the thirty lookups broke out. rootView is passed without a cast,
      // so this path cannot fail on the root's type.
      return new ActivityStoryBinding(rootView, btnStory, civCover, countDownBotText,
          countDownContainer, countDownTopText, countdownEndGif, countdownTimer, dayNum, dayStr,
          divider1, divider2, divider3, divider4, exit, hourNum, hourStr, ivClose, ivStory, ll,
          minuteNum, minuteStr, reverse, secNum, secStr, skip, stories, tvCover, videoStoryView,
          weekNum, weekStr);
    }
    // Example: if every view through divider4 is found but exit is missing, the break leaves id
    // equal to R.id.exit. The message then ends with that id's full resource name, in
    // package:id/exit form, and hour_num and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
