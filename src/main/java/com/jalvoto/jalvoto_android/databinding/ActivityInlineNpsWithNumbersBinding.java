/*
 * Binds the inline NPS layout: a ConstraintLayout root holding one required
 * InlineNpsWithNumbersView. inflate creates the view tree and passes it to bind, which looks up
 * that single child and builds the binding, so a successful binding always has a non-null
 * inlineNps.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvoto.jalvoto_android.R;
import com.jalvoto.jalvoto_android.inapp.inappmessages.inlineNpsWithNumbers.InlineNpsWithNumbersView;

import androidx.viewbinding.ViewBindings;

public final class ActivityInlineNpsWithNumbersBinding {

    private final ConstraintLayout rootView;

    /**
     * Never null on a built binding, since bind throws when the lookup finds nothing.
     */
    public final InlineNpsWithNumbersView inlineNps;

    private ActivityInlineNpsWithNumbersBinding(ConstraintLayout rootView,
            InlineNpsWithNumbersView inlineNps) {
        this.rootView = rootView;
        this.inlineNps = inlineNps;
    }

    /**
     * A null findChildViewById result for inlineNps throws NullPointerException with the full resource name. A
     * root that is not a ConstraintLayout throws ClassCastException when the binding is built.
     */
    public static ActivityInlineNpsWithNumbersBinding bind(View rootView) {
        // The lookup searches the whole subtree under the root, so the view may be nested at any
        // depth.
        int id = R.id_2.inlineNps;
        InlineNpsWithNumbersView inlineNps = (InlineNpsWithNumbersView) ViewBindings.findChildViewById(rootView, id);
        if (inlineNps == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityInlineNpsWithNumbersBinding((ConstraintLayout) rootView, inlineNps);
    }

    public static ActivityInlineNpsWithNumbersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInlineNpsWithNumbersBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the inflated view's layout params; attaching is done by the
        // following addView, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.activity_inline_nps_with_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
