/*
 * Plain Exception subclass that carries only the message passed to its constructor.
 */
package com.talrinia.browselisting.detail

class AreaUnitNotFoundException(message: String) : Exception(message)
