package com.talrinia.purchases.scenes.buyquota.ui.activities

/**
 * Step of the purchase flow. STEP_2 follows an OK return from request code 333.
 */
enum class QuotaPurchaseStep {
    STEP_1, STEP_2
}
