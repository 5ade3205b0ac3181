/*
 * Lists programs in a RecyclerView as cards built from ProgramListItemModel entries, and hands the
 * tapped program's feed id to a ProgramClickListener. onCreateViewHolder fixes the card height
 * from the screen height. bind then derives the image box width from that height, loads the small
 * picture, and fills in the description and title. The adapter and its inner holders share one
 * items list. setItems and clear swap it out and then trigger a full redraw; a null list means no
 * rows.
 */
package com.solrinix.ntv.ui.program.programlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrinix.ntv.R;
import com.solrinix.ntv.data.network.model.response.program.ProgramListItemModel;

import app.common.ScreenUtils;
import app.common.ViewUtils;
import app.model.ImageSize;
import app.mvp.BaseViewHolder;
import app.config.AppConfig;

import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;

    public ProgramListAdapter.ProgramClickListener listener;

    /**
     * The adapter holds this list by reference rather than a copy, and every holder reads it at
     * bind time and at click time.
     */
    public List<ProgramListItemModel> items;

    public ProgramListAdapter(Context context, ProgramClickListener listener, List<ProgramListItemModel> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind the visible rows against the new list.
     */
    public void setItems(List<ProgramListItemModel> items) {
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
                .inflate(R.layout.item_program_list, viewGroup, false);
        // Passing the parent to inflate with attach set to false gives the view layout params from
        // that parent, so this call does not return null here. Only the height is changed.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (ScreenUtils.isTablet(context)) {
            layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * AppConfig.SmallCardTabletScreenWidthRatio);
        } else {
            layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * AppConfig.SmallCardScreenWidthRatio);
        }

        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.program_title)
        public TextView programTitle;

        @BindView(R.id.category_name)
        public TextView categoryName;

        @BindView(R.id.item_image)
        public ImageView itemImage;

        @BindView(R.id.image_container)
        public RelativeLayout imageContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
            // This relies on the height set in onCreateViewHolder. A 240 px card with an image
            // ratio of 0.75 gives a 320 px wide box, and the int cast drops any fraction.
            layoutParams.width = (int) (itemView.getLayoutParams().height / AppConfig.ImageRatio);
            imageContainer.setLayoutParams(layoutParams);
            ViewUtils.INSTANCE.loadSizedImage(context, items.get(position).getSmallPictureUrl(), itemImage, ImageSize.SMALL.getSize());
            categoryName.setText(items.get(position).getDescription());
            programTitle.setText((items.get(position).getTitle()));
            itemView.setOnClickListener(view -> onItemClicked(position, view));

        }

        private void onItemClicked(int position, View view) {
            // Only the feed id is passed out of the adapter, not the whole item.
            listener.onProgramClick(items.get(position).getProgramFeedId());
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
        // This returns zero after clear, so no row is ever bound against a null list.
        return items == null ? 0 : items.size();
    }

    public interface ProgramClickListener {
        void onProgramClick(String programFeedId);
    }
}
