/*
 * Describes three onboarding screens, each holding resource ids for a title, an info text, a
 * positive button and a negative button, plus a step number from 1 to 3. Unlike the other enums
 * here, the fields are not final and have setters. Because enum constants are shared, a setter
 * call changes the value for every later reader in the process.
 */
package com.talrinia.browselisting.enums;

import com.talrinia.browselisting.R;

public enum CommuteBasedSearchOnboarding {

    /**
     * Every constant passes -1 as the negative button id, which is not a valid resource id, so
     * callers should check it before resolving it.
     */
    FILTER_ONBOARDING_A(
            R.string.filter_onboarding_a_title,
            R.string.filter_onboarding_a_info,
            R.string.STR_NEXT,
            -1,
            1
    ),

    FILTER_ONBOARDING_B(
            R.string.filter_onboarding_b_title,
            R.string.filter_onboarding_b_info,
            R.string.done_str,
            -1,
            2
    ),

    COMMUTE_RESULT_ONBOARDING(
            R.string.commute_search_result_onboarding_title,
            R.string.commute_search_result_onboarding_info,
            R.string.done_str,
            -1,
            3
    );


    private int titleResId;
    private int infoResId;
    private int positiveButtonResId;
    private int negativeButtonResId;
    /**
     * Steps run 1, 2, 3 in declaration order, so the step equals ordinal() + 1 unless setStep
     * changes it.
     */
    private int step;

    CommuteBasedSearchOnboarding(int titleResId, int infoResId, int positiveButtonResId, int negativeButtonResId, int step) {
        this.titleResId = titleResId;
        this.infoResId = infoResId;
        this.positiveButtonResId = positiveButtonResId;
        this.negativeButtonResId = negativeButtonResId;
        this.step = step;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getInfoResId() {
        return infoResId;
    }

    public void setInfoResId(int infoResId) {
        this.infoResId = infoResId;
    }

    public int getPositiveButtonResId() {
        return positiveButtonResId;
    }

    public void setPositiveButtonResId(int positiveButtonResId) {
        this.positiveButtonResId = positiveButtonResId;
    }

    public int getNegativeButtonResId() {
        return negativeButtonResId;
    }

    public void setNegativeButtonResId(int negativeButtonResId) {
        this.negativeButtonResId = negativeButtonResId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
