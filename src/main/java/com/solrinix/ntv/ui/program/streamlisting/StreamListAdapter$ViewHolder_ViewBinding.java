/*
 * Binds and releases the two TextView fields of StreamListAdapter.ViewHolder. It finds each by id
 * under the item root and nulls both on unbind; a second unbind without a new binding throws.
 */
package com.solrinix.ntv.ui.program.streamlisting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solrinix.ntv.R;

import butterknife.internal.Utils;

public class StreamListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StreamListAdapter.ViewHolder holder;

    @UiThread
    public StreamListAdapter$ViewHolder_ViewBinding(StreamListAdapter.ViewHolder holder, View rootView) {
        this.holder = holder;

        // Both lookups are required and throw if the id is missing or the view is not a TextView.
        holder.streamTime = Utils.findRequiredViewAsType(rootView, R.id.stream_time, "field 'streamTime'", TextView.class);
        holder.progamName = Utils.findRequiredViewAsType(rootView, R.id.program_name, "field 'progamName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StreamListAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing holder first is what makes a repeated unbind call fail.
            this.holder = null;
            holder.streamTime = null;
            holder.progamName = null;
        }
    }
}
