/*
 * Wraps the insetter library so a view's margin or padding grows by the status bar, navigation bar
 * and keyboard insets chosen by the flags.
 */
package com.talrinia.common.util

import android.view.View

import dev.chrisbanes.insetter.applyInsetter

object InsetHelper {

    fun applyInsetMargin(view: View?, statusBar: Boolean, navigationBar: Boolean, ime: Boolean = false, consume: Boolean = false) {

        // A null view does nothing.
        view?.apply {
            applyInsetter {
                type(ime, navigationBar, statusBar) {
                    margin()
                }
                consume(consume)
            }
        }

    }

    /**
     * Unlike applyInsetMargin, consume has no default here and must always be passed.
     */
    fun applyInsetPadding(view: View?, statusBar: Boolean, navigationBar: Boolean, ime: Boolean = false, consume: Boolean) {

        view?.apply {
            applyInsetter {
                type(ime, navigationBar, statusBar) {
                    padding()
                }
                consume(consume)
            }
        }
    }
}
