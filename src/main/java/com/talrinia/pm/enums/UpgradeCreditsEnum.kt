/*
 * Describes the upgrade-credit options and the states of their action button as enum entries built
 * from resource IDs. Two kinds of entry share one constructor. The six credit entries fill the
 * type, key, style, text and package fields by position. The CREDIT_ACTION_ entries set only the
 * three action fields by name. Reading a credit field from an action entry therefore yields 0 or
 * null, and the reverse likewise.
 */
package com.talrinia.pm.enums

import com.talrinia.pm.R

/**
 * Every parameter is a var, so each entry is one shared instance whose fields can be reassigned at
 * runtime, and every reader sees the change. Fields other than apiKey and packageValue are Android
 * resource IDs, where 0 means unset.
 */
enum class UpgradeCreditsEnum(
    var creditType: Int = 0,
    var apiKey: String? = null,
    var creditTypeBackground: Int = 0,
    var txtColor: Int = 0,
    var title: Int = 0,
    var desc: Int = 0,
    var creditAvailable: Int = 0,
    var actionText: Int = 0,
    var actionTypeBackground: Int = 0,
    var actionTxtColor: Int = 0,
    var packageValue: Int = 0
) {
    /**
     * Positional arguments fill creditType through creditAvailable in order, and the action fields
     * stay 0. packageValue runs from 1 to 5 across the credit entries that set it.
     */
    CREDIT_SUPER_HOT(
        R.string.STR_SUPER_HOT,
        UpgradeCreditsEnumKt.getAPI_KEY_SUPERHOT(),
        R.drawable.bg_package_superhot_rev_2,
        R.color.white,
        R.string.str_apply_super_hot_credit,
        R.string.str_sell_property_faster_super_hot,
        R.string.property_action_lbl_credits_available,
        packageValue = 1
    ),
    CREDIT_HOT(
        R.string.STR_HOT,
        UpgradeCreditsEnumKt.getAPI_KEY_HOT(),
        R.drawable.bg_package_hot_rev_2,
        R.color.color_txt_error,
        R.string.str_apply_hot_credit,
        R.string.str_sell_property_faster_hot,
        R.string.property_action_lbl_credits_available,
        packageValue = 2
    ),
    CREDIT_REFRESH(
        R.string.STR_REFRESH,
        UpgradeCreditsEnumKt.getAPI_KEY_REFRESH(),
        R.drawable.bg_package_refresh_rev_2,
        R.color.color_txt_refresh,
        R.string.str_apply_refresh_credit,
        R.string.str_sell_property_faster_refresh,
        R.string.property_action_lbl_credits_available,
        packageValue = 3
    ),
    /**
     * Unlike the other credit entries, CREDIT_STORY passes a null apiKey and leaves packageValue
     * at its default of 0.
     */
    CREDIT_STORY(
        R.string.str_stories,
        null,
        R.drawable.bg_gradient_ad_story,
        R.color.white,
        R.string.str_apply_story_credit,
        R.string.str_make_property_discoverable,
        R.string.property_action_lbl_credits_available
    ),
    /**
     * Photography and videography get their apiKey from the same getter, so packageValue (4 versus
     * 5) and their resources are what tell them apart.
     */
    CREDIT_PHOTOGRAPHY(
        R.string.lbl_photography,
        UpgradeCreditsEnumKt.getAPI_KEY_VERIFIED_CREDITS(),
        R.drawable.bg_photography,
        R.color.white,
        R.string.lbl_apply_photography,
        R.string.lbl_photography_description,
        R.string.property_action_lbl_credits_available,
        packageValue = 4
    ),
    CREDIT_VIDEOGRAPHY(
        R.string.lbl_videography,
        UpgradeCreditsEnumKt.getAPI_KEY_VERIFIED_CREDITS(),
        R.drawable.bg_videography,
        R.color.white,
        R.string.lbl_apply_videography,
        R.string.lbl_videography_description,
        R.string.property_action_lbl_credits_available,
        packageValue = 5
    ),
    /**
     * APPLY and POST_STORY share background and text color. APPLY and DISABLED share a label but
     * differ in background and color.
     */
    CREDIT_ACTION_APPLY(
        actionText = R.string.str_apply,
        actionTypeBackground = R.drawable.bg_upgrade_credit_action,
        actionTxtColor = R.color.white
    ),
    CREDIT_ACTION_DISABLED(
        actionText = R.string.str_apply,
        actionTypeBackground = R.drawable.bg_upgrade_credit_action_applied,
        actionTxtColor = R.color.color_txt_grey_indication
    ),
    /**
     * APPLIED and REQUESTED reuse DISABLED's background and grey text and differ from it only in
     * label.
     */
    CREDIT_ACTION_APPLIED(
        actionText = R.string.str_applied,
        actionTypeBackground = R.drawable.bg_upgrade_credit_action_applied,
        actionTxtColor = R.color.color_txt_grey_indication
    ),
    CREDIT_ACTION_REQUESTED(
        actionText = R.string.str_requested,
        actionTypeBackground = R.drawable.bg_upgrade_credit_action_applied,
        actionTxtColor = R.color.color_txt_grey_indication
    ),
    /**
     * BUY_NOW and VIEW_STORY share background and text color and differ only in label.
     */
    CREDIT_ACTION_BUY_NOW(
        actionText = R.string.str_buy_credits,
        actionTypeBackground = R.drawable.bg_upgrde_credit_buy,
        actionTxtColor = R.color.color_cta_1
    ),
    CREDIT_ACTION_VIEW_STORY(
        actionText = R.string.str_view_story,
        actionTypeBackground = R.drawable.bg_upgrde_credit_buy,
        actionTxtColor = R.color.color_cta_1
    ),
    CREDIT_ACTION_POST_STORY(
        actionText = R.string.str_post,
        actionTypeBackground = R.drawable.bg_upgrade_credit_action,
        actionTxtColor = R.color.white
    );
}
