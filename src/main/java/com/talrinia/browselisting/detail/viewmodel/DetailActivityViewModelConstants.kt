package com.talrinia.browselisting.detail.viewmodel

/**
 * Shared top-level constant. Any change affects every file that reads it, not just this class.
 */
const val DEFAULT_VALUE = -99
/**
 * The string value is identical to the constant's name, so renaming either side alone breaks any
 * lookup keyed on it.
 */
const val BIEnabledFromRemoteConfig = "BIEnabledFromRemoteConfig"
