// Stands in for com.moengage.core.model.AppStatus (MoEngage SDK, not served).
package com.moengage.core.model

public enum class AppStatus {
    INSTALL,
    UPDATE
}
