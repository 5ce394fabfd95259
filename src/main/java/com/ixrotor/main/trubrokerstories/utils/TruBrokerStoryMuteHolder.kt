package com.ixrotor.main.trubrokerstories.utils

/**
 * The stories' mute state, under the name the mute collector uses.
 */
typealias TruBrokerStoryMuteHolder = StorySoundState
