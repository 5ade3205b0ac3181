/*
 * Binds the in-app notification layout, a LinearLayout root, to nineteen typed child fields
 * covering buttons, images, coupon and text containers, rating widgets, a player view and a web
 * view. inflate creates the layout and hands it to bind, which resolves the children in
 * declaration order and either builds the binding or throws naming the first missing view.
 * Eighteen children are looked up and every one must be present. llBack is not looked up at all;
 * it is the root itself, so llBack and rootView always refer to the same object.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvoto.jalvoto_android.R;
import com.jalvoto.jalvoto_android.inapp.inappmessages.NpsWithNumbersView;
import com.jalvoto.jalvoto_android.inapp.inappmessages.SmileRating;

import androidx.viewbinding.ViewBindings;

public final class ActivityInAppNotificationBinding {

    /**
     * Same object as llBack; both come from the view passed to bind.
     */
    private final LinearLayout rootView;

    public final Button btnTemplate;

    public final Button btnTemplateSecond;

    public final ImageView contentCopy;

    public final Button copyButton;

    public final ImageButton ibClose;

    public final ImageView ivTemplate;

    /**
     * Not a child view: bind fills it with the root, so changes made through it change the whole
     * notification layout.
     */
    public final LinearLayout llBack;

    public final LinearLayout llButtonContainer;

    /**
     * Typed as FrameLayout, so the view with this id must be a FrameLayout or bind fails its cast.
     */
    public final FrameLayout llCouponContainer;

    public final LinearLayout llTextContainer;

    /**
     * Custom view types, so the views with these ids must be instances of them or the casts in
     * bind throw ClassCastException.
     */
    public final NpsWithNumbersView npsWithNumbersView;

    public final RatingBar ratingBar;

    public final SmileRating smileRating;

    public final TextView tvBody;

    public final TextView tvCouponCode;

    public final TextView tvCouponCodeWithButton;

    public final TextView tvTitle;

    public final PlayerView videoView;

    public final WebView webViewInapp;

    private ActivityInAppNotificationBinding(LinearLayout rootView, Button btnTemplate,
            Button btnTemplateSecond, ImageView contentCopy, Button copyButton, ImageButton ibClose,
            ImageView ivTemplate, LinearLayout llBack, LinearLayout llButtonContainer,
            FrameLayout llCouponContainer, LinearLayout llTextContainer,
            NpsWithNumbersView npsWithNumbersView, RatingBar ratingBar, SmileRating smileRating,
            TextView tvBody, TextView tvCouponCode, TextView tvCouponCodeWithButton,
            TextView tvTitle, PlayerView videoView, WebView webViewInapp) {
        this.rootView = rootView;
        this.btnTemplate = btnTemplate;
        this.btnTemplateSecond = btnTemplateSecond;
        this.contentCopy = contentCopy;
        this.copyButton = copyButton;
        this.ibClose = ibClose;
        this.ivTemplate = ivTemplate;
        this.llBack = llBack;
        this.llButtonContainer = llButtonContainer;
        this.llCouponContainer = llCouponContainer;
        this.llTextContainer = llTextContainer;
        this.npsWithNumbersView = npsWithNumbersView;
        this.ratingBar = ratingBar;
        this.smileRating = smileRating;
        this.tvBody = tvBody;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponCodeWithButton = tvCouponCodeWithButton;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
        this.webViewInapp = webViewInapp;
    }

    /**
     * Ids are checked in field order, and the first null findChildViewById result ends the block. The
     * exception names only that id, even if later views are also absent.
     */
    public static ActivityInAppNotificationBinding bind(View rootView) {
        // id holds the first required view that was not found when the block is left
        int id;
        // A failed lookup leaves the block through break with id naming that view; falling out of
        // the block is impossible because it ends in return, so the code after it runs only for a
        // missing view.
        missingId: {
            id = R.id_2.btn_template;
            Button btnTemplate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTemplate == null) {
                break missingId;
            }

            id = R.id_2.btn_template_second;
            Button btnTemplateSecond = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTemplateSecond == null) {
                break missingId;
            }

            id = R.id_2.content_copy;
            ImageView contentCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentCopy == null) {
                break missingId;
            }

            id = R.id_2.copyButton;
            Button copyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id_2.ib_close;
            ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id_2.iv_template;
            ImageView ivTemplate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTemplate == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups, so a root that is not a
            // LinearLayout throws ClassCastException at this point. id is left unchanged because
            // nothing is searched.
            LinearLayout llBack = (LinearLayout) rootView;

            id = R.id_2.ll_button_container;
            LinearLayout llButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id_2.ll_coupon_container;
            // The cast runs before the null check, so a view of another type with this id fails
            // here with ClassCastException rather than the missing-view message.
            FrameLayout llCouponContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCouponContainer == null) {
                break missingId;
            }

            id = R.id_2.ll_text_container;
            LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTextContainer == null) {
                break missingId;
            }

            // Lookups by id search the root's subtree, so these views may sit at any depth inside
            // the layout, not only as direct children.
            id = R.id_2.npsWithNumbersView;
            NpsWithNumbersView npsWithNumbersView = (NpsWithNumbersView) ViewBindings.findChildViewById(rootView, id);
            if (npsWithNumbersView == null) {
                break missingId;
            }

            id = R.id_2.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id_2.smileRating;
            SmileRating smileRating = (SmileRating) ViewBindings.findChildViewById(rootView, id);
            if (smileRating == null) {
                break missingId;
            }

            id = R.id_2.tv_body;
            TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id_2.tv_coupon_code;
            TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }

            id = R.id_2.tv_coupon_code_with_button;
            TextView tvCouponCodeWithButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCodeWithButton == null) {
                break missingId;
            }

            id = R.id_2.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id_2.video_view;
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Unlike some other bindings, every looked-up child here is required, including the
            // web view, so a layout lacking web_view_inapp cannot bind.
            id = R.id_2.web_view_inapp;
            WebView webViewInapp = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webViewInapp == null) {
                break missingId;
            }

            // rootView and llBack receive the same view, cast once for each parameter.
            return new ActivityInAppNotificationBinding((LinearLayout) rootView, btnTemplate,
                    btnTemplateSecond, contentCopy, copyButton, ibClose, ivTemplate, llBack,
                    llButtonContainer, llCouponContainer, llTextContainer, npsWithNumbersView,
                    ratingBar, smileRating, tvBody, tvCouponCode, tvCouponCodeWithButton, tvTitle,
                    videoView, webViewInapp);
        }
        // The message carries the full resource name from getResourceName; an id the resources do
        // not know makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityInAppNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInAppNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so bind can run on it; a non-null parent still
        // supplies layout params, and attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_in_app_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
