/*
 * Event object that carries a single mutable view type string.
 */
package com.talrinia.browselisting.detail.events

class LinkedFloorPlanViewTypeEvent(var viewType:String)
