package com.ixrotor.main.views.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.main.viewmodels.HomeViewModel
import com.talrinia.common.base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson

/**
 * Base of the home tab. It holds the collapsing header's views and the values its scroll
 * animation works with; subclasses inflate their own header into appBar and look the views up
 * in initCommonHeaderViews.
 */
abstract class BaseHomeFragment : BaseFragment<HomeViewModel, ViewDataBinding>() {

    var homeRootLayout: ViewGroup? = null
    var appBar: AppBarLayout? = null
    var homeSectionRv: RecyclerView? = null
    var toolbarBackground: View? = null

    var imgCenter: ImageView? = null
    var collapseToolbar: CollapsingToolbarLayout? = null
    var drawerToggleHome: ImageView? = null
    var searchViewButton: FrameLayout? = null
    var toolbar: Toolbar? = null
    var bottomContainer: View? = null
    var buyRentRg: RadioGroup? = null
    var rentRb: RadioButton? = null
    var buyRb: RadioButton? = null
    var offplanRb: RadioButton? = null
    var icBuildings: ImageView? = null

    // Values of the header's collapse animation, filled once the header is laid out.
    var previousScroll = 0f
    var previousOffset = 0f
    var startPadding = 0
    var endPadding = 0
    var topBottomPadding = 0
    var actualHeight = 0
    var heightDiff = 0
    var elevation = 0f

    val gson = Gson()

    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    /** Looks up the header views shared by every home header layout. */
    abstract fun initCommonHeaderViews(view: View)

    /** Inflates the header into appBar and returns its root view. */
    abstract fun initHeader(): View
}
