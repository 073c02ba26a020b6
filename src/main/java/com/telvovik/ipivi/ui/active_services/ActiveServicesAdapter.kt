/*
 * Binds each active service to a row showing its photo, name and the time left until it ends, or a
 * moderation label when it has no end time. While showLoading is true, every row shows only the
 * loading view. The row count still equals the list size, so an empty list shows no rows either
 * way. setItems and setShowLoading both change state and then call notifyDataSetChanged, so all
 * rows rebind after each call.
 */
package com.telvovik.ipivi.ui.active_services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.data.model.ActiveServiceModel
import com.telvovik.ipivi.util2.loadProgressiveImage
import com.swapix.pl.R
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS

class ActiveServicesAdapter(
    private val mDataSet: MutableList<ActiveServiceModel> = ArrayList(),
    private var showLoading: Boolean = true
) : RecyclerView.Adapter<ServiceViewHolder>() {

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        if (showLoading) {
            holder.name.visibility = View.GONE
            holder.time.visibility = View.GONE
            holder.loadingView.visibility = View.VISIBLE
        } else {
            holder.name.visibility = View.VISIBLE
            holder.time.visibility = View.VISIBLE
            holder.loadingView.visibility = View.GONE
            val servicesModel = mDataSet[position]
            val context = holder.itemView.context
            holder.photo.loadProgressiveImage(servicesModel.photo)
            holder.name.text = servicesModel.name

            // Stays empty when the end time has passed or is less than a minute away, because
            // every unit below is zero in that case.
            var time = ""
            val endAt = servicesModel.endAt
            if (endAt != null) {
                val currentTime = System.currentTimeMillis()
                val diff = endAt.time - currentTime
                if (currentTime < endAt.time) {
                    val days = MILLISECONDS.toDays(diff)
                    // Each unit is taken from what remains after the larger ones. A diff of
                    // 93,900,000 ms gives 1 day, leaving 7,500,000 ms for 2 hours, then 300,000 ms
                    // for 5 minutes.
                    val hours = MILLISECONDS.toHours(diff - DAYS.toMillis(days))
                    val minutes = MILLISECONDS.toMinutes(
                        diff - DAYS.toMillis(days) - HOURS.toMillis(
                            hours
                        )
                    )
                    if (days > 0L) {
                        time += context.getString(R.string.active_service_day, days)
                    }
                    // Once a larger unit has been written, each smaller unit follows even when it
                    // is zero, joined by ':'. So 1 day and 5 minutes prints the day, 0 hours and 5
                    // minutes.
                    if (time.isNotEmpty() || hours > 0L) {
                        if (time.isNotEmpty()) {
                            time += ":"
                        }
                        time += context.getString(R.string.active_service_hour, hours)
                    }
                    if (time.isNotEmpty() || minutes > 0L) {
                        if (time.isNotEmpty()) {
                            time += ":"
                        }
                        time += context.getString(R.string.active_service_minute, minutes)
                    }
                }
            } else {
                time = context.getString(R.string.status_on_moderation).lowercase().capitalize()
            }

            holder.time.text = time
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to newData are not
     * seen until setItems is called again.
     */
    fun setItems(newData: List<ActiveServiceModel>) {
        mDataSet.clear()
        if (newData.isNotEmpty()) {
            mDataSet.addAll(newData)
        }
        notifyDataSetChanged()
    }

    fun setShowLoading(show: Boolean) {
        showLoading = show
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_active_service_layout, parent,
                false
            )
        return ServiceViewHolder(view)
    }
}
