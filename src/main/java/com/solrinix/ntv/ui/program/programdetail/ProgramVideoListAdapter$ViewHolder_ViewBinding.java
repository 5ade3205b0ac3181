/*
 * Attaches the view fields of ProgramVideoListAdapter.ViewHolder to views inside an item layout,
 * and detaches them again. The constructor looks up each field by id under the given root view.
 * unbind then nulls those same fields, so a holder's bindings can be released once per
 * construction.
 */
package com.solrinix.ntv.ui.program.programdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solrinix.ntv.R;

import butterknife.internal.Utils;

public class ProgramVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ProgramVideoListAdapter.ViewHolder holder;

    @UiThread
    public ProgramVideoListAdapter$ViewHolder_ViewBinding(ProgramVideoListAdapter.ViewHolder holder, View rootView) {
        this.holder = holder;

        // Each lookup throws an exception if the id is missing from the layout or if the view it
        // finds is not of the requested type.
        holder.programTitle = Utils.findRequiredViewAsType(rootView, R.id.program_title, "field 'programTitle'", TextView.class);
        holder.categoryName = Utils.findRequiredViewAsType(rootView, R.id.category_name, "field 'categoryName'", TextView.class);
        holder.itemImage = Utils.findRequiredViewAsType(rootView, R.id.item_image, "field 'itemImage'", ImageView.class);
        holder.imageContainer = Utils.findRequiredViewAsType(rootView, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramVideoListAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind call ends up here, because the first call already set holder to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.programTitle = null;
            holder.categoryName = null;
            holder.itemImage = null;
            holder.imageContainer = null;
        }
    }
}
