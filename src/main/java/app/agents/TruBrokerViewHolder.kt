/*
 * Shows a broker's name and agency with a TruBroker badge that is visible only when isTruBroker is
 * set, and gone otherwise so it takes no layout space.
 */
package app.agents

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

class TruBrokerViewHolder (view: View): RecyclerView.ViewHolder(view) {

    private val tvAgentName: TextView = view.findViewById(R.id.tv_agent_name)
    private val tvAgencyName: TextView = view.findViewById(R.id.tv_agency_name)
    private val ivTruBrokerBadge: ImageView = view.findViewById(R.id.iv_tru_broker_badge)

    fun bind(brokerModel: TruBrokerListingModel.BrokerModel) {
        tvAgentName.text = brokerModel.name
        tvAgencyName.text = brokerModel.agencyName
        // Setting GONE explicitly, and not only VISIBLE, stops a recycled holder from showing an
        // earlier broker's badge.
        ivTruBrokerBadge.visibility = if(brokerModel.isTruBroker) View.VISIBLE else View.GONE
    }
}
