/*
 * Throwable Error subclass that carries only a message and adds nothing.
 */
package app.error

class TertiaryError(detailMessage: String) : Error(detailMessage)
