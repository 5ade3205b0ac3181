/*
 * Turns the fragment_countdown_timer layout into an object with one typed, non-null field for each
 * child view the code needs, so callers reach views without repeated lookups. The children come in
 * Top and Bottom pairs: title, body and coupon text, a button, a close button, two kinds of
 * container, dividers, and a number plus label view for each of week, day, hour, minute and
 * second. inflate builds the view tree from the layout and hands its root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every child by ID, then the
 * private constructor stores them once, so a binding stays fixed to the tree it was built from.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, which fills every field before construction; one binding
 * belongs to one inflated tree and is never re-pointed at another.
 */
public final class FragmentCountdownTimerBinding {
  /**
   * Kept private and handed out by getRoot; typed RelativeLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields pair up as Top and Bottom twins, each bound from the layout ID with the matching _top
   * or _bottom suffix.
   */
  @NonNull
  public final TextView bodyTextBottom;

  @NonNull
  public final TextView bodyTextTop;

  @NonNull
  public final TextView buttonBottom;

  @NonNull
  public final TextView buttonTop;

  /**
   * The two close controls are ImageButtons, unlike the TextViews used for buttonTop and
   * buttonBottom, and bind casts them accordingly.
   */
  @NonNull
  public final ImageButton closeButtonBottom;

  @NonNull
  public final ImageButton closeButtonTop;

  /**
   * Named with Bot rather than Bottom, matching its layout ID countdown_timer_container_bot; the
   * other Bottom fields use the full word.
   */
  @NonNull
  public final RelativeLayout countdownTimerContainerBot;

  @NonNull
  public final RelativeLayout countdownTimerContainerTop;

  @NonNull
  public final TextView couponTextBottom;

  @NonNull
  public final TextView couponTextTop;

  /**
   * Each time unit has a Num field and a Str field, bound from that unit's _num_ and _str_ IDs.
   */
  @NonNull
  public final TextView dayNumBottom;

  @NonNull
  public final TextView dayNumTop;

  @NonNull
  public final TextView dayStrBottom;

  @NonNull
  public final TextView dayStrTop;

  @NonNull
  public final TextView divider1Bottom;

  @NonNull
  public final TextView divider1Top;

  @NonNull
  public final TextView divider2Bottom;

  @NonNull
  public final TextView divider2Top;

  @NonNull
  public final TextView divider3Bottom;

  @NonNull
  public final TextView divider3Top;

  @NonNull
  public final TextView divider4Bottom;

  @NonNull
  public final TextView divider4Top;

  @NonNull
  public final TextView hourNumBottom;

  @NonNull
  public final TextView hourNumTop;

  @NonNull
  public final TextView hourStrBottom;

  @NonNull
  public final TextView hourStrTop;

  /**
   * The inner containers are RelativeLayouts like the outer countdown_timer_container pair, so
   * bind casts them to that class too.
   */
  @NonNull
  public final RelativeLayout innerTimerContainerBottom;

  @NonNull
  public final RelativeLayout innerTimerContainerTop;

  @NonNull
  public final TextView minuteNumBottom;

  @NonNull
  public final TextView minuteNumTop;

  @NonNull
  public final TextView minuteStrBottom;

  @NonNull
  public final TextView minuteStrTop;

  @NonNull
  public final TextView secNumBottom;

  @NonNull
  public final TextView secNumTop;

  @NonNull
  public final TextView secStrBottom;

  @NonNull
  public final TextView secStrTop;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final TextView weekNumBottom;

  @NonNull
  public final TextView weekNumTop;

  @NonNull
  public final TextView weekStrBottom;

  @NonNull
  public final TextView weekStrTop;

  /**
   * Private so that a binding can only come from bind, which has already checked each argument for
   * null; the constructor itself does no checks and only copies references.
   */
  private FragmentCountdownTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyTextBottom, @NonNull TextView bodyTextTop,
      @NonNull TextView buttonBottom, @NonNull TextView buttonTop,
      @NonNull ImageButton closeButtonBottom, @NonNull ImageButton closeButtonTop,
      @NonNull RelativeLayout countdownTimerContainerBot,
      @NonNull RelativeLayout countdownTimerContainerTop, @NonNull TextView couponTextBottom,
      @NonNull TextView couponTextTop, @NonNull TextView dayNumBottom, @NonNull TextView dayNumTop,
      @NonNull TextView dayStrBottom, @NonNull TextView dayStrTop, @NonNull TextView divider1Bottom,
      @NonNull TextView divider1Top, @NonNull TextView divider2Bottom,
      @NonNull TextView divider2Top, @NonNull TextView divider3Bottom,
      @NonNull TextView divider3Top, @NonNull TextView divider4Bottom,
      @NonNull TextView divider4Top, @NonNull TextView hourNumBottom,
      @NonNull TextView hourNumTop, @NonNull TextView hourStrBottom, @NonNull TextView hourStrTop,
      @NonNull RelativeLayout innerTimerContainerBottom,
      @NonNull RelativeLayout innerTimerContainerTop, @NonNull TextView minuteNumBottom,
      @NonNull TextView minuteNumTop, @NonNull TextView minuteStrBottom,
      @NonNull TextView minuteStrTop, @NonNull TextView secNumBottom, @NonNull TextView secNumTop,
      @NonNull TextView secStrBottom, @NonNull TextView secStrTop, @NonNull TextView titleBottom,
      @NonNull TextView titleTop, @NonNull TextView weekNumBottom, @NonNull TextView weekNumTop,
      @NonNull TextView weekStrBottom, @NonNull TextView weekStrTop) {
    // Plain reference copies; no view is inspected or changed, so the order of these assignments
    // has no effect.
    this.rootView = rootView;
    this.bodyTextBottom = bodyTextBottom;
    this.bodyTextTop = bodyTextTop;
    this.buttonBottom = buttonBottom;
    this.buttonTop = buttonTop;
    this.closeButtonBottom = closeButtonBottom;
    this.closeButtonTop = closeButtonTop;
    this.countdownTimerContainerBot = countdownTimerContainerBot;
    this.countdownTimerContainerTop = countdownTimerContainerTop;
    this.couponTextBottom = couponTextBottom;
    this.couponTextTop = couponTextTop;
    this.dayNumBottom = dayNumBottom;
    this.dayNumTop = dayNumTop;
    this.dayStrBottom = dayStrBottom;
    this.dayStrTop = dayStrTop;
    this.divider1Bottom = divider1Bottom;
    this.divider1Top = divider1Top;
    this.divider2Bottom = divider2Bottom;
    this.divider2Top = divider2Top;
    this.divider3Bottom = divider3Bottom;
    this.divider3Top = divider3Top;
    this.divider4Bottom = divider4Bottom;
    this.divider4Top = divider4Top;
    this.hourNumBottom = hourNumBottom;
    this.hourNumTop = hourNumTop;
    this.hourStrBottom = hourStrBottom;
    this.hourStrTop = hourStrTop;
    this.innerTimerContainerBottom = innerTimerContainerBottom;
    this.innerTimerContainerTop = innerTimerContainerTop;
    this.minuteNumBottom = minuteNumBottom;
    this.minuteNumTop = minuteNumTop;
    this.minuteStrBottom = minuteStrBottom;
    this.minuteStrTop = minuteStrTop;
    this.secNumBottom = secNumBottom;
    this.secNumTop = secNumTop;
    this.secStrBottom = secStrBottom;
    this.secStrTop = secStrTop;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
    this.weekNumBottom = weekNumBottom;
    this.weekNumTop = weekNumTop;
    this.weekStrBottom = weekStrBottom;
    this.weekStrTop = weekStrTop;
  }

  /**
   * Returns the same object that bind received as rootView, now typed as RelativeLayout; this is
   * the view to attach or use as content.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its XML layout attributes; the
   * caller must supply params when adding the view somewhere.
   */
  @NonNull
  public static FragmentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root from its XML
   * attributes; the view is joined to it only when attachToParent is true.
   */
  @NonNull
  public static FragmentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the layout root, and bind needs the layout root; addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.fragment_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails in bind the view has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding views with all required IDs; lookups
   * search beneath the root, and the root's own ID is not checked.
   */
  @NonNull
  public static FragmentCountdownTimerBinding bind(@NonNull View rootView) {
    // Holds the ID tried most recently; when a lookup fails, control leaves the block with id
    // still naming that view, which the code after the block turns into the error message.
    int id;
    // Labeled block used as a forward jump: every null result breaks out to the throw below, while
    // success returns from inside, so the throw runs only when a view is missing.
    missingId: {
      // Lookups run in alphabetical order of ID and the first null stops the scan; if
      // body_text_top and title_top were both absent, the error would name body_text_top and
      // title_top would never be searched.
      id = R.id.body_text_bottom;
      // A view that exists under this ID but is not a TextView fails the cast with
      // ClassCastException, not with the missing-view error.
      TextView bodyTextBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextBottom == null) {
        break missingId;
      }

      id = R.id.body_text_top;
      TextView bodyTextTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextTop == null) {
        break missingId;
      }

      id = R.id.button_bottom;
      TextView buttonBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.button_top;
      TextView buttonTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      id = R.id.close_button_bottom;
      // Cast to ImageButton; a plain TextView carrying this ID would fail here with
      // ClassCastException.
      ImageButton closeButtonBottom = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBottom == null) {
        break missingId;
      }

      id = R.id.close_button_top;
      ImageButton closeButtonTop = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButtonTop == null) {
        break missingId;
      }

      // The outer bottom container's ID ends in _bot, so a layout that names it with _bottom fails
      // this lookup.
      id = R.id.countdown_timer_container_bot;
      RelativeLayout countdownTimerContainerBot =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerContainerBot == null) {
        break missingId;
      }

      id = R.id.countdown_timer_container_top;
      RelativeLayout countdownTimerContainerTop =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerContainerTop == null) {
        break missingId;
      }

      id = R.id.coupon_text_bottom;
      TextView couponTextBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponTextBottom == null) {
        break missingId;
      }

      id = R.id.coupon_text_top;
      TextView couponTextTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponTextTop == null) {
        break missingId;
      }

      id = R.id.day_num_bottom;
      TextView dayNumBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayNumBottom == null) {
        break missingId;
      }

      id = R.id.day_num_top;
      TextView dayNumTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayNumTop == null) {
        break missingId;
      }

      id = R.id.day_str_bottom;
      TextView dayStrBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayStrBottom == null) {
        break missingId;
      }

      id = R.id.day_str_top;
      TextView dayStrTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayStrTop == null) {
        break missingId;
      }

      id = R.id.divider1_bottom;
      TextView divider1Bottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider1Bottom == null) {
        break missingId;
      }

      id = R.id.divider1_top;
      TextView divider1Top = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider1Top == null) {
        break missingId;
      }

      id = R.id.divider2_bottom;
      TextView divider2Bottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider2Bottom == null) {
        break missingId;
      }

      id = R.id.divider2_top;
      TextView divider2Top = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider2Top == null) {
        break missingId;
      }

      id = R.id.divider3_bottom;
      TextView divider3Bottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider3Bottom == null) {
        break missingId;
      }

      id = R.id.divider3_top;
      TextView divider3Top = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider3Top == null) {
        break missingId;
      }

      id = R.id.divider4_bottom;
      TextView divider4Bottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider4Bottom == null) {
        break missingId;
      }

      id = R.id.divider4_top;
      TextView divider4Top = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider4Top == null) {
        break missingId;
      }

      id = R.id.hour_num_bottom;
      TextView hourNumBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourNumBottom == null) {
        break missingId;
      }

      id = R.id.hour_num_top;
      TextView hourNumTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourNumTop == null) {
        break missingId;
      }

      id = R.id.hour_str_bottom;
      TextView hourStrBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourStrBottom == null) {
        break missingId;
      }

      id = R.id.hour_str_top;
      TextView hourStrTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourStrTop == null) {
        break missingId;
      }

      id = R.id.inner_timer_container_bottom;
      RelativeLayout innerTimerContainerBottom =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerTimerContainerBottom == null) {
        break missingId;
      }

      id = R.id.inner_timer_container_top;
      RelativeLayout innerTimerContainerTop =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerTimerContainerTop == null) {
        break missingId;
      }

      id = R.id.minute_num_bottom;
      TextView minuteNumBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteNumBottom == null) {
        break missingId;
      }

      id = R.id.minute_num_top;
      TextView minuteNumTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteNumTop == null) {
        break missingId;
      }

      id = R.id.minute_str_bottom;
      TextView minuteStrBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteStrBottom == null) {
        break missingId;
      }

      id = R.id.minute_str_top;
      TextView minuteStrTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteStrTop == null) {
        break missingId;
      }

      id = R.id.sec_num_bottom;
      TextView secNumBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secNumBottom == null) {
        break missingId;
      }

      id = R.id.sec_num_top;
      TextView secNumTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secNumTop == null) {
        break missingId;
      }

      id = R.id.sec_str_bottom;
      TextView secStrBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secStrBottom == null) {
        break missingId;
      }

      id = R.id.sec_str_top;
      TextView secStrTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secStrTop == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      TextView titleBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.week_num_bottom;
      TextView weekNumBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekNumBottom == null) {
        break missingId;
      }

      id = R.id.week_num_top;
      TextView weekNumTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekNumTop == null) {
        break missingId;
      }

      id = R.id.week_str_bottom;
      TextView weekStrBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekStrBottom == null) {
        break missingId;
      }

      id = R.id.week_str_top;
      TextView weekStrTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekStrTop == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root is cast here, so a root of
      // another class throws ClassCastException even though all children were found.
      return new FragmentCountdownTimerBinding((RelativeLayout) rootView, bodyTextBottom,
          bodyTextTop, buttonBottom, buttonTop, closeButtonBottom, closeButtonTop,
          countdownTimerContainerBot, countdownTimerContainerTop, couponTextBottom, couponTextTop,
          dayNumBottom, dayNumTop, dayStrBottom, dayStrTop, divider1Bottom, divider1Top,
          divider2Bottom, divider2Top, divider3Bottom, divider3Top, divider4Bottom, divider4Top,
          hourNumBottom, hourNumTop, hourStrBottom, hourStrTop, innerTimerContainerBottom,
          innerTimerContainerTop, minuteNumBottom, minuteNumTop, minuteStrBottom, minuteStrTop,
          secNumBottom, secNumTop, secStrBottom, secStrTop, titleBottom, titleTop, weekNumBottom,
          weekNumTop, weekStrBottom, weekStrTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout lacking a required view is caught where the binding is
    // created rather than on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
