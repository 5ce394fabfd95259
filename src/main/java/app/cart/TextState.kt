/*
 * Holds a mutable string value that stays empty until a caller assigns it.
 */
package app.cart

class TextState {
    private var text: String = ""

    var value: String = ""
}
