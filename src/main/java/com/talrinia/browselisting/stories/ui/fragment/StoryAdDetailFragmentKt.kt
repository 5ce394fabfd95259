/*
 * Declares one private top-level constant, visible only inside this file.
 */
package com.talrinia.browselisting.stories.ui.fragment

private const val POP_UP_WINDOW_Y_OFFSET = -10
