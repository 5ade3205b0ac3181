/*
 * Binds each gallery item to one inflated card. The dark flag picks the layout once for each
 * holder, and bind sets the title, a small image and a tap that hands the item to the listener.
 * The holder reads the adapter's list by position each time it is bound.
 */
package app.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewUtils
import app.ids.ViewIds
import app.model.ImageSize
import app.mvp.BaseViewHolder
import app.news.adapter.MixedGalleryAdapter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel

/**
 * The photo galleries below the lead one in the sports page's gallery section: one small card each
 * (dark ones on the dark theme); a tap opens the gallery.
 */
class PhotoListAdapter(
    private val context: Context,
    private val photos: List<PhotoGalleryItemModel>,
    private val clickListener: MixedGalleryAdapter.GalleryClickListener,
    private val dark: Boolean
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Both layouts must contain the views that bind finds through ViewIds.news_title and
        // ViewIds.news_image.
        val layout = if (dark) R.layout.item_news_small_horizontal_list_dark else R.layout.item_news_small_horizontal_list
        return PhotoHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class PhotoHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * All the binding happens in bind, after the base class's own bind has run.
         */
        override fun onBind() {}

        override fun bind(position: Int) {
            super.bind(position)
            itemView.findViewById<TextView>(ViewIds.news_title).text = photos[position].contentTitle
            ViewUtils.loadSizedImage(context, photos[position].photoImageURL, itemView.findViewById<ImageView>(ViewIds.news_image), ImageSize.SMALL.getSize())
            // The position is captured at bind time, and a reused holder is bound again, so a tap
            // always reports the item the card currently shows.
            itemView.setOnClickListener { clickListener.onPhotoClick(photos[position]) }
        }
    }
}
