/*
 * Shows a broadcast schedule as a RecyclerView with one row per ScheduleListItemModel, holding the
 * show title and start hour, and passes the tapped show's id to a StreamClickListener. Rows keep
 * the inflated layout's own size. The items list is shared with the inner holders. setItems can
 * swap it and clear can drop it, each followed by a full redraw, and a null list yields zero rows.
 */
package com.solrinix.ntv.ui.program.streamlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrinix.ntv.R;
import com.solrinix.ntv.data.network.model.response.news.ScheduleListItemModel;

import app.mvp.BaseViewHolder;

import java.util.ArrayList;

public class StreamListAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    public Context context;

    public StreamListAdapter.StreamClickListener listener;

    /**
     * The field is typed as ArrayList, so the constructor and setItems accept only that class.
     */
    public ArrayList<ScheduleListItemModel> items;

    public StreamListAdapter(Context context, StreamClickListener listener, ArrayList<ScheduleListItemModel> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public void setItems(ArrayList<ScheduleListItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_broadcast_stream_list, viewGroup, false);
        // Unlike the two program adapters, this one computes no row height.
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.program_name)
        public TextView progamName;

        @BindView(R.id.stream_time)
        public TextView streamTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            progamName.setText(items.get(position).getShowTitle());
            streamTime.setText(items.get(position).getBeginHour());
            // A tap reads the current list using the position captured during this bind.
            itemView.setOnClickListener(view -> onItemClicked(position, view));

        }

        private void onItemClicked(int position, View view) {
            // The listener receives the show id from getShowID, not the item itself.
            listener.onShowClick(items.get(position).getShowID());
        }

        @Override
        public void onBind() {

        }
    }

    public void clear() {
        items = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as left by clear, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public interface StreamClickListener {
        void onShowClick(String id);
    }
}
