/*
 * Holds an agent's ids, name, slug, profile image id, agency fields and a BrokerContactModel;
 * data-class equality compares every field.
 */
package com.talrinia.browselisting.trubrokerstories.data.model

import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel

data class Agent(
    val id: String,
    val externalId: String,
    val name: String,
    val slug: String,
    val profileImageId: String,
    val agencyExternalId: String,
    val agencyName: String,
    val contactModel: BrokerContactModel
)
