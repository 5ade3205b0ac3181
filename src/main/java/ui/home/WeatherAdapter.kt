/*
 * Holds a weather model and the stored city, and shows them as a single row only while the model's
 * turkey list is non-empty. updateWeatherData replaces both and sends a change, insert or removal
 * for row 0. Binding rebuilds the spinner from the city names in that list. The holder is also the
 * spinner's selection listener, so each selection fills the image and temperature views from the
 * matching entry.
 */
package ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewUtils
import app.ids.ViewIds
import app.mvp.BaseViewHolder
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.weather.WeatherCountryModel

/**
 * One weather row: a city spinner (starting at the stored city) with that city's icon ("w" plus
 * its code) and temperature. Picking another city reports it to the listener.
 */
class WeatherAdapter(
    private val context: Context,
    private var weather: WeatherCountryModel?,
    private var selectedCity: String,
    private val citySelectListener: OnCategoryClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    fun updateWeatherData(weather: WeatherCountryModel, selectedCity: String) {
        // Taken before the fields change, since itemCount is computed from weather. A model with
        // no cities both before and after sends no notification.
        val hadRow = itemCount > 0
        this.weather = weather
        this.selectedCity = selectedCity
        when {
            hadRow && itemCount > 0 -> notifyItemChanged(0)
            hadRow -> notifyItemRemoved(0)
            itemCount > 0 -> notifyItemInserted(0)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_weather, parent, false)
        return WeatherViewHolder(rootView)
    }

    override fun getItemCount(): Int = if (weather?.turkey.isNullOrEmpty()) 0 else 1

    inner class WeatherViewHolder(itemView: View) : BaseViewHolder(itemView), AdapterView.OnItemSelectedListener {

        override fun bind(position: Int) {
            super.bind(position)
            val cities = weather?.turkey.orEmpty().map { it.city }
            val spinner = itemView.findViewById<Spinner>(ViewIds.weather_spinner)
            spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, cities).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // indexOf gives -1 for a city not in the list, so the spinner falls back to the first
            // entry.
            spinner.setSelection(cities.indexOf(selectedCity).coerceAtLeast(0))
            spinner.onItemSelectedListener = this
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A position with no entry, or no model at all, leaves the views as they are.
            val model = weather?.turkey?.getOrNull(position) ?: return
            ViewUtils.loadResourceImage(
                context.resources.getIdentifier("w" + model.weatherImageCode, "drawable", context.packageName),
                itemView.findViewById<ImageView>(ViewIds.weather_image)
            )
            itemView.findViewById<TextView>(ViewIds.weather_value).text = model.temperature + "°"
            // Only a city different from the stored one is reported, and it is stored first so
            // that the same city is not reported twice. If the stored city was missing and the
            // spinner fell back to entry 0, that first city is the one reported.
            if (model.city != selectedCity) {
                selectedCity = model.city
                citySelectListener.onCitySelected(model.city)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onBind() {
        }
    }
}
