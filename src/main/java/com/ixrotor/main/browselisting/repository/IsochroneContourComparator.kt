/*
 * Orders isochrones by ascending contour using compareValues, and IsochroneResponseCallback sorts
 * with it.
 */
package com.ixrotor.main.browselisting.repository

import com.talrinia.common.model.Isochrone

class IsochroneContourComparator : Comparator<Isochrone> {
    override fun compare(o1: Isochrone, o2: Isochrone): Int {
        return compareValues(o1.contour, o2.contour)
    }

}
