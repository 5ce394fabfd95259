/*
 * Builds the mortgage web view fragment. getInstance stores the URL and title in the argument
 * bundle under the keys url_to_load and title. The overrides give the base class the mortgage
 * activity class, the plain web view view model and the layout to inflate.
 */
package com.ixrotor.main.detail.ui.detailrevision2

import android.os.Bundle
import com.bayut.bayuteg.R
import com.talrinia.browselisting.detail.ui.activity.MortgageWebViewFragmentBase
import com.talrinia.common.viewmodel.BaseWebViewViewModel

class MortgageWebViewFragmentApp: MortgageWebViewFragmentBase<BaseWebViewViewModel>()
{
    companion object
    {
        fun getInstance(urlToLoad: String?, title: String?): MortgageWebViewFragmentApp
        {
            val fragment = MortgageWebViewFragmentApp()
            val bundle = Bundle()
            bundle.putString("url_to_load", urlToLoad)
            bundle.putString("title", title)
            // Arguments set through the bundle survive fragment recreation by the framework,
            // unlike constructor parameters.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getMortgageClasss(): Class<out MortgageActivityApp>
    {
        return MortgageActivityApp::class.java
    }

    override fun getViewModel(): Class<BaseWebViewViewModel>
    {
        return BaseWebViewViewModel::class.java
    }

    override fun getLayoutRes(): Int
    {
        return R.layout.fragment_mortgage_web
    }
}
