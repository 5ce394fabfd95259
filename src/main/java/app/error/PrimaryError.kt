/*
 * Throwable Error subclass that carries only a message and adds nothing.
 */
package app.error

class PrimaryError(detailMessage: String) : Error(detailMessage)
