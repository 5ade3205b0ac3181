/*
 * Binds the full-screen in-app layout to typed fields: a RelativeLayout root plus twelve child
 * views covering image, video, web content, coupon, title, subtitle and close controls. inflate
 * builds the layout, without attaching it yet, and passes it to bind, which looks up each child by
 * id and either returns a filled binding or throws naming one missing view. Ten children must
 * exist, while ll_details and web_view_full are taken as found, so those two fields can hold null.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvoto.jalvoto_android.R;
import com.jalvoto.jalvoto_android.inapp.inappmessages.FadingImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityInAppFullBinding {

    private final RelativeLayout rootView;

    public final Button btnInApp;

    public final FadingImageView fivInAppImage;

    public final PlayerView fullVideoView;

    public final ImageView ivNotDisplay;

    public final LinearLayout llClose;

    public final LinearLayout llCouponContainer;

    /**
     * Can be null, since bind stores the lookup result for ll_details without a check.
     */
    public final LinearLayout llDetails;

    public final LinearLayout llInAppContainer;

    public final TextView tvCouponCode;

    public final TextView tvInAppSubtitle;

    public final TextView tvInAppTitle;

    /**
     * Can be null for the same reason as llDetails; callers must check it before use.
     */
    public final WebView webViewFull;

    private ActivityInAppFullBinding(RelativeLayout rootView, Button btnInApp,
            FadingImageView fivInAppImage, PlayerView fullVideoView, ImageView ivNotDisplay,
            LinearLayout llClose, LinearLayout llCouponContainer, LinearLayout llDetails,
            LinearLayout llInAppContainer, TextView tvCouponCode, TextView tvInAppSubtitle,
            TextView tvInAppTitle, WebView webViewFull) {
        this.rootView = rootView;
        this.btnInApp = btnInApp;
        this.fivInAppImage = fivInAppImage;
        this.fullVideoView = fullVideoView;
        this.ivNotDisplay = ivNotDisplay;
        this.llClose = llClose;
        this.llCouponContainer = llCouponContainer;
        this.llDetails = llDetails;
        this.llInAppContainer = llInAppContainer;
        this.tvCouponCode = tvCouponCode;
        this.tvInAppSubtitle = tvInAppSubtitle;
        this.tvInAppTitle = tvInAppTitle;
        this.webViewFull = webViewFull;
    }

    /**
     * Required ids are checked in order, and the first one whose findChildViewById result is null is named in
     * the thrown NullPointerException. For example, a layout lacking both ll_close and
     * tv_coupon_code reports only ll_close.
     */
    public static ActivityInAppFullBinding bind(View rootView) {
        // id holds the first required view that was not found when the block is left
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view, and the only normal exit is the return at its end, so reaching the code after the
        // block always means a required view was absent.
        missingId: {
            id = R.id_2.btn_in_app;
            Button btnInApp = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInApp == null) {
                break missingId;
            }

            id = R.id_2.fiv_in_app_image;
            FadingImageView fivInAppImage = (FadingImageView) ViewBindings.findChildViewById(rootView, id);
            if (fivInAppImage == null) {
                break missingId;
            }

            id = R.id_2.full_video_view;
            PlayerView fullVideoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (fullVideoView == null) {
                break missingId;
            }

            id = R.id_2.iv_not_display;
            ImageView ivNotDisplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNotDisplay == null) {
                break missingId;
            }

            id = R.id_2.ll_close;
            LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id_2.ll_coupon_container;
            LinearLayout llCouponContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCouponContainer == null) {
                break missingId;
            }

            // No null check here: a layout without ll_details still binds, with llDetails null,
            // and id moves on to the next view.
            id = R.id_2.ll_details;
            LinearLayout llDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            id = R.id_2.ll_in_app_container;
            LinearLayout llInAppContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInAppContainer == null) {
                break missingId;
            }

            id = R.id_2.tv_coupon_code;
            TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCode == null) {
                break missingId;
            }

            id = R.id_2.tv_in_app_subtitle;
            TextView tvInAppSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInAppSubtitle == null) {
                break missingId;
            }

            id = R.id_2.tv_in_app_title;
            TextView tvInAppTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInAppTitle == null) {
                break missingId;
            }

            id = R.id_2.web_view_full;
            // Also left unchecked, so a missing web_view_full yields a binding with a null
            // webViewFull rather than an exception.
            WebView webViewFull = (WebView) ViewBindings.findChildViewById(rootView, id);

            // The root is cast to RelativeLayout only at this point, after every lookup, so a root
            // of another type throws ClassCastException even when all children were found.
            return new ActivityInAppFullBinding((RelativeLayout) rootView, btnInApp, fivInAppImage,
                    fullVideoView, ivNotDisplay, llClose, llCouponContainer, llDetails,
                    llInAppContainer, tvCouponCode, tvInAppSubtitle, tvInAppTitle, webViewFull);
        }
        // getResourceName turns the int id into its full resource name for the message, and throws
        // Resources.NotFoundException if the id is not known to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityInAppFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInAppFullBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params;
        // the optional addView then attaches the view, and fails with NullPointerException if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_in_app_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
