/*
 * A view model for reporting a listing. It lazily builds a SendReportAdsModel and forwards a
 * report to ListingRepository. The repository is handed this view model and the shared _message
 * holder, so the results reach observers of message.
 */
package com.talrinia.browselisting.detail.reportproperty.viewmodel;

import com.talrinia.common.model.Resource;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.PropertyInfo;

public class SendReportAdViewModel extends BaseViewModel {

    protected ListingRepository listingRepository;
    public PropertyInfo propertyInfo;
    public String resultSource = "";
    public String isFromWeb ="";
    private SendReportAdsModel sendReportAdsModel;
    protected MutableLiveData _message = new MutableLiveData();
    public LiveData<Resource<String>> message = _message;




    public SendReportAdViewModel(Application application) {
        super(application);
    }


    public SendReportAdsModel getSendReportAdsModel() {
        if (sendReportAdsModel == null) {
            sendReportAdsModel = new SendReportAdsModel(getApplication());
        }
        return sendReportAdsModel;
    }

    // The phone argument is not passed on to the repository.
    public MutableLiveData sendReport(String id, String userName,
                                      String useremail, String userphone, String reason,
                                      String additionalinfo) {
        // listingRepository is set only by the members injector after construction, so injection
        // must run before this call. The repository receives reason before id, which is not this
        // method's parameter order.
        return listingRepository.sendReport(this, _message,
                userName, useremail,
                reason, id,
                additionalinfo);
    }


}
