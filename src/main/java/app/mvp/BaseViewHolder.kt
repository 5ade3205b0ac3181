/*
 * Gives every row holder a reset step that runs before subclasses fill the row, because recycled
 * holders still carry the previous row's content.
 */
package app.mvp

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder of the older lists: adapters call bind(position), which first lets the row reset
 * itself (onBind); subclasses then fill it after super.bind.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind()

    open fun bind(position: Int) {
        onBind()
    }
}
