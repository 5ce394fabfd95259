package com.talrinia.browselisting.repository

import com.talrinia.common.model.api7.NearbyData

/** The nearby places returned for one place type around a location. */
typealias NearbyDataList = List<NearbyData>
