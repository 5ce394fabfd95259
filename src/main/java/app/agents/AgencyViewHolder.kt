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
     * A location equal to the literal string "null" is skipped, and in that case the location text
     * is left unchanged, even on a recycled holder.
     */
    fun bind(agencyModel: TruBrokerListingModel.AgencyModel2) {
        tvAgencyName.text = agencyModel.name
        if(agencyModel.location != "null") tvAgencyLocation.text = agencyModel.location
    }

}
