/*
 * Shows a list of BIST models, passed through the intent, in a vertical RecyclerView. onCreate
 * sets the layout, injects and attaches the presenter, wires the back button and colors the status
 * bar; the onViewAttached override reads the list extra and binds it through a MarketListAdapter.
 */
package com.solrinix.ntv.ui.category.finance.assetlist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import article.ArticlePresenter
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.ui.base.BaseActivity
import javax.inject.Inject
import app.finance.widget.MarketListAdapter
import app.ads.GemiusTracker
import android.widget.ImageView
import android.widget.TextView

class FinanceAssetListActivity: BaseActivity() {

    @Inject
    lateinit var presenter: ArticlePresenter<Any>

    /**
     * Empty until onViewAttached reads the "bistlist" extra; stays empty if that extra is missing
     * or null.
     */
    private var bistList: List<BISTModel> = emptyList()

    private val categoryColor: String = "#0F3D7A"

    private fun setupClickListeners() {

        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }

        // statusBarColor needs API 21 and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(categoryColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finance_asset_list)

        getComponent()?.run {
            injectFinanceAssetListActivity(this@FinanceAssetListActivity)
            presenter.attachView(this@FinanceAssetListActivity)
        }
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        GemiusTracker.startSession(
                this,
                false
            )
    }

    override fun onViewAttached() {
        super.onViewAttached()
        if (intent.hasExtra("bistlist"))
            // The cast is unchecked, so elements are not verified as BISTModel here; toList gives
            // a new List apart from the deserialized one.
            bistList = (intent.getSerializableExtra("bistlist") as List<BISTModel>?)?.toList() ?: emptyList()
        findViewById<TextView>(R.id.finance_title).text = "MENKUL ADI"

        val linearLayoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
        // The list goes in as the adapter's second argument, with an empty first list.
        val adapter = MarketListAdapter(emptyList(), bistList)

        findViewById<RecyclerView>(R.id.widget_recyclerview).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.widget_recyclerview).adapter = adapter

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }


    companion object IntentFactory {

        /**
         * A null list still stores the key, and onViewAttached then falls back to an empty list.
         */
        fun createIntent(context: Context, bistList: ArrayList<BISTModel>?): Intent {
            val intent = Intent(context, FinanceAssetListActivity::class.java)
            intent.putExtra("bistlist", bistList)
            return intent
        }
    }
}
