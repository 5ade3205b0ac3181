/*
 * Shows the search layout, injects and attaches the presenter only when a component exists, and
 * wires the back icon to close the activity. The listener is set whether or not injection ran, so
 * the back button still works without a component.
 */
package com.solrinix.ntv.ui.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.base.BaseActivity
import javax.inject.Inject
import app.sport.presenter.MvpView

class SearchActivity : BaseActivity() {
    @Inject lateinit var presenter: MvpView<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        component?.let {
            it.injectSearchActivity(this)
            presenter.attachView(this)
        }
        setupListeners()
    }

    fun setupListeners() {
        findViewById<ImageView>(R.id.icon_back)
                .setOnClickListener(this::onIconBackClick)
    }

    private fun onIconBackClick(view: View) {
        finish()
    }

    companion object
}
