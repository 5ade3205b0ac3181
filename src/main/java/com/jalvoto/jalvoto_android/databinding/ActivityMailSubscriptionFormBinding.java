/*
 * Wraps the inflated mail subscription form layout and holds typed references to fifteen of its
 * views plus the root. Callers get an instance in one of two ways: from an inflate method, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a view inflated
 * elsewhere. bind looks up each required child by id in a fixed order and throws on the first one
 * it cannot find, so a built instance never holds a null view. The root must be a LinearLayout,
 * and it is exposed a second time as llBack.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMailSubscriptionFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout object that llBack holds, since bind passes
   * the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor, which only bind calls
   * after every lookup has succeeded, so none of these fields is null on a built instance.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbConsent;

  @NonNull
  public final CheckBox cbEmailPermit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llConsent;

  @NonNull
  public final LinearLayout llEmailPermit;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCheckConsentMessage;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvEmailPermit;

  @NonNull
  public final TextView tvInvalidEmailMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout.
   */
  private ActivityMailSubscriptionFormBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull CheckBox cbConsent, @NonNull CheckBox cbEmailPermit, @NonNull EditText etEmail,
      @NonNull ImageButton ibClose, @NonNull LinearLayout llBack, @NonNull LinearLayout llConsent,
      @NonNull LinearLayout llEmailPermit, @NonNull LinearLayout llTextContainer,
      @NonNull TextView tvBody, @NonNull TextView tvCheckConsentMessage,
      @NonNull TextView tvConsent, @NonNull TextView tvEmailPermit,
      @NonNull TextView tvInvalidEmailMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbConsent = cbConsent;
    this.cbEmailPermit = cbEmailPermit;
    this.etEmail = etEmail;
    this.ibClose = ibClose;
    this.llBack = llBack;
    this.llConsent = llConsent;
    this.llEmailPermit = llEmailPermit;
    this.llTextContainer = llTextContainer;
    this.tvBody = tvBody;
    this.tvCheckConsentMessage = tvCheckConsentMessage;
    this.tvConsent = tvConsent;
    this.tvEmailPermit = tvEmailPermit;
    this.tvInvalidEmailMessage = tvInvalidEmailMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailSubscriptionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout_ attributes on the layout's root element are
    // not turned into layout params, and the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailSubscriptionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here with false, so LayoutInflater returns the layout root
    // rather than the parent, which is what bind needs; the parent is passed only so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_mail_subscription_form, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailSubscriptionFormBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; each step writes it before searching, so after a break
    // it still names the view that was missing.
    int id;
    // Labeled block: a full pass returns from inside it, and any failed lookup breaks out to the
    // throw below it.
    missingId: {
      id = R.id.btn;
      // findChildViewById searches below the root; a view found under this id but of another class
      // makes the cast throw ClassCastException instead of the missing-view error.
      Button btn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_consent;
      CheckBox cbConsent = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.cb_email_permit;
      CheckBox cbEmailPermit = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEmailPermit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      // A search of the root's children cannot return the root, so it is taken by cast; no id is
      // set for it, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llBack = (LinearLayout) rootView;

      id = R.id.ll_consent;
      LinearLayout llConsent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConsent == null) {
        break missingId;
      }

      id = R.id.ll_email_permit;
      LinearLayout llEmailPermit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmailPermit == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_check_consent_message;
      TextView tvCheckConsentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckConsentMessage == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_email_permit;
      TextView tvEmailPermit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPermit == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email_message;
      TextView tvInvalidEmailMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidEmailMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMailSubscriptionFormBinding((LinearLayout) rootView, btn, cbConsent,
          cbEmailPermit, etEmail, ibClose, llBack, llConsent, llEmailPermit, llTextContainer,
          tvBody, tvCheckConsentMessage, tvConsent, tvEmailPermit, tvInvalidEmailMessage, tvTitle);
    }
    // Turns the numeric id into its full resource name, such as "<package>:id/tv_title" when the
    // tv_title lookup failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: with both tv_body and tv_title
    // absent, the message names tv_body, because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
