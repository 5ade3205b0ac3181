/*
 * Holds typed references to the fifteen named child views of the fragment_in_app_notification_rm
 * layout and to its RelativeLayout root, so callers reach them through fields instead of repeated
 * id lookups. Instances come only from the static factories. Either inflate builds the view tree
 * and hands it to bind, or a caller passes an already inflated tree straight to bind. bind looks
 * each view up in a fixed order and then either returns a binding with every field filled or
 * throws, so a returned object never holds a null field. Instances share no state, and each one
 * wraps only the tree it was bound from.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;
import com.jalvoto.jalvoto_android.inapp.notification.VerticalTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentInAppNotificationRmBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is the very view passed
     * to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView arrowCircleRm;

    @NonNull
    public final TextView arrowSquareRm;

    @NonNull
    public final ImageView bigBackgroundImageRm;

    @NonNull
    public final FrameLayout bigContainerRm;

    @NonNull
    public final ImageView bigImageRm;

    @NonNull
    public final ImageView closeButtonRm;

    @NonNull
    public final FrameLayout closeFrameLayoutRm;

    @NonNull
    public final ImageView smallCircleBackgroundImageRm;

    @NonNull
    public final FrameLayout smallCircleContainerRm;

    @NonNull
    public final ImageView smallCircleImageRm;

    /**
     * Typed as the project's VerticalTextView, so the view under small_circle_text_rm must be that
     * class or a subclass, or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final VerticalTextView smallCircleTextRm;

    @NonNull
    public final ImageView smallSquareBackgroundImageRm;

    @NonNull
    public final FrameLayout smallSquareContainerRm;

    @NonNull
    public final ImageView smallSquareImageRm;

    @NonNull
    public final VerticalTextView smallSquareTextRm;

    /**
     * Private, so bind is the only way to create an instance and every argument has already passed
     * its null check; the constructor only stores the references.
     */
    private FragmentInAppNotificationRmBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrowCircleRm,
            @NonNull TextView arrowSquareRm, @NonNull ImageView bigBackgroundImageRm,
            @NonNull FrameLayout bigContainerRm, @NonNull ImageView bigImageRm, @NonNull ImageView closeButtonRm,
            @NonNull FrameLayout closeFrameLayoutRm, @NonNull ImageView smallCircleBackgroundImageRm,
            @NonNull FrameLayout smallCircleContainerRm, @NonNull ImageView smallCircleImageRm,
            @NonNull VerticalTextView smallCircleTextRm, @NonNull ImageView smallSquareBackgroundImageRm,
            @NonNull FrameLayout smallSquareContainerRm, @NonNull ImageView smallSquareImageRm,
            @NonNull VerticalTextView smallSquareTextRm) {
        this.rootView = rootView;
        this.arrowCircleRm = arrowCircleRm;
        this.arrowSquareRm = arrowSquareRm;
        this.bigBackgroundImageRm = bigBackgroundImageRm;
        this.bigContainerRm = bigContainerRm;
        this.bigImageRm = bigImageRm;
        this.closeButtonRm = closeButtonRm;
        this.closeFrameLayoutRm = closeFrameLayoutRm;
        this.smallCircleBackgroundImageRm = smallCircleBackgroundImageRm;
        this.smallCircleContainerRm = smallCircleContainerRm;
        this.smallCircleImageRm = smallCircleImageRm;
        this.smallCircleTextRm = smallCircleTextRm;
        this.smallSquareBackgroundImageRm = smallSquareBackgroundImageRm;
        this.smallSquareContainerRm = smallSquareContainerRm;
        this.smallSquareImageRm = smallSquareImageRm;
        this.smallSquareTextRm = smallSquareTextRm;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root object that bind received, so views added to or removed from it
        // are seen through this binding too.
        return rootView;
    }

    @NonNull
    public static FragmentInAppNotificationRmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only to build layout params for the root during inflation;
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentInAppNotificationRmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root rather than the
        // parent, which bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_in_app_notification_rm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains all fifteen ids, for example a view inflated elsewhere
     * from this layout; rootView must be a RelativeLayout or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentInAppNotificationRmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Labelled block: any failed lookup breaks out of it, skipping the return, and control
        // falls to the throw below with id still holding the id that was not found.
        missingId: {
            id = R.id.arrow_circle_rm;
            // The generic lookup result is assigned to a typed local, so a view with this id but
            // an unrelated class throws ClassCastException here instead of reaching the null
            // check.
            TextView arrowCircleRm = ViewBindings.findChildViewById(rootView, id);
            if (arrowCircleRm == null) {
                break missingId;
            }

            // Lookups stop at the first miss, so if both arrow_circle_rm and arrow_square_rm are
            // absent, only arrow_circle_rm is reported and the later ids are never checked.
            id = R.id.arrow_square_rm;
            TextView arrowSquareRm = ViewBindings.findChildViewById(rootView, id);
            if (arrowSquareRm == null) {
                break missingId;
            }

            id = R.id.big_background_image_rm;
            ImageView bigBackgroundImageRm = ViewBindings.findChildViewById(rootView, id);
            if (bigBackgroundImageRm == null) {
                break missingId;
            }

            id = R.id.big_container_rm;
            FrameLayout bigContainerRm = ViewBindings.findChildViewById(rootView, id);
            if (bigContainerRm == null) {
                break missingId;
            }

            id = R.id.big_image_rm;
            ImageView bigImageRm = ViewBindings.findChildViewById(rootView, id);
            if (bigImageRm == null) {
                break missingId;
            }

            id = R.id.close_button_rm;
            ImageView closeButtonRm = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonRm == null) {
                break missingId;
            }

            id = R.id.close_frameLayout_rm;
            FrameLayout closeFrameLayoutRm = ViewBindings.findChildViewById(rootView, id);
            if (closeFrameLayoutRm == null) {
                break missingId;
            }

            id = R.id.small_circle_background_image_rm;
            ImageView smallCircleBackgroundImageRm = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleBackgroundImageRm == null) {
                break missingId;
            }

            id = R.id.small_circle_container_rm;
            FrameLayout smallCircleContainerRm = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleContainerRm == null) {
                break missingId;
            }

            id = R.id.small_circle_image_rm;
            ImageView smallCircleImageRm = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleImageRm == null) {
                break missingId;
            }

            id = R.id.small_circle_text_rm;
            VerticalTextView smallCircleTextRm = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleTextRm == null) {
                break missingId;
            }

            id = R.id.small_square_background_image_rm;
            ImageView smallSquareBackgroundImageRm = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareBackgroundImageRm == null) {
                break missingId;
            }

            id = R.id.small_square_container_rm;
            FrameLayout smallSquareContainerRm = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareContainerRm == null) {
                break missingId;
            }

            id = R.id.small_square_image_rm;
            ImageView smallSquareImageRm = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareImageRm == null) {
                break missingId;
            }

            id = R.id.small_square_text_rm;
            VerticalTextView smallSquareTextRm = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareTextRm == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null views, so every field of the
            // new binding is set.
            return new FragmentInAppNotificationRmBinding((RelativeLayout) rootView, arrowCircleRm, arrowSquareRm,
                    bigBackgroundImageRm, bigContainerRm, bigImageRm, closeButtonRm, closeFrameLayoutRm,
                    smallCircleBackgroundImageRm, smallCircleContainerRm, smallCircleImageRm, smallCircleTextRm,
                    smallSquareBackgroundImageRm, smallSquareContainerRm, smallSquareImageRm, smallSquareTextRm);
        }
        // Turns the failing integer id into its full resource name in package:id/entry form, for
        // example ending in id/close_button_rm, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly bound object; a missing
        // big_image_rm yields the prefix text followed by its package:id/big_image_rm name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
