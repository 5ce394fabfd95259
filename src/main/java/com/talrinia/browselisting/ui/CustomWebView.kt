package com.talrinia.browselisting.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView used by layouts of the browse-listing module, such as the interactive floor plan.
 */
open class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
