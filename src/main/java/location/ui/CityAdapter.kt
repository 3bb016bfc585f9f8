/*
 * Shows cities in a RecyclerView, one text row per city, and reports a tapped city through the
 * onCityClick callback passed in at construction. setCities swaps in the whole list and redraws
 * everything. Each row comes from ItemCityBinding and is filled in onBindViewHolder.
 */
package location.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import utils.setDebouncedClickListener as debounceClick
import app.ui.binding.ItemCityBinding
import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.City

internal class CityAdapter(
    private val onCityClick: (City) -> Unit
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    private var cities: List<City> = emptyList()

    /**
     * Stores the given list reference as is and redraws every row, because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCities(value: List<City>) {
        this.cities = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.cityNameText.text = city.name
        // The handler captures this row's city at bind time, so a recycled holder reports the city
        // it was last bound to.
        holder.binding.root.debounceClick(500L) { onCityClick(city) }
    }

    override fun getItemCount(): Int = cities.size

    class CityViewHolder(internal val binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
}
