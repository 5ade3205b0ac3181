/*
 * Shows a photo gallery as a single RecyclerView row that exists only while the photo list is
 * non-empty. updatePhotos swaps the list and sends the matching insert, change or remove
 * notification, and getItemCount derives the row count from the same list. Binding the row builds
 * a nested vertical list: a dark-themed MixedGalleryAdapter showing the first photo, followed by a
 * PhotoListAdapter for the next photos, joined in a ConcatAdapter.
 */
package app.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import app.news.adapter.MixedGalleryAdapter
import app.util.format.NumberFormatter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.util.view.VerticalSpacingItemDecoration

class PhotoGalleryAdapter(
    private val context: Context,
    private val clickListener: MixedGalleryAdapter.GalleryClickListener,
    private var photos: List<PhotoGalleryItemModel>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemViewType(position: Int): Int = 0

    fun updatePhotos(items: List<PhotoGalleryItemModel>) {
        val oldPhotos = photos
        photos = items
        // Row count moves 0 to 1 when photos first arrive (insert), stays 1 when they are
        // replaced (change), or moves 1 to 0 when they are cleared (remove).
        if (NumberFormatter.isCollectionNotEmpty(items)) {
            if (NumberFormatter.isCollectionNotEmpty(oldPhotos)) {
                notifyItemRangeChanged(0, 1)
            } else {
                notifyItemRangeInserted(0, 1)
            }
        } else if (NumberFormatter.isCollectionNotEmpty(oldPhotos)) {
            notifyItemRangeRemoved(0, 1)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sporskor_gallery, parent, false)
        return GalleryHolder(view)
    }

    /**
     * A null or empty list gives 1 xor 1 = 0 rows, and a non-empty list gives 0 xor 1 = 1 row,
     * which matches the notifications sent by updatePhotos.
     */
    override fun getItemCount(): Int = (if (photos.isNullOrEmpty()) 1 else 0) xor 1


    inner class GalleryHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {}

        override fun bind(pos: Int) {
            super.bind(pos)
            if (NumberFormatter.isCollectionNotEmpty(photos)) {

                val adapters = mutableListOf<RecyclerView.Adapter<*>>()

                val galleryAdapter = MixedGalleryAdapter(context, clickListener).apply {
                    darkTheme = true
                    // Only the first photo is passed, as the second argument, so the gallery part
                    // shows one item.
                    photos?.subList(0, 1)?.let { updateItems(mutableListOf(), it, mutableListOf(), null) }
                }

                adapters.add(galleryAdapter)


                // The list part takes indexes 1 up to but excluding min(size, 10). For example, 15
                // photos give indexes 1–9 (nine items), 4 photos give 1–3, and a single photo
                // gives an empty list.
                val photoListAdapter = photos?.let { it.toMutableList() }?.let {
                    PhotoListAdapter(
                        context,
                        it.subList(1, if ((photos?.size ?: 0) > 10) 10 else photos?.size ?: -1),
                        clickListener,
                        true
                    )
                }
                adapters.add(photoListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)


                // The decoration is added only when none exists yet, so rebinding a recycled
                // holder does not add the spacing twice.
                if (itemView.findViewById<RecyclerView>(ViewIds.category_photo_news_recycler).itemDecorationCount == 0) {
                    val bottomOffset = context.resources.getDimension(R.dimen.home_item_space).toInt()
                    itemView.findViewById<RecyclerView>(ViewIds.category_photo_news_recycler)
                        .addItemDecoration(VerticalSpacingItemDecoration(bottomOffset))
                }

                // A fresh layout manager and ConcatAdapter are set on every bind, so the nested
                // list always reflects the current photos.
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                itemView.findViewById<RecyclerView>(ViewIds.category_photo_news_recycler).layoutManager = layoutManager
                val concatAdapter = ConcatAdapter(adapters)
                itemView.findViewById<RecyclerView>(ViewIds.category_photo_news_recycler).adapter = concatAdapter
            }
        }
    }
}
