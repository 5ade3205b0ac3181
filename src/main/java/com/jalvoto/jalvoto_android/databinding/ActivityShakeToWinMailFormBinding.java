/*
 * Wraps the inflated shake-to-win mail form layout and holds typed references to fourteen views
 * found inside it plus the root. The inflate methods inflate the layout and pass its root to bind,
 * or bind can be called on a view inflated elsewhere. bind looks up each required view by id in a
 * fixed order and throws on the first missing one, so a built instance holds no null view. The
 * root must be a FrameLayout; unlike some layouts, no public field aliases it, so it is reached
 * only through getRoot.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityShakeToWinMailFormBinding implements ViewBinding {
  /**
   * The layout root, available only through getRoot; the constructor receives it separately from
   * the fourteen child views.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are final and assigned once by the private constructor, which only bind
   * calls after every lookup has succeeded, so none of them is null.
   */
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CheckBox consentCheckbox;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final CheckBox emailPermitCheckbox;

  @NonNull
  public final TextView emailPermitText;

  @NonNull
  public final TextView invalidEmailMessage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout mailContainer;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances are built only by bind, after all fourteen views have been found.
   */
  private ActivityShakeToWinMailFormBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyText, @NonNull ImageButton closeButton,
      @NonNull CheckBox consentCheckbox, @NonNull TextView consentText,
      @NonNull ScrollView container, @NonNull EditText emailEdit,
      @NonNull CheckBox emailPermitCheckbox, @NonNull TextView emailPermitText,
      @NonNull TextView invalidEmailMessage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout mailContainer, @NonNull TextView resultText,
      @NonNull Button saveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
    this.container = container;
    this.emailEdit = emailEdit;
    this.emailPermitCheckbox = emailPermitCheckbox;
    this.emailPermitText = emailPermitText;
    this.invalidEmailMessage = invalidEmailMessage;
    this.linearLayout = linearLayout;
    this.mailContainer = mailContainer;
    this.resultText = resultText;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeToWinMailFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and its layout_ attributes do
    // not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeToWinMailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so it returns the layout root that bind expects
    // rather than the parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_shake_to_win_mail_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeToWinMailFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search, so after a break it
    // identifies the view that was missing.
    int id;
    // Labeled block: a complete pass returns from inside it, and the first failed lookup breaks
    // out to the throw below.
    missingId: {
      id = R.id.body_text;
      // findChildViewById searches below the root; a view with this id that is not a TextView
      // makes the cast throw ClassCastException instead of the missing-view error.
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.consent_checkbox;
      CheckBox consentCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_text;
      TextView consentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      // The ScrollView is looked up by id like any other child, so it has to sit below the
      // FrameLayout root rather than be the root itself.
      id = R.id.container;
      ScrollView container = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      EditText emailEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_permit_checkbox;
      CheckBox emailPermitCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (emailPermitCheckbox == null) {
        break missingId;
      }

      id = R.id.email_permit_text;
      TextView emailPermitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailPermitText == null) {
        break missingId;
      }

      id = R.id.invalid_email_message;
      TextView invalidEmailMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailMessage == null) {
        break missingId;
      }

      // Must be a LinearLayout in this layout; a view of another class under linear_layout would
      // fail the cast.
      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mail_container;
      RelativeLayout mailContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mailContainer == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root is cast to FrameLayout here, so a root of another
      // class throws ClassCastException at this point.
      return new ActivityShakeToWinMailFormBinding((FrameLayout) rootView, bodyText, closeButton,
          consentCheckbox, consentText, container, emailEdit, emailPermitCheckbox, emailPermitText,
          invalidEmailMessage, linearLayout, mailContainer, resultText, saveButton, titleText);
    }
    // Maps the id to its resource name, for example "<package>:id/save_button" if only save_button
    // was missing, for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing view in lookup order is reported: if both container and title_text
    // are absent, the message names container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
