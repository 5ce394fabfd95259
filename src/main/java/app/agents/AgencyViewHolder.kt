package app.agents

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class AgencyViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val tvAgencyName: TextView = view.findViewById(R.id.tv_agency_name)
    private val tvAgencyLocation: TextView = view.findViewById(R.id.tv_agency_location)

    /**
     * A location equal to the literal string "null" shows as empty, so a recycled holder does not
     * keep the previous agency's location.
     */
    fun bind(agencyModel: TruBrokerListingModel.AgencyModel2) {
        tvAgencyName.text = agencyModel.name
        tvAgencyLocation.text = if(agencyModel.location != "null") agencyModel.location else ""
    }

}
