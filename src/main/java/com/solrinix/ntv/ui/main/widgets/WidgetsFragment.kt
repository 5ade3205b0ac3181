/*
 * Builds a home widgets screen with a weather card, a traffic map, a horizontal finance strip and
 * a sponsor banner. The router injects the presenter, which calls back into showWeather, showNews
 * and showTitle. showWeather fills weatherModels and cityNames in the same order from one list.
 * Both spinners index those lists by position, report choices through setCategory and setLanguage,
 * and restore them from getCategory and getLanguage. The MapView is created in onCreateView and
 * later lifecycle callbacks are forwarded to it, while googleMap stays null until the map is
 * ready.
 */
package com.solrinix.ntv.ui.main.widgets

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.GemiusTracker
import app.common.ViewUtils
import app.config.AppConfig
import app.ids.ViewIds
import app.mvp.BaseFragment
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.data.network.model.response.ntvpara.FinanceWidgetModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel
import com.solrinix.ntv.data.network.model.response.weather.WeatherModel
import com.solrinix.ntv.ui.category.finance.FinanceCategoryDetailActivity
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import finance.widget.FinanceView
import finance.widget.FinanceWidgetAdapter
import finance.widget.HomeDataView
import javax.inject.Inject

/**
 * Serves as the item-selected listener for both the weather spinner and the traffic spinner, and
 * tells them apart by the spinner's id.
 */
class WidgetsFragment : BaseFragment(), HomeDataView, AdapterView.OnItemSelectedListener {
    lateinit var root: View
    /**
     * Weather entries in the same order as cityNames; null until showWeather runs.
     */
    var weatherModels: List<WeatherModel>? = null
    var mapView: MapView? = null
    /**
     * Set in the getMapAsync callback; until then the radio buttons and camera moves have no
     * effect.
     */
    var googleMap: GoogleMap? = null
    /**
     * City names shown in both spinners, rebuilt on each showWeather call.
     */
    private var cityNames: kotlin.collections.List<kotlin.String> = ArrayList<kotlin.String>()
    /**
     * Page opened by the sponsor image click; empty until showTitle supplies it.
     */
    private var url = ""
    private lateinit var sponsorAdView: AdManagerAdView


    @Inject
    lateinit var presenter: FinanceView<HomeDataView>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GemiusTracker.startSession(activity, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_widgets, null)
        getRouter()?.let {
            it.injectWidgetsFragment(this)
            presenter.attachView(this)
            // The MapView gets a null state bundle, so it starts without restored state, even
            // though onSaveInstanceState forwards outState to it.
            mapView = root.findViewById<View>(R.id.map_view) as MapView
            if (mapView != null) {
                mapView?.onCreate(null)
            }
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mapView != null) {
            mapView!!.onDestroy()
        }
    }

    override fun onViewReady(view: View) {
        presenter.clear()
        val fragment = this
        requireView().findViewById<RadioGroup>(ViewIds.radio_group).setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    // The map radio button gives the normal map type; any other checked id gives
                    // hybrid.
                    if (checkedId == R.id.radio_map) {
                        if (googleMap != null) {
                            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                        }
                    } else {
                        if (googleMap != null) {
                            googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                        }
                    }
                }
            })


        val bundle = Bundle()
        // Example trace: outside staging the value becomes "ldb,turkiye"; in staging it is
        // prefixed, giving "stg-test,ldb,turkiye".
        var category = "ldb,"
        if (AppConfig.isStaging) {
            category = "stg-test,$category"
        }
        category = "${category}turkiye"
        if (category != "" && category.length > 0) {
            bundle.putString("ntv_cat", category)
        }


        // The same category string goes into the ad request as custom targeting under the key
        // ntv_cat.
        val request =  AdManagerAdRequest.Builder()
            .addCustomTargeting("ntv_cat", category)
            .build()

        // Sponsor bannerını oluştur
        sponsorAdView = AdManagerAdView(requireContext())
        // The ad unit path and sizes come from AdManager; loadAd starts the request before the
        // view is placed in the layout.
        sponsorAdView.adUnitId = AdManager.buildLdbPath("Türkiye")
        sponsorAdView.setAdSizes(*AdManager.bannerSizes)
        sponsorAdView.loadAd(request)

        // Mevcut mpu_view'ı tamamen gizle
        requireView().findViewById<ImageView>(ViewIds.mpu_view).visibility = View.GONE

        // Sponsor bannerını mevcut pano alanına ekle
                val adContainer = requireView().findViewById<RelativeLayout>(ViewIds.ad_container)
        // The view must be added before its layoutParams are read, because they exist only once a
        // parent assigns them; a RelativeLayout parent makes the cast below hold.
        adContainer.addView(sponsorAdView)

        // Banner boyutlarını ayarla
        val layoutParams = sponsorAdView.layoutParams as RelativeLayout.LayoutParams
        // -1 is RelativeLayout's value for an enabled rule, so the banner is centered in the
        // container.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        sponsorAdView.layoutParams = layoutParams
        
        // url is read when the image is tapped, so the latest value passed to showTitle is used.
        requireView()
            .findViewById<ImageView>(ViewIds.mitsubishi).setOnClickListener(View.OnClickListener { v: android.view.View? ->
                startActivity(
                    activity?.let {
                        WebActivity.newIntent(
                            it, fragment.url,
                            getString(R.string.ad)
                        )
                    }!!
                )
            })

    }

    /**
     * Only stores the URL; nothing is redrawn until the sponsor image is tapped.
     */
    override fun showTitle(url: String) {
        this.url = url
    }

    /**
     * position indexes both weatherModels and cityNames. Both are built from cityList.turkey in
     * the same order, so one index names the same city in each. The traffic spinner uses the same
     * cityNames.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Example: picking position 2 in the weather spinner shows weatherModels[2] and stores
        // cityNames[2] through setCategory.
        if (adapterView != null && adapterView.id == R.id.weather_spinner) {
            val list = weatherModels
            if (list != null) {
                val cityModelItem = list[position]

                if (cityModelItem != null) {
                    showWeatherDetails(cityModelItem)
                }
            }
            presenter.setCategory(cityNames!![position])
        } else if (adapterView != null && adapterView.id == R.id.traffic_spinner) {
            // For the traffic spinner, the chosen city is geocoded to move the map, then its name
            // is stored through setLanguage.
            moveCameraToCity(position)
            presenter.setLanguage(cityNames!![position])
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mapView != null) {
            mapView!!.onLowMemory();
        }
    }

    override fun onPause() {
        super.onPause()
        if (mapView != null) {
            mapView!!.onPause();
        }

    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // The presenter is handed the activity again on every resume.
            presenter.attachActivity(requireActivity())
        }
        // Any exception from resuming the map is caught and ignored, so the fragment still
        // resumes.
        try {
            if (mapView != null) {
                mapView!!.onResume()
            }
        } catch (e: Exception) {
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mapView != null) {
            mapView!!.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
        if (mapView != null) {
            mapView!!.onStop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun showWeather(cityList: WeatherCountryModel) {
        if(activity == null){
            return
        }
        if (!isAdded) return
        // weatherModels is assigned before the spinner gets its adapter, so onItemSelected can
        // read it when the selection fires.
        weatherModels = cityList.turkey
        // The listener is set before the adapter and selection, so restoring the saved city also
        // shows its weather and stores it again.
        requireView().findViewById<Spinner>(ViewIds.weather_spinner)
            .setOnItemSelectedListener(this)

        val cityNames = ArrayList<kotlin.String>()
        for (m in cityList.turkey) {
            cityNames.add(m.city)
        }

        this.cityNames = cityNames

        var cityAdapter = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                cityNames
            )
        }
        if (cityAdapter != null) {
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        requireView().findViewById<Spinner>(ViewIds.weather_spinner).setAdapter(cityAdapter)
        // Restores the city returned by getCategory by finding its index in cityNames.
        requireView().findViewById<Spinner>(ViewIds.weather_spinner).setSelection(
            this.cityNames.indexOf(presenter.getCategory())
        )


        if (mapView != null) {
            val fragment = this
            // The callback runs once the map is ready, and only then is the traffic spinner
            // filled; inside this lambda, this still refers to the fragment.
            mapView!!.getMapAsync(OnMapReadyCallback { googleMap ->
                run {
                    // From here on, the radio buttons and moveCameraToCity can act on the map.
                    fragment.googleMap = googleMap
                    if (activity != null) {
                        MapsInitializer.initialize(requireActivity())
                        // Uses the local cityNames from this call, the same list stored in the
                        // field.
                        val dataAdapter = ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_item,
                            cityNames
                        )
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        requireView().findViewById<Spinner>(ViewIds.traffic_spinner)
                            .setAdapter(dataAdapter)
                        requireView().findViewById<Spinner>(ViewIds.traffic_spinner)
                            .setOnItemSelectedListener(this)
                        if (!(activity != null && ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED)
                        ) {
                            activity?.let {
                                ContextCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            }
                        }
                        googleMap!!.setTrafficEnabled(true)

                        // Restoring the getLanguage city fires onItemSelected, which geocodes it
                        // and moves the camera there.
                        requireView().findViewById<Spinner>(ViewIds.traffic_spinner).setSelection(
                            this.cityNames.indexOf(presenter.getLanguage())
                        )
                    }
                }
            })
        }
    }

    override fun showNews(
        financeDatas: kotlin.collections.List<FinanceWidgetModel>,
        menu: NewCategoryModel
    ) {
        // The data may arrive after the view is gone; in that case nothing is bound.
        if (!isAdded || view == null) return
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val adapter = FinanceWidgetAdapter(requireContext(), financeDatas)
        val itemDecoration =
            DividerDecoration(requireContext())
        // The custom divider drawable is applied only on Lollipop and later; otherwise the
        // decoration keeps its default drawable.
        var divider: Drawable? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            divider = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)
            if (divider != null) {
                itemDecoration.setDrawable(divider)
            }
        }

        requireView().findViewById<RecyclerView>(ViewIds.finance_data).setLayoutManager(layoutManager)
        // The decoration is added only when the list has none, so repeated calls do not stack
        // dividers, while the layout manager and adapter are replaced on every call.
        if (requireView().findViewById<RecyclerView>(ViewIds.finance_data)
                .getItemDecorationCount() == 0
        ) {
            requireView().findViewById<RecyclerView>(ViewIds.finance_data)
                .addItemDecoration(itemDecoration)
        }
        requireView().findViewById<RecyclerView>(ViewIds.finance_data).setAdapter(adapter)

        // The see-all link opens the finance detail screen for the menu category delivered with
        // this data.
        requireView().findViewById<LinearLayoutCompat>(ViewIds.see_all_finance).setOnClickListener(
            View.OnClickListener { view: View ->
                openFinanceDetail(
                    this,
                    menu,
                    view
                )
            })

    }

    private fun openFinanceDetail(fragment: WidgetsFragment, menu: NewCategoryModel, view: View) {
        startActivity(
            activity?.let {
                // The detail screen receives the category's id, color and name, plus the whole
                // model.
                FinanceCategoryDetailActivity.createIntent(
                    it,
                    menu.categoryID,
                    menu.categoryColorHex,
                    menu.categoryName,
                    menu
                )
            }!!
        )
    }

    /**
     * A horizontal divider that gives the last item no offset, so no gap trails the list. Example:
     * with 4 items, position 3 gets an empty rect and positions 0 to 2 get the normal offset.
     */
    class DividerDecoration(context: Context?) :
        DividerItemDecoration(context, LinearLayout.HORIZONTAL) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == state.itemCount -1) {
                outRect.setEmpty() // item position is last
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * Looks up a drawable named w followed by the code, so 7 looks up w7; getIdentifier returns 0
     * when no such drawable exists.
     */
    fun getWeatherIconId(context: Context, value: Int): kotlin.Int? {
        return context.resources.getIdentifier(
            "w" + value,
            "drawable",
            context.packageName
        )
    }

    /**
     * Geocodes cityNames[i] by name, asking for at most one match, and animates the camera to it
     * at zoom 10.
     */
    fun moveCameraToCity(i: Int) {
        try {
            var addresses: kotlin.collections.List<Address>? = null
            val geocoder: Geocoder? = activity?.let { Geocoder(it) }
            if (geocoder != null) {
                addresses = geocoder.getFromLocationName(cityNames!![i], 1)
            }
            var address: Address
            // An empty or missing result leaves the camera unchanged.
            if (addresses != null && !addresses.isEmpty()) {
                addresses[0].also { address = it }
                val update =
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            address.latitude,
                            address.longitude
                        ), 10f
                    )
                // Before the map is ready, the update is built but never applied.
                if (googleMap != null) {
                    googleMap!!.animateCamera(update)
                }
            }
        } catch (exception: Exception) {
            // A failed lookup leaves the camera where it is.
        }
    }

    fun showWeatherDetails(model: WeatherModel) {
        // weatherImageCode is parsed as an integer to pick the icon; imageSrc is null when the
        // fragment has no activity.
        val imageSrc: kotlin.Int? = activity?.let {
            getWeatherIconId(
                it, model.weatherImageCode.toInt()
            )
        }
        ViewUtils.loadResourceImage(
            imageSrc,
            requireView().findViewById<ImageView>(ViewIds.weather_image)
        )

        // The temperature is shown as given, with a degree sign appended.
        requireView().findViewById<TextView>(ViewIds.weather_value).setText(model.temperature+"°")
    }




}
