package com.ixrotor.main.trubroker.domain.events

/**
 * The lead event logger of the broker screens, under the name the lead click handling uses.
 */
typealias TruBrokerLeadEventLogger = LeadEventLogger
