/*
 * Base quota view model that holds a QuotaCreditsInfo, created on first use, plus default answers
 * that subclasses override: an empty breakdown list, a live-data holder with no value, and a flag
 * that is off.
 */
package com.talrinia.pm.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.QuotaCreditsInfo;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.networking.models.api6.QuotaBreakdown;

import java.util.ArrayList;
import java.util.List;

public class QuotaViewModelBase extends BaseViewModel {

   protected QuotaCreditsInfo quotaInfoModel;
   protected UserDataInfo userDataInfo;
   protected MutableLiveData<Object> jsonObjectMutableLiveData;

   public QuotaViewModelBase(Application application) {
      super(application);
      jsonObjectMutableLiveData = new MutableLiveData<>();

   }

   /**
    * Returns a new empty list on every call, so anything added to it is not kept.
    */
   public List<QuotaBreakdown> getQuotaBreakdown() {
      return new ArrayList<>();
   }

   /**
    * Creates the model on first access. After setQuotaInfoModel(null), the next call builds a
    * fresh empty one.
    */
   public QuotaCreditsInfo getQuotaInfoModel() {

      if (quotaInfoModel == null) {
         quotaInfoModel = new QuotaCreditsInfo();
      }

      return quotaInfoModel;
   }

   /**
    * Ignores breakdownType and returns a new MutableLiveData with no value on each call.
    */
   public MutableLiveData loadQuotaBreakdownData(String breakdownType) {
      return new MutableLiveData();
   }

   /**
    * Discards its argument, so getQuotaBreakdown here still returns an empty list.
    */
   public void setQuotaBreakdown(List<QuotaBreakdown> quotaBreakdown) {
   }

   public void setQuotaInfoModel(QuotaCreditsInfo infoModel) {
      quotaInfoModel = infoModel;

   }

   public boolean isRecentHotCreditsUIChangesEnabled() {
      return false;
   }
}
