/*
 * Adapts the shared registration flow for this app with constant answers to the parent's hooks.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.KeyCloakRepository
import com.talrinia.login.viewmodels.RegisterViewModel

class AppRegisterViewModel(
    application: Application,
    authRepository: AuthRepository,
    var firebaseEventsRepository: AnalyticsEventLogger,
    val appUserManager: UserSessionManager,
    keyCloakRepository: KeyCloakRepository
) : RegisterViewModel(
    application, authRepository, keyCloakRepository
) {
    /**
     * Both hooks return false and never depend on any state, so phone and role inputs are switched
     * off.
     */
    override fun showPhoneInput(): Boolean = false
    override fun showRoleInput(): Boolean = false
    /**
     * A getter with no backing field that returns true on every read.
     */
    val isLoaderHidden: Boolean
        get() = true
}
