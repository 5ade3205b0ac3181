/*
 * Binds the fragment_jackpot_code_banner layout, whose root is a FrameLayout holding three
 * TextViews and an ImageButton. inflate produces the tree and passes it to bind, which looks up
 * the four child ids in order and throws a NullPointerException naming the first one that is
 * absent. The container field is not looked up at all: it is the root itself, so container and the
 * root returned by getRoot are one object.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvoto.jalvoto_android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentJackpotCodeBannerBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bannerCode;

    @NonNull
    public final TextView bannerLabel;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final FrameLayout container;

    private FragmentJackpotCodeBannerBinding(@NonNull FrameLayout rootView,
            @NonNull TextView bannerCode, @NonNull TextView bannerLabel, @NonNull TextView bannerText,
            @NonNull ImageButton closeButton, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.bannerCode = bannerCode;
        this.bannerLabel = bannerLabel;
        this.bannerText = bannerText;
        this.closeButton = closeButton;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJackpotCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJackpotCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; parent only supplies layout params,
        // and attaching happens below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_jackpot_code_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJackpotCodeBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any failed lookup breaks out here with id still holding the missing view's id, for
        // example R.id.banner_label when only the label is absent.
        missingId: {
            id = R.id.banner_code;
            TextView bannerCode = ViewBindings.findChildViewById(rootView, id);
            if (bannerCode == null) {
                break missingId;
            }

            id = R.id.banner_label;
            TextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
            if (bannerLabel == null) {
                break missingId;
            }

            id = R.id.banner_text;
            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The container is the root view itself rather than a child, so no lookup or null
            // check is needed for it.
            FrameLayout container = (FrameLayout) rootView;

            return new FragmentJackpotCodeBannerBinding((FrameLayout) rootView, bannerCode, bannerLabel, bannerText,
                    closeButton, container);
        }
        // Converts the failing id to its package:id/entry name so the exception text identifies
        // the view, for example one ending in id/close_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
