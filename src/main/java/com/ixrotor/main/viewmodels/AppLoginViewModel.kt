/*
 * Wires this app's login screen into the shared LoginViewModel and adds the favourites,
 * user-session and analytics dependencies on top of the four that the parent receives.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.login.managers.FacebookManager
import com.talrinia.login.managers.GoogleSDKManager
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.viewmodels.LoginViewModel

/**
 * Adds no behaviour of its own, and its three extra constructor properties are public so callers
 * can reach them directly.
 */
class AppLoginViewModel(
    application: Application,
    authRepository: AuthRepository,
    facebookManager: FacebookManager,
    googleSDKManager: GoogleSDKManager,
    var favouritesRepository: FavouritesRepository,
    val appUserManager: UserSessionManager,
    var firebaseEventsRepository: AnalyticsEventLogger
) : LoginViewModel(
    application, authRepository, facebookManager, googleSDKManager
)
