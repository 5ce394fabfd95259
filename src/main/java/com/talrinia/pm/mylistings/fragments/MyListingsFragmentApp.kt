package com.talrinia.pm.mylistings.fragments

import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModelApp

/**
 * The app's my-listings screen, backed by MyListingsViewModelApp.
 */
class MyListingsFragmentApp : MyListingsFragment<MyListingsViewModelApp>() {

    override fun getViewModel(): Class<MyListingsViewModelApp> = MyListingsViewModelApp::class.java
}
