/*
 * Binds the fragment_in_app_notification_rt layout: a RelativeLayout root plus fifteen child views
 * (two arrow TextViews, image views, frame containers and two VerticalTextViews) exposed as final
 * public fields. Both inflate overloads end in bind, which can also be called directly on a tree
 * that was inflated elsewhere. bind resolves every id in a fixed sequence, and the first one not
 * found stops the process with a NullPointerException naming it. A successfully built instance
 * therefore holds a non-null reference in every field for as long as it exists.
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

public final class FragmentInAppNotificationRtBinding {
    /**
     * Private root reference, returned unchanged by getRoot; its static type is RelativeLayout
     * because bind casts the supplied view to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView arrowCircleRt;

    @NonNull
    public final TextView arrowSquareRt;

    @NonNull
    public final ImageView bigBackgroundImageRt;

    @NonNull
    public final FrameLayout bigContainerRt;

    @NonNull
    public final ImageView bigImageRt;

    @NonNull
    public final ImageView closeButtonRt;

    @NonNull
    public final FrameLayout closeFrameLayoutRt;

    @NonNull
    public final ImageView smallCircleBackgroundImageRt;

    @NonNull
    public final FrameLayout smallCircleContainerRt;

    @NonNull
    public final ImageView smallCircleImageRt;

    /**
     * Must be a VerticalTextView in the layout under small_circle_text_rt; a plain TextView with
     * that id would fail the typed assignment in bind.
     */
    @NonNull
    public final VerticalTextView smallCircleTextRt;

    @NonNull
    public final ImageView smallSquareBackgroundImageRt;

    @NonNull
    public final FrameLayout smallSquareContainerRt;

    @NonNull
    public final ImageView smallSquareImageRt;

    @NonNull
    public final VerticalTextView smallSquareTextRt;

    /**
     * Reachable only through bind, after all sixteen references have been found, so no null check
     * is repeated here.
     */
    private FragmentInAppNotificationRtBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrowCircleRt,
            @NonNull TextView arrowSquareRt, @NonNull ImageView bigBackgroundImageRt,
            @NonNull FrameLayout bigContainerRt, @NonNull ImageView bigImageRt, @NonNull ImageView closeButtonRt,
            @NonNull FrameLayout closeFrameLayoutRt, @NonNull ImageView smallCircleBackgroundImageRt,
            @NonNull FrameLayout smallCircleContainerRt, @NonNull ImageView smallCircleImageRt,
            @NonNull VerticalTextView smallCircleTextRt, @NonNull ImageView smallSquareBackgroundImageRt,
            @NonNull FrameLayout smallSquareContainerRt, @NonNull ImageView smallSquareImageRt,
            @NonNull VerticalTextView smallSquareTextRt) {
        this.rootView = rootView;
        this.arrowCircleRt = arrowCircleRt;
        this.arrowSquareRt = arrowSquareRt;
        this.bigBackgroundImageRt = bigBackgroundImageRt;
        this.bigContainerRt = bigContainerRt;
        this.bigImageRt = bigImageRt;
        this.closeButtonRt = closeButtonRt;
        this.closeFrameLayoutRt = closeFrameLayoutRt;
        this.smallCircleBackgroundImageRt = smallCircleBackgroundImageRt;
        this.smallCircleContainerRt = smallCircleContainerRt;
        this.smallCircleImageRt = smallCircleImageRt;
        this.smallCircleTextRt = smallCircleTextRt;
        this.smallSquareBackgroundImageRt = smallSquareBackgroundImageRt;
        this.smallSquareContainerRt = smallSquareContainerRt;
        this.smallSquareImageRt = smallSquareImageRt;
        this.smallSquareTextRt = smallSquareTextRt;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Hands back the root that bind was given, with no wrapping.
        return rootView;
    }

    @NonNull
    public static FragmentInAppNotificationRtBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false, leaving the
        // returned root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at parent.addView; with false the
     * parent, if any, only shapes the root's layout params.
     */
    @NonNull
    public static FragmentInAppNotificationRtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false here because true would make the inflater return the parent,
        // and bind must receive the layout root itself.
        View root = inflater.inflate(R.layout.fragment_in_app_notification_rt, parent, false);
        if (attachToParent) {
            // Attaches only after inflation, so the same root that gets bound below is the one
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInAppNotificationRtBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Each break leaves this block with id set to the lookup that failed, which is what the
        // message after the block reports.
        missingId: {
            id = R.id.arrow_circle_rt;
            // An id present with the wrong view class throws ClassCastException at this typed
            // assignment, before the null check can report it as missing.
            TextView arrowCircleRt = ViewBindings.findChildViewById(rootView, id);
            if (arrowCircleRt == null) {
                break missingId;
            }

            id = R.id.arrow_square_rt;
            TextView arrowSquareRt = ViewBindings.findChildViewById(rootView, id);
            if (arrowSquareRt == null) {
                break missingId;
            }

            // Order matters only for reporting: when several ids are absent, the first one in this
            // sequence, such as big_background_image_rt before big_image_rt, is the only one
            // named.
            id = R.id.big_background_image_rt;
            ImageView bigBackgroundImageRt = ViewBindings.findChildViewById(rootView, id);
            if (bigBackgroundImageRt == null) {
                break missingId;
            }

            id = R.id.big_container_rt;
            FrameLayout bigContainerRt = ViewBindings.findChildViewById(rootView, id);
            if (bigContainerRt == null) {
                break missingId;
            }

            id = R.id.big_image_rt;
            ImageView bigImageRt = ViewBindings.findChildViewById(rootView, id);
            if (bigImageRt == null) {
                break missingId;
            }

            id = R.id.close_button_rt;
            ImageView closeButtonRt = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonRt == null) {
                break missingId;
            }

            id = R.id.close_frameLayout_rt;
            FrameLayout closeFrameLayoutRt = ViewBindings.findChildViewById(rootView, id);
            if (closeFrameLayoutRt == null) {
                break missingId;
            }

            id = R.id.small_circle_background_image_rt;
            ImageView smallCircleBackgroundImageRt = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleBackgroundImageRt == null) {
                break missingId;
            }

            id = R.id.small_circle_container_rt;
            FrameLayout smallCircleContainerRt = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleContainerRt == null) {
                break missingId;
            }

            id = R.id.small_circle_image_rt;
            ImageView smallCircleImageRt = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleImageRt == null) {
                break missingId;
            }

            id = R.id.small_circle_text_rt;
            VerticalTextView smallCircleTextRt = ViewBindings.findChildViewById(rootView, id);
            if (smallCircleTextRt == null) {
                break missingId;
            }

            id = R.id.small_square_background_image_rt;
            ImageView smallSquareBackgroundImageRt = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareBackgroundImageRt == null) {
                break missingId;
            }

            id = R.id.small_square_container_rt;
            FrameLayout smallSquareContainerRt = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareContainerRt == null) {
                break missingId;
            }

            id = R.id.small_square_image_rt;
            ImageView smallSquareImageRt = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareImageRt == null) {
                break missingId;
            }

            id = R.id.small_square_text_rt;
            VerticalTextView smallSquareTextRt = ViewBindings.findChildViewById(rootView, id);
            if (smallSquareTextRt == null) {
                break missingId;
            }

            // Every lookup succeeded at this point; the cast to RelativeLayout is the last thing
            // that can fail.
            return new FragmentInAppNotificationRtBinding((RelativeLayout) rootView, arrowCircleRt, arrowSquareRt,
                    bigBackgroundImageRt, bigContainerRt, bigImageRt, closeButtonRt, closeFrameLayoutRt,
                    smallCircleBackgroundImageRt, smallCircleContainerRt, smallCircleImageRt, smallCircleTextRt,
                    smallSquareBackgroundImageRt, smallSquareContainerRt, smallSquareImageRt, smallSquareTextRt);
        }
        // getResourceName yields a package:id/entry string, for example one ending in
        // id/small_square_text_rt, instead of the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A failed bind never returns: the caller gets this exception carrying the readable name
        // of the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
