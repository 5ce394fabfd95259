/*
 * Specialises the mortgage activity base. It supplies the web view fragment that shows mortgage
 * content, reports its own class back to the base, and fetches a MainViewModel from the inherited
 * factory once the base onCreate has finished.
 */
package com.ixrotor.main.detail.ui.detailrevision2

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityBase
import com.talrinia.common.base.BaseWebViewFragment

class MortgageActivityApp: MortgageActivityBase()
{
    private lateinit var appBaseViewModel: MainViewModel

    override fun getWebContentHolderFragment(
        urlToLoad: String,
        title: String?
    ): BaseWebViewFragment<*, *>
    {
        // An empty or null title falls back to the mortgage title string resource, so the fragment
        // always receives a non-empty title.
        return MortgageWebViewFragmentApp.getInstance(urlToLoad, if (TextUtils.isEmpty(title)) getString(R.string.title_mortgage_str) else title)
    }

    override fun getMortgageClass(): Class<out MortgageActivityBase>
    {
        return MortgageActivityApp::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Kept after super.onCreate; appBaseViewModel is lateinit, so reading it before this line
        // throws.
        appBaseViewModel = ViewModelProviders.of(this@MortgageActivityApp, viewModelFactory).get(MainViewModel::class.java)
    }
}
