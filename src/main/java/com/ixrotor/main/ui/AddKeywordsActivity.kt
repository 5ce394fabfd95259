/*
 * Gives the keywords screen base its view model type, opts out of view binding, and supplies a
 * snackbar anchored to the button container with an info text and a dismiss action.
 */
package com.ixrotor.main.ui

import android.view.View
import com.ixrotor.main.viewmodels.KeywordsViewModel
import com.talrinia.browselisting.ui.AddKeywordsActivityBase
import com.talrinia.common.ui.SnackBarFactory
import com.talrinia.login.R

class AddKeywordsActivity: AddKeywordsActivityBase<KeywordsViewModel>() {

  /**
   * Built on the first getSnackBar call; if the container is missing then, null is cached for
   * later calls.
   */
  private val keywordsSnackBar: SnackBarFactory? by lazy {
    findViewById<View?>(R.id.ll_button_container)?.let {
      SnackBarFactory.make(
        it,
        R.id.ll_button_container
      ).setText(
        getString(com.bayut.bayuteg.R.string.keywords_snack_info)
      ).setAction(
        getString(
          com.talrinia.login.R.string.dismiss
        )
      )
    }
  }

  override fun getSnackBar(): SnackBarFactory? = keywordsSnackBar

  override fun getViewModel(): Class<KeywordsViewModel> = KeywordsViewModel::class.java

  override fun isToNotUseViewBinding(): Boolean = true
}
