/*
 * Supplies a RecyclerView with exactly one row holding a detail button. onCreateViewHolder
 * inflates the button layout into a FixtureButtonHolder, and binding that holder wires the
 * button's click to clickListener.onFixtureClick().
 */
package app.sport.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import com.solrinix.ntv.R

/**
 * Hosts a single detail button whose clicks are passed to clickListener.onFixtureClick().
 */
class FixtureButtonAdapter(private val context: Context, private val clickListener: FixtureClickListener, private val index: Int) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sporskor_fixture_button, parent, false)
        return FixtureButtonHolder(view)
    }

    override fun getItemCount(): Int {
        // A fixed count of one means bind always receives position 0, and getItemViewType always
        // reports view type 0.
        return 1
    }

    inner class FixtureButtonHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {
        }

        override fun bind(pos: Int) {
            super.bind(pos)
            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // never stacks callbacks.
            itemView.findViewById<RelativeLayout>(ViewIds.detail_button).setOnClickListener { clickListener.onFixtureClick() }
        }
    }
}
