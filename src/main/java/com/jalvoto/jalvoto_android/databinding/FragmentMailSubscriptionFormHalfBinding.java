/*
 * Binds the fragment_mail_subscription_form_half layout: a RelativeLayout root with seventeen
 * child views, among them an EditText for the address, two CheckBox consent rows, images, text
 * views, a button and a close button. Callers either inflate, which builds the tree and calls
 * bind, or call bind on a tree they already have. bind resolves all seventeen ids one after
 * another and returns only when every one is found, so each field of a returned binding is
 * non-null. If a view is missing, a NullPointerException names the first one in lookup order, and
 * later ids are not checked.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMailSubscriptionFormHalfBinding {
    /**
     * Root of the bound tree, exposed through getRoot; it is the same object passed to bind, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bodyTextViewBot;

    @NonNull
    public final TextView bodyTextViewTop;

    @NonNull
    public final Button btn;

    @NonNull
    public final ImageButton closeButton;

    /**
     * A child LinearLayout looked up by the id container, distinct from the root and from
     * parentContainer.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView emailConsent1;

    /**
     * A CheckBox, so the view under email_consent1_cb must be a CheckBox or subclass; a different
     * class fails the typed assignment in bind.
     */
    @NonNull
    public final CheckBox emailConsent1Cb;

    @NonNull
    public final LinearLayout emailConsent1Container;

    @NonNull
    public final TextView emailConsent2;

    @NonNull
    public final CheckBox emailConsent2Cb;

    @NonNull
    public final LinearLayout emailConsent2Container;

    /**
     * An EditText; a view under email_view of another class causes a ClassCastException in bind
     * rather than the missing-view exception.
     */
    @NonNull
    public final EditText emailView;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    @NonNull
    public final TextView invalidMessage;

    @NonNull
    public final LinearLayout parentContainer;

    @NonNull
    public final TextView titleView;

    /**
     * Private so that only bind creates instances, after every reference has passed its null
     * check; it stores the eighteen references and does nothing else.
     */
    private FragmentMailSubscriptionFormHalfBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bodyTextViewBot, @NonNull TextView bodyTextViewTop, @NonNull Button btn,
            @NonNull ImageButton closeButton, @NonNull LinearLayout container, @NonNull TextView emailConsent1,
            @NonNull CheckBox emailConsent1Cb, @NonNull LinearLayout emailConsent1Container,
            @NonNull TextView emailConsent2, @NonNull CheckBox emailConsent2Cb,
            @NonNull LinearLayout emailConsent2Container, @NonNull EditText emailView,
            @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewRight, @NonNull TextView invalidMessage,
            @NonNull LinearLayout parentContainer, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bodyTextViewBot = bodyTextViewBot;
        this.bodyTextViewTop = bodyTextViewTop;
        this.btn = btn;
        this.closeButton = closeButton;
        this.container = container;
        this.emailConsent1 = emailConsent1;
        this.emailConsent1Cb = emailConsent1Cb;
        this.emailConsent1Container = emailConsent1Container;
        this.emailConsent2 = emailConsent2;
        this.emailConsent2Cb = emailConsent2Cb;
        this.emailConsent2Container = emailConsent2Container;
        this.emailView = emailView;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.invalidMessage = invalidMessage;
        this.parentContainer = parentContainer;
        this.titleView = titleView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind received, with no copy or wrapper.
        return rootView;
    }

    @NonNull
    public static FragmentMailSubscriptionFormHalfBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called without a
     * check; with false, parent only shapes the root's layout params.
     */
    @NonNull
    public static FragmentMailSubscriptionFormHalfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so this call returns the layout's own root, which bind needs;
        // returning the parent instead would make every lookup search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_mail_subscription_form_half, parent, false);
        if (attachToParent) {
            // Attaches the same root that is then bound, so the fields refer to views now inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that contains all seventeen ids with compatible classes and whose root is
     * a RelativeLayout; a root of another class fails at the cast in the return.
     */
    @NonNull
    public static FragmentMailSubscriptionFormHalfBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // A failed lookup breaks out of this labelled block with id holding that lookup's id,
        // skipping the return and reaching the throw below.
        missingId: {
            id = R.id.body_text_view_bot;
            TextView bodyTextViewBot = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextViewBot == null) {
                break missingId;
            }

            id = R.id.body_text_view_top;
            TextView bodyTextViewTop = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextViewTop == null) {
                break missingId;
            }

            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.email_consent1;
            TextView emailConsent1 = ViewBindings.findChildViewById(rootView, id);
            if (emailConsent1 == null) {
                break missingId;
            }

            id = R.id.email_consent1_cb;
            CheckBox emailConsent1Cb = ViewBindings.findChildViewById(rootView, id);
            if (emailConsent1Cb == null) {
                break missingId;
            }

            id = R.id.email_consent1_container;
            LinearLayout emailConsent1Container = ViewBindings.findChildViewById(rootView, id);
            if (emailConsent1Container == null) {
                break missingId;
            }

            id = R.id.email_consent2;
            TextView emailConsent2 = ViewBindings.findChildViewById(rootView, id);
            if (emailConsent2 == null) {
                break missingId;
            }

            id = R.id.email_consent2_cb;
            CheckBox emailConsent2Cb = ViewBindings.findChildViewById(rootView, id);
            if (emailConsent2Cb == null) {
                break missingId;
            }

            id = R.id.email_consent2_container;
            LinearLayout emailConsent2Container = ViewBindings.findChildViewById(rootView, id);
            if (emailConsent2Container == null) {
                break missingId;
            }

            id = R.id.email_view;
            // If email_view and title_view are both absent, this earlier lookup fails first, so
            // only email_view is named and title_view is never checked.
            EditText emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.image_view_left;
            ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.image_view_right;
            ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRight == null) {
                break missingId;
            }

            id = R.id.invalid_message;
            TextView invalidMessage = ViewBindings.findChildViewById(rootView, id);
            if (invalidMessage == null) {
                break missingId;
            }

            id = R.id.parent_container;
            LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentContainer == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views, so the new binding
            // has every field set.
            return new FragmentMailSubscriptionFormHalfBinding((RelativeLayout) rootView, bodyTextViewBot,
                    bodyTextViewTop, btn, closeButton, container, emailConsent1, emailConsent1Cb,
                    emailConsent1Container, emailConsent2, emailConsent2Cb, emailConsent2Container, emailView,
                    imageViewLeft, imageViewRight, invalidMessage, parentContainer, titleView);
        }
        // getResourceName gives the package:id/entry form, for example ending in
        // id/email_consent2_cb, so the message shows a name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never get a partly bound form; the message
        // is the fixed prefix followed by the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
