package com.talrinia.browselisting.leadsButtonModule

import com.talrinia.browselisting.communication.CommunicationEnums
import com.talrinia.browselisting.communication.CommunicationModel
import com.talrinia.common.model.PropertyInfo

/**
 * One lead to report: the channel used, the listing and the number the user picked (null when no
 * number was chosen in a dialog).
 */
class SingleLeadData(
    val channel: CommunicationEnums,
    val propertyInfo: PropertyInfo?,
    val model: CommunicationModel?
)
