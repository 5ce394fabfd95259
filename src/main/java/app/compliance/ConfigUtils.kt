/*
 * Two helpers derive configuration strings: an app id that is rejected when blank and suffixed for
 * debug, and a fixed SDK host for each data center.
 */
package app.compliance

import app.api.DataCenter

fun buildAppId(appId: String, isDebugEnabled: Boolean): String {
    if (appId.isBlank()) {
        throw IllegalStateException("App-id cannot be blank.")
    }
    // For example, "abc" with debug on gives "abc_DEBUG", and with debug off gives "abc".
    return if (isDebugEnabled) "${appId}_DEBUG" else appId
}

fun getDataCenterUrl(dataCenter: DataCenter, isNaturalUrl: Boolean): String {
    return when (dataCenter) {
        DataCenter.DATA_CENTER_1 -> "sdk-01.moengage.com"
        DataCenter.DATA_CENTER_2 -> "sdk-02.moengage.com"
        DataCenter.DATA_CENTER_3 -> "sdk-03.moengage.com"
        DataCenter.DATA_CENTER_4 -> "sdk-04.moengage.com"
        DataCenter.DATA_CENTER_5 -> "sdk-05.moengage.com"
        DataCenter.DATA_CENTER_6 -> "sdk-06.moengage.com"
    }
}
