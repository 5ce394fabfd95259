package app.agents

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.util.ApiUtilsBase

/**
 * Shared agent row: binds the photo, name, agency and badge of a broker. The views are
 * nullable so row layouts that leave one out still bind.
 */
open class BaseAgentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val ivAgentPhoto: ImageView? = view.findViewById(R.id.iv_agent_photo)
    private val tvAgentName: TextView? = view.findViewById(R.id.tv_agent_name)
    private val tvAgencyName: TextView? = view.findViewById(R.id.tv_agency_name)
    private val truBrokerBadge: ImageView? = view.findViewById(R.id.tru_broker_badge)

    open fun bind(model: TruBrokerListingModel.BrokerModel) {
        ivAgentPhoto?.let {
            Glide.with(itemView.context).load(
                ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_240X180,
                    model.imageId
                )
            ).into(it)
        }
        tvAgentName?.text = model.name
        tvAgencyName?.text = model.agencyName
        truBrokerBadge?.visibility = if (model.isTruBroker) View.VISIBLE else View.GONE
    }
}
