/*
 * Quota view model that keeps the list passed to setQuotaBreakdown and returns it from
 * getQuotaBreakdown. Several other members return fixed values or new empty objects.
 */
package com.talrinia.pm.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.model.UserDetail;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.networking.models.api6.QuotaBreakdown;
import com.ixrotor.main.views.activities.StaticInformationPageActivityRevision1;

import java.util.List;

public class QuotaViewModelRevision2 extends QuotaViewModelBase {

    public boolean userQuotaCreditsCallSuccessful = false;
    /**
     * Starts as null, so unlike in the base class, getQuotaBreakdown returns null until
     * setQuotaBreakdown is called.
     */
    private List<QuotaBreakdown> quotaBreakdown;

    public QuotaViewModelRevision2(Application application) {
        super(application);
    }

    /**
     * Returns a new UserDataInfo on each call, not the inherited userDataInfo field.
     */
    public UserDataInfo getLoginUser() {
        return new UserDataInfo();
    }

    @Override
    public void setQuotaBreakdown(List<QuotaBreakdown> quotaBreakdown) {
        this.quotaBreakdown = quotaBreakdown;
    }

    public boolean getIsShowInfoIcon() {
        return false;
    }

    public LiveData<Object> getUserQuotaCredits() {
        return new MutableLiveData<>();
    }

    public void updateUserData(UserDetail userDetail) {
    }

    /**
     * Only makes the bar visible and skips a null bar; nothing in this class hides it again.
     */
    public void showloader(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public boolean isPremium() {
        return false;
    }

    /**
     * Sets the inherited field to null, so any later read of jsonObjectMutableLiveData must check
     * for null.
     */
    public void resetJsonObjectForQuotaInfo() {
        jsonObjectMutableLiveData = null;
    }

    @Override
    public List<QuotaBreakdown> getQuotaBreakdown() {
        return quotaBreakdown;
    }

    @Override
    public MutableLiveData loadQuotaBreakdownData(String breakdownType) {
        // Returns null rather than live data, so callers must check the result before observing
        // it.
        return null;
    }

    public void openStaticInformationPageActivity(Activity activity, int requestCode) {
        StaticInformationPageActivityRevision1.openForResult(activity, requestCode);
    }
}
