/*
 * Gives AuthViewModel a concrete class that passes all six dependencies straight to it and
 * overrides nothing. The base behaviour therefore holds, including phone login reported as
 * disabled and the Facebook switch read from resources.
 */
package com.ixrotor.main.keycloak.ui.viewmodels

import android.app.Application
import com.ixrotor.main.keycloak.repositories.KeyCloakLoginRepository
import com.ixrotor.main.keycloak.utils.KeyCloakEventLogger
import com.ixrotor.main.managers.UserSessionManager
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.login.managers.FacebookManager

/**
 * The constructor parameters are plain parameters, not properties, because the base class holds
 * what it needs.
 */
class DefaultKeyCloakViewModel(  application: Application,
                                 keyCloakRepository: KeyCloakLoginRepository,
                                 facebookManager: FacebookManager,
                                 appUserManager: UserSessionManager,
                                 keyCloakEventLogger: KeyCloakEventLogger,
                                 emailAlertRepository: EmailAlertRepository) :
    AuthViewModel(application, keyCloakRepository, facebookManager, appUserManager, keyCloakEventLogger,emailAlertRepository)
