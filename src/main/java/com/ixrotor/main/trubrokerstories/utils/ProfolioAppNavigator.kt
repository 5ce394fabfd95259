/*
 * Checks whether a fixed companion app is installed, shows a bottom sheet told that result, and on
 * the sheet's click either launches the app or opens its store listing. The check runs once,
 * before the sheet is built, so the click acts on that captured result even if the app is
 * installed or removed while the sheet is open.
 */
package com.ixrotor.main.trubrokerstories.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet.AddStoriesBottomSheetDialog

object ProfolioAppNavigator {

    private const val PROFOLIO_PACKAGE_NAME = "com.bayut.bayutpro"

    /**
     * Returns true when the package manager knows the package; a NameNotFoundException means it is
     * absent.
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Does nothing when the package has no launch intent, so the click then has no visible effect.
     */
    private fun openApp(context: Context, packageName: String) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        }
    }

    /**
     * Targets the store app directly through setPackage; if it cannot be started, the exception is
     * swallowed.
     */
    private fun openPlayStorePage(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
                setPackage("com.android.vending")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures to open the store page are ignored
        }
    }

    /**
     * Handles showing the bottom sheet and decides what to do based on app installation and click.
     */
    fun handleProfolioAppNavigation(
        context: Context,
        isStoryViewNeeded: Boolean = false,
    ) {
        val isInstalled = isAppInstalled(context, PROFOLIO_PACKAGE_NAME)

        val bottomSheet = AddStoriesBottomSheetDialog(context, isInstalled, isStoryViewNeeded)

        // Set up the bottom sheet listener
        bottomSheet.onClickListener = {
            if (isInstalled) {
                openApp(context, PROFOLIO_PACKAGE_NAME)
            } else {
                openPlayStorePage(context, PROFOLIO_PACKAGE_NAME)
            }
        }

        bottomSheet.show()
    }
}
