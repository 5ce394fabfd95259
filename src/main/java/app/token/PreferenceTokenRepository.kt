/*
 * Implements TokenRepository by forwarding each call to CoreFacade.instance with the held context
 * and SDK instance, keeping no state of its own.
 */
package app.token

import android.content.Context
import app.compliance.CoreFacade
import app.config.model.SdkInstance

internal class PreferenceTokenRepository internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : TokenRepository {

    override fun getToken() =
        CoreFacade.instance.getUserProfile(context, sdkInstance).token

    override fun getRegistration() =
        CoreFacade.instance.getSdkState(context, sdkInstance)

    override fun isRegistered() =
        CoreFacade.instance.isStorageAndApiEnabled(context, sdkInstance)

    /**
     * The token is saved under the fixed key registration_id.
     */
    override fun saveToken(token: String) = CoreFacade.instance.saveToken(
        context,
        sdkInstance,
        "registration_id",
        token
    )
}
