/*
 * Adds no behaviour of its own and passes the application and both repositories straight to
 * ForgotPasswordViewModel, so all of its logic lives in that base class.
 */
package com.ixrotor.main.viewmodels

import android.app.Application
import com.talrinia.login.repositories.AuthRepository
import com.talrinia.login.repositories.KeyCloakRepository
import com.talrinia.login.viewmodels.ForgotPasswordViewModel

class ConsumerForgotPasswordViewModel(application: Application,authRepository: AuthRepository, keyCloakRepository: KeyCloakRepository): ForgotPasswordViewModel(application, authRepository, keyCloakRepository)
