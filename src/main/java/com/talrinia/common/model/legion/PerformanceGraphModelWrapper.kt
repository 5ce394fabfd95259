/*
 * Wraps a list of per-ad graph models in a single object.
 */
package com.talrinia.common.model.legion

import java.util.ArrayList

class PerformanceGraphModelWrapper (val graphList: ArrayList<PerformanceGraphModel>)
