/*
 * Binds one license entry into a list row: the title and value go into two text views, and the
 * info icon shows only when the entry carries info text.
 */
package app.agents

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.LicenseDisplayModel

class AgencyLicenseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvLicenseNumberTitle: TextView = view.findViewById(R.id.tv_license_number_title)
    /**
     * Left public, unlike the two text views, so code outside the holder can reach the icon.
     */
    val ivLicenseNumberInfo: ImageView = view.findViewById(R.id.iv_license_number_info)
    private val tvLicenseNumberValue: TextView = view.findViewById(R.id.tv_license_number_value)


    fun bind(agencyLicenseNumber: LicenseDisplayModel) {
        tvLicenseNumberTitle.text = agencyLicenseNumber.licenseTitle
        tvLicenseNumberValue.text = agencyLicenseNumber.licenseValue
        // An empty info string sets the icon to GONE, so it takes no space in the row.
        ivLicenseNumberInfo.visibility = if(agencyLicenseNumber.licenseInfo.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
