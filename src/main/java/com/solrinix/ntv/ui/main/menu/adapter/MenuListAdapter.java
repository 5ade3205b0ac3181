/*
 * Shows news categories as menu rows, each with the category name and a colored strip, and hands a
 * tapped category to an OnCategoryClickListener. The adapter holds the list and the listener. Each
 * row holder reads the list by position when bound and again when clicked, so both use whatever
 * list setCategories last stored.
 */
package com.solrinix.ntv.ui.main.menu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrinix.ntv.R;
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel;

import java.util.List;

import app.mvp.BaseViewHolder;

public class MenuListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;

    public List<NewCategoryModel> categories;
    public OnCategoryClickListener categoryListener;

    public MenuListAdapter(Context context, List<NewCategoryModel> categories, OnCategoryClickListener categoryListener) {
        this.context = context;
        // The list is kept by reference, so the rows reflect later changes to it only after a
        // notify call.
        this.categories = categories;
        this.categoryListener = categoryListener;
    }

    public void setCategories(List<NewCategoryModel> categories) {
        this.categories = categories;
        // No diff is computed, so every visible row is rebound from the new list.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so bind is never called against it.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single item_menu layout.
        return 0;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.menu_item_name) public TextView itemName;
        @BindView(R.id.category_view)
        public View categoryView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            itemName.setText(categories.get(position).getCategoryName());


            // The strip is colored only for a non-null, non-empty hex value; Color.parseColor
            // accepts forms such as #RRGGBB and throws IllegalArgumentException on a string it
            // cannot read.
            if (categories.get(position).getCategoryColorHex() != null
                    && !categories.get(position).getCategoryColorHex().equals("")) {
                categoryView.setBackgroundColor(Color.parseColor(categories.get(position).getCategoryColorHex()));
            }

            // The listener is set again on each bind, so it always reads the holder's current
            // position.
            itemView.setOnClickListener(this::onItemClicked);

        }

        private void onItemClicked(View itemView) {
            // The position is read at tap time rather than taken from bind, because the row may
            // have moved since; NO_POSITION means it is being removed or has not been laid out
            // yet.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            categoryListener.onCategorySelected(categories.get(position));
        }

        @Override
        public void onBind() {

        }
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(NewCategoryModel newCategoryModel);
    }
}
