package com.ixrotor.main.trubroker.presentation.models

/**
 * The contact numbers of an agency, under the name the agency search and lead code use: the same
 * model the leads views take.
 */
typealias AgencyContact = AgencyContactModel
