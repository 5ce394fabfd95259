/*
 * Holds one previously applied filter value with its type, position and checked state.
 */
package com.talrinia.browselisting.model

import com.talrinia.browselisting.enums.PreviousAppliedFilterTypeEnum

data class PreviousAppliedFilter(val filter: String, val type: PreviousAppliedFilterTypeEnum,
                                 val position: Int = 0, var isChecked: Boolean = true)
