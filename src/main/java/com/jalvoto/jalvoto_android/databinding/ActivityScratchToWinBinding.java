/*
 * Wraps the inflated scratch-to-win layout and holds typed references to seventeen of its views
 * plus the root. An inflate method inflates the layout and passes the resulting root to bind, or a
 * caller can run bind on a view it already has. bind resolves each required child by id one after
 * another and throws as soon as one is missing, so every field of a built instance refers to a
 * real view. The root must be a ContainerScrollView, and it is also exposed as
 * scratchToWinContainer; viewToBeScratched must be an EraseView.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoto.jalvoto_android.R;
import com.jalvoto.jalvoto_android.inapp.scratchtowin.ContainerScrollView;
import com.jalvoto.jalvoto_android.inapp.scratchtowin.EraseView;

import androidx.viewbinding.ViewBindings;

public final class ActivityScratchToWinBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same ContainerScrollView object that scratchToWinContainer holds,
   * because bind uses the root view for both.
   */
  @NonNull
  private final ContainerScrollView rootView;

  /**
   * Every public view field is final and filled only by the private constructor, which bind
   * reaches only after all lookups succeed, so none of them is null.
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
  public final Button copyToClipboard;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final CheckBox emailPermitCheckbox;

  @NonNull
  public final TextView emailPermitText;

  @NonNull
  public final TextView invalidEmailMessage;

  @NonNull
  public final RelativeLayout mailContainer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView promotionCodeText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Button saveMail;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ContainerScrollView scratchToWinContainer;

  @NonNull
  public final TextView titleText;

  /**
   * bind's cast requires the view under view_to_be_scratched to be an EraseView; any other class
   * makes it throw ClassCastException.
   */
  @NonNull
  public final EraseView viewToBeScratched;

  /**
   * Private so that the only way to build an instance is through bind, which has already checked
   * every view.
   */
  private ActivityScratchToWinBinding(@NonNull ContainerScrollView rootView,
      @NonNull TextView bodyText, @NonNull ImageButton closeButton,
      @NonNull CheckBox consentCheckbox, @NonNull TextView consentText,
      @NonNull Button copyToClipboard, @NonNull EditText emailEdit,
      @NonNull CheckBox emailPermitCheckbox, @NonNull TextView emailPermitText,
      @NonNull TextView invalidEmailMessage, @NonNull RelativeLayout mailContainer,
      @NonNull ImageView mainImage, @NonNull TextView promotionCodeText,
      @NonNull TextView resultText, @NonNull Button saveMail,
      @NonNull ContainerScrollView scratchToWinContainer, @NonNull TextView titleText,
      @NonNull EraseView viewToBeScratched) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
    this.copyToClipboard = copyToClipboard;
    this.emailEdit = emailEdit;
    this.emailPermitCheckbox = emailPermitCheckbox;
    this.emailPermitText = emailPermitText;
    this.invalidEmailMessage = invalidEmailMessage;
    this.mailContainer = mailContainer;
    this.mainImage = mainImage;
    this.promotionCodeText = promotionCodeText;
    this.resultText = resultText;
    this.saveMail = saveMail;
    this.scratchToWinContainer = scratchToWinContainer;
    this.titleText = titleText;
    this.viewToBeScratched = viewToBeScratched;
  }

  @Override
  @NonNull
  public ContainerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchToWinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without layout params
    // derived from a parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchToWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that LayoutInflater returns the layout root itself,
    // which bind needs; passing the parent still lets the root's layout_ attributes become layout
    // params.
    View root = inflater.inflate(R.layout.activity_scratch_to_win, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must not be null, otherwise this addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchToWinBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; each step sets it before searching, so a break leaves it naming
    // the missing view for the message.
    int id;
    // Labeled block: success returns the new binding from inside it, while a failed lookup breaks
    // to the throw after it.
    missingId: {
      id = R.id.body_text;
      // findChildViewById searches the root's descendants; if a view with this id exists but is
      // not a TextView, the cast throws ClassCastException rather than the missing-view error.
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

      id = R.id.copy_to_clipboard;
      Button copyToClipboard = (Button) ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboard == null) {
        break missingId;
      }

      // This id is named emailEdit in the layout, unlike the underscore ids around it, and the
      // field keeps the same name.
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

      id = R.id.mail_container;
      RelativeLayout mailContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mailContainer == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.promotion_code_text;
      TextView promotionCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeText == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.save_mail;
      Button saveMail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveMail == null) {
        break missingId;
      }

      // The root is never among its own children, so a child search cannot find it; it is cast
      // directly instead, with no id set, and a root of another class throws ClassCastException.
      ContainerScrollView scratchToWinContainer = (ContainerScrollView) rootView;

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_to_be_scratched;
      EraseView viewToBeScratched = (EraseView) ViewBindings.findChildViewById(rootView, id);
      if (viewToBeScratched == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the private
      // rootView field.
      return new ActivityScratchToWinBinding((ContainerScrollView) rootView, bodyText, closeButton,
          consentCheckbox, consentText, copyToClipboard, emailEdit, emailPermitCheckbox,
          emailPermitText, invalidEmailMessage, mailContainer, mainImage, promotionCodeText,
          resultText, saveMail, scratchToWinContainer, titleText, viewToBeScratched);
    }
    // Converts the id to its resource name, for example "<package>:id/save_mail" if only the
    // save_mail lookup failed, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; lookups stop at the first gap, so only the earliest missing
    // view in the order above is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
