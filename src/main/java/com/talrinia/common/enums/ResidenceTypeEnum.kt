/*
 * Residence type options whose id differs from their position, for example ALL with id 2 and
 * position 0, plus a lookup from a key.
 */
package com.talrinia.common.enums

import app.res.ResourceIds

enum class ResidenceTypeEnum(var id: Int, var value: String, var displayText:Int, val position:Int) {
    ALL(2, "open-to-all",ResourceIds.openToAll,0),
    FAMILY(1, "family",ResourceIds.family,1),
    SINGLES(3, "singles",ResourceIds.singles,2);

    companion object {
        /**
         * Any unmatched key returns SINGLES.
         */
        fun getEnumFromKey(key: String): ResidenceTypeEnum {
            return when (key) {
                "open-to-all" -> ALL
                "family" -> FAMILY
                else -> SINGLES
            }
        }
    }
}
