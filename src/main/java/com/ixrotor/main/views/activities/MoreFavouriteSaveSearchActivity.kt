/*
 * MoreFavouriteSaveSearchActivity hosts a FavouritesAndSavedFragment, opened on the tab named by
 * the default_tab extra. When a started activity returns RESULT_OK with a refresh extra equal to
 * either tab's position, it refreshes that fragment and sets viewModel.shouldUpdateHome. On back,
 * if that flag and the bottom-nav check both hold, it returns RESULT_OK with updatehomesavesearch
 * true to its caller.
 */
package com.ixrotor.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.ixrotor.main.browselisting.ui.FavouritesAndSavedFragment
import com.ixrotor.main.viewmodels.SavedTabViewModel2
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.common.base.BaseActivity
import com.talrinia.login.R

class MoreFavouriteSaveSearchActivity :
    BaseActivity<SavedTabViewModel2, ViewDataBinding>() {

    /**
     * Resolved lazily on first use, which is in onCreate after super.onCreate.
     */
    private val fragmentContainer by lazy { findViewById<View>(R.id.fragment_container) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With null data, the safe call yields null, which never equals a tab position, so no
        // refresh happens.
        if (resultCode == RESULT_OK && (data?.getIntExtra(
                SHOULD_REFRESH_FAV_SAVE_SEARCH,
                -1
            ) == FavouriteSavedTabsEnum.SAVED_SEARCHES.getPosition()
                    || data?.getIntExtra(
                SHOULD_REFRESH_FAV_SAVE_SEARCH,
                -1
            ) == FavouriteSavedTabsEnum.FAVOURITE.getPosition())
        ) {
            viewModel.shouldUpdateHome = true
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container)

            // The refresh is skipped if the container holds any other fragment type.
            if (fragment is FavouritesAndSavedFragment)
                fragment.refreshData()
        }
    }

    override fun onBackPressed() {
        // Both checks are required; otherwise the default back handling runs and no result is set
        // here.
        if (viewModel.isTruEstimateBottomNavEnabled() && viewModel.shouldUpdateHome) {
            val intent = Intent()
            intent.putExtra("updatehomesavesearch", true)
            setResult(RESULT_OK, intent)
            finish()
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val SHOULD_REFRESH_FAV_SAVE_SEARCH = "should_refresh_fav_save_search"
    }

    override fun getFirebaseScreenName(): String = ""

    override fun getLayoutRes(): Int = com.bayut.bayuteg.R.layout.activity_favourites_save_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is missing or of another type, and that null is
        // still put into the fragment's arguments.
        val type = intent.getSerializableExtra("default_tab") as? FavouriteSavedTabsEnum

        // add() runs only on first creation; after recreation the fragment restored by the
        // fragment manager is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                fragmentContainer.id,
                FavouritesAndSavedFragment().apply {
                    arguments = bundleOf("default_tab" to type)
                })
                .commit()
        }
    }

    override fun getViewModel(): Class<SavedTabViewModel2> = SavedTabViewModel2::class.java
}
