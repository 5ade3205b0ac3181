/*
 * Binds the claw machine layout, whose only bound view is its ConstraintLayout root. A caller
 * either inflates the layout through inflate or wraps an already inflated view with bind, and
 * getRoot and getRootView then return that same root.
 */
package com.jalvoto.jalvoto_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvoto.jalvoto_android.R;

public final class ActivityClawMachineBinding {

    private final ConstraintLayout rootView;

    private ActivityClawMachineBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view throws NullPointerException naming rootView; a view that is not a
     * ConstraintLayout throws ClassCastException.
     */
    public static ActivityClawMachineBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityClawMachineBinding((ConstraintLayout) rootView);
    }

    public static ActivityClawMachineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityClawMachineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params from it;
        // attaching happens in the next step, which throws if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.activity_claw_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
