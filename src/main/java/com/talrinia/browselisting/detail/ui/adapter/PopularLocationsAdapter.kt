/*
 * Shows a ranked list of popular locations with a rounded area figure and the percentage change
 * between two price-per-area values. The adapter only passes each position and item to the view
 * holder, which looks up its views once and fills them in bindData. Missing values show "-", and
 * the trend icon follows the sign of the formatted percentage.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.common.util.StringUtils
import java.util.Locale

class PopularLocationsAdapter(private val popularLocationsData: ArrayList<PopularLocationsData>) :
    RecyclerView.Adapter<PopularLocationsAdapter.PopularLocationsViewHolder>() {

    override fun getItemCount(): Int {
        return popularLocationsData.size
    }

    override fun onBindViewHolder(holder: PopularLocationsViewHolder, position: Int) {
        holder.bindData(position, popularLocationsData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularLocationsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PopularLocationsViewHolder(inflater.inflate(R.layout.row_popular_locations, parent, false))
    }

    class PopularLocationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvCount: TextView? = itemView.findViewById(R.id.tv_count)
        private var tvLocation: TextView? = itemView.findViewById(R.id.tv_location)
        private var tvAvgRentSqFt: TextView? = itemView.findViewById(R.id.avgRentSqFt)
        private var tvAvgLastQrRentSqFt: TextView? = itemView.findViewById(R.id.avgLastQrRentSqFt)
        private var ivTrends: ImageView? = itemView.findViewById(R.id.iv_trends)

        private fun getPriceChange(avgPSF: Double, prevAvgPsf: Double): String {
            val priceChange: Double = ((avgPSF - prevAvgPsf) / prevAvgPsf) * 100
            return String.format(Locale.US, "%.1f", priceChange)
        }

        @SuppressLint("SetTextI18n")
        fun bindData(position: Int, popularLocationsData: PopularLocationsData) {
            // Rank is one-based: position 0 shows "1".
            tvCount?.text = "${position + 1}"
            tvLocation?.text = popularLocationsData.locTitle

            if (StringUtils.isNotEmptyOrNULL(popularLocationsData.convertedArea)) {
                val convertedArea = popularLocationsData.convertedArea?.toDouble()!!
                // Above 100 the value is rounded to the nearest hundred, so 1234.5 becomes 12.345,
                // then 12, then 1200; at 100 or below it is only rounded, so 87.6 shows 88.
                if (convertedArea > 100) {
                    tvAvgRentSqFt?.text = (Math.round(convertedArea / 100).toInt() * 100).toString()
                } else {
                    tvAvgRentSqFt?.text = "${Math.round(convertedArea)}"
                }
            } else {
                tvAvgRentSqFt?.text = "-"
            }

            // Both values must be non-empty before either is parsed.
            if (StringUtils.isNotEmptyOrNULL(popularLocationsData.avgPsf) && StringUtils.isNotEmptyOrNULL(popularLocationsData.prevAvgPsf)) {
                val psf = popularLocationsData.avgPsf!!.toDouble()
                val prevPsf = popularLocationsData.prevAvgPsf!!.toDouble()
                val pricePercentage = getPriceChange(psf, prevPsf)
                tvAvgLastQrRentSqFt?.text = "$pricePercentage%"
                // The sign is read from the rounded string, so a change of 0.04 formats as "0.0"
                // and -0.04 as "-0.0"; both parse to zero, fail both comparisons and clear the
                // icon.
                when {
                    pricePercentage.toDouble() < 0 -> {
                        ivTrends?.setImageResource(R.drawable.trends_down)
                    }
                    pricePercentage.toDouble() > 0 -> {
                        ivTrends?.setImageResource(R.drawable.trends_up)
                    }
                    else -> {
                        ivTrends?.setImageResource(0)
                    }
                }
            } else {
                tvAvgLastQrRentSqFt?.text = "-"
                ivTrends?.setImageResource(0)
            }
        }
    }
}
