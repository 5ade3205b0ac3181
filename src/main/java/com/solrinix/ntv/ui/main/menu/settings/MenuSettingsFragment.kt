/*
 * Builds the menu's settings screen: social link buttons, buttons that open other apps or their
 * store pages, a support mail action, two policy pages shown in WebActivity, and a font-size
 * spinner. onCreateView inflates the layout, injects the fragment and attaches it to the font-size
 * view model. onViewReady then wires each control and reads the stored font size to preselect the
 * spinner. Later spinner changes come back through onItemSelected, which writes the chosen
 * option's enum name to the view model.
 */
package com.solrinix.ntv.ui.main.menu.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.ids.ViewIds
import app.model.FontSizeOption
import app.mvp.BaseFragment
import app.settings.FontSizeViewModel
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity
import javax.inject.Inject

class MenuSettingsFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Injected through the router in onCreateView; it holds the stored font size as a string that
     * onViewReady matches against FontSizeOption names.
     */
    @Inject
    lateinit var presenter: FontSizeViewModel<Any>
    lateinit var root: View

    override fun onViewReady(view: View) {
        // Setup click listeners.

        requireView().findViewById<ImageView>(ViewIds.twitter_button).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplenews")))
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<ImageView>(ViewIds.facebook_button).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplenews")))
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<ImageView>(ViewIds.instagram_button).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplenews")))
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<ImageView>(ViewIds.whatsapp_button).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplenews")))
            } catch (e: Exception) {
            }
        }

        requireView().findViewById<Button>(ViewIds.ntv_hava_button).setOnClickListener {
            openAppOrStore("com.basarimobile.android.ntvhava")
        }
        requireView().findViewById<Button>(ViewIds.ntv_spor_button).setOnClickListener {
            openAppOrStore("com.solrinix.ntvspor")
        }
        requireView().findViewById<Button>(ViewIds.ntv_radyo_button).setOnClickListener {
            openAppOrStore("com.motiwe.ntv")
        }

        // The support text opens the share chooser built in sendSupportMail.
        requireView().findViewById<TextView>(ViewIds.support_mail).setOnClickListener { sendSupportMail() }

        // The policy rows open WebActivity with a fixed page URL and a localized title read from
        // the activity's resources.
        requireView().findViewById<RelativeLayout>(ViewIds.privacy_policy).setOnClickListener {
            startActivity(activity?.let { it1 ->
                val title = it1.resources.getString(R.string.privacy_policy)
                WebActivity.newIntent(it1, "https://docs.example/privacy.html", title)
            }!!)
        }
        requireView().findViewById<RelativeLayout>(ViewIds.cookie_policy).setOnClickListener {
            startActivity(activity?.let { it1 ->
                val title = it1.resources.getString(R.string.cookie_policy)
                WebActivity.newIntent(
                    it1,
                    "https://docs.example/cookies.html",
                    title
                )
            }!!)
        }

        // Labels are added in enum order, so spinner position N always stands for
        // FontSizeOption.values()[N].
        val font_options = mutableListOf<String>()
        var selectedIndex = 0
        for ((index, option) in FontSizeOption.values().withIndex()) {
            font_options.add(option.getFontName())

            // The stored size is upper-cased before it is compared with the constant names, so a
            // lower-case stored name still matches its constant; if nothing matches, selectedIndex
            // stays 0, the first option.
            if (option.name == presenter.getFontSize().uppercase())
                selectedIndex = index
        }

        // Without an activity the adapter is null and the spinner gets no items.
        val adapter = activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, font_options) }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(ViewIds.font_size_spinner).adapter = adapter
        // Preselects the stored option before this fragment is set as the listener.
        requireView().findViewById<Spinner>(ViewIds.font_size_spinner).setSelection(selectedIndex)
        requireView().findViewById<Spinner>(ViewIds.font_size_spinner).onItemSelectedListener = this
    }

    /**
     * Opens the installed app via its launch intent, or a market: details page when the app is not
     * installed; any exception from startActivity is caught, so the tap then does nothing.
     */
    fun openAppOrStore(packageName: String) {
        var intent = context?.packageManager?.getLaunchIntentForPackage(packageName)
        try {
            if (intent == null) {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            }
            startActivity(intent)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Sends ACTION_SEND with the address in EXTRA_EMAIL through a chooser titled with the support
     * string. Setting the type after the data clears the mailto data, so the chooser offers any
     * text/plain handler. If no activity can take the intent, a short toast shows instead.
     */
    fun sendSupportMail() {
        val addresses = arrayOf("help@mail.example")

        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, addresses) // String[] addresses
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.support)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                getString(R.string.no_mail_app),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // View stuff
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from a container are not applied.
        root = inflater.inflate(R.layout.fragment_menu_settings, null)
        // Injection and attachView run only when a router is available; onViewReady reads
        // presenter afterwards.
        getRouter()?.let {
            it.injectMenuSettingsFragment(this)
            presenter.attachView(this)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes FontSizeOption.values() directly, which works because the spinner
        // labels were added in that same order.
        presenter.setFontSize(FontSizeOption.values().get(position).name)
    }

    /**
     * Nothing is written here, so the previously stored font size stays.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
