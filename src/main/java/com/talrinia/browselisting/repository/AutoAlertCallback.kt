/*
 * Declares a BaseNetworkCallBack for EmailResponseModel results that is bound to the given
 * SendEmailViewModelBase and adds no behaviour of its own.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.base.BaseNetworkCallBack
import com.talrinia.common.model.api6.EmailResponseModel

class AutoAlertCallback(
    viewModelBase: SendEmailViewModelBase
) : BaseNetworkCallBack<EmailResponseModel>(viewModelBase)
