/*
 * Holds mortgage-calculator state for a screen: a custom-mode flag, a lazily created
 * MortgageModel, and fixed limits and a link taken from ADCBConstants. getMortgageModel builds the
 * model on first use from the current custom flag, then sets its price unit from the selected
 * currency, whose title is chosen by the language taken from the preference handler. Later calls
 * return the cached model. getSchemeSubItems supplies a fixed list of tagged scheme items, and
 * getItemsAgainstId filters such a list by tag.
 */
package com.talrinia.browselisting.detail.viewmodel;

import android.app.Application;
import android.content.Context;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.constants.ADCBConstants;
import com.talrinia.browselisting.detail.model.MortgageModel;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.model.SchemeItemModel;
import com.talrinia.common.util.Configuration;

import java.util.ArrayList;
import java.util.List;

public class MortgageViewModel extends BaseViewModel {

    /**
     * Read only when the model is first created; changing it afterwards does not alter an already
     * cached model.
     */
    private boolean isCustomMortgage = false;

    protected MortgageModel mortgageModel;

    public MortgageViewModel(Application application) {
        super(application);
    }


    public String getApplyLoanURL() {
        return ADCBConstants.WEB_VIEW_URL;
    }

    public int getCustomMaxLoanPeriod() {
        return ADCBConstants.LOAN_PEROID_MAX;
    }

    /**
     * Returns a new list of the items whose tag equals itemId, in input order; an empty input
     * gives an empty list. With the list from getSchemeSubItems, itemId 2 yields the three tier
     * items.
     */
    public List<SchemeItemModel> getItemsAgainstId(List<SchemeItemModel> items, int itemId) {


        List<SchemeItemModel> schemeItemsList = new ArrayList<>();
        for (SchemeItemModel item : items) {
            if (item.getTag() == itemId) {
                schemeItemsList.add(item);
            }
        }
        return schemeItemsList;

    }

    public int getMaxDownPayment() {
        return ADCBConstants.DOWNPAYMENT_MAX;
    }

    public MortgageModel getMortgageModel() {
        if (mortgageModel == null) {
            mortgageModel = getMortgageModel(getApplication());
        }
        return mortgageModel;
    }

    public ArrayList<SchemeItemModel> getSchemeSubItems(Context context) {
        ArrayList<SchemeItemModel> schemeItems = new ArrayList<>();

        // tag 1: employment type rates, tag 2: tiers
        schemeItems.add(new SchemeItemModel(1, context.getResources().getString(R.string.txt_scheme_item_salaried_individual), 12.470000267028809));
        schemeItems.add(new SchemeItemModel(1, context.getResources().getString(R.string.txt_scheme_item_self_employed), 13.220000267028809));
        schemeItems.add(new SchemeItemModel(2, context.getResources().getString(R.string.txt_scheme_tier_1), 3.0));
        schemeItems.add(new SchemeItemModel(2, context.getResources().getString(R.string.txt_scheme_tier_2), 5.0));
        schemeItems.add(new SchemeItemModel(2, context.getResources().getString(R.string.txt_scheme_tier_3), 7.0));


        return schemeItems;
    }

    public boolean isCustomMortgage() {
        return isCustomMortgage;
    }

    public void setCustomMortgageCalculator(boolean custom) {
        isCustomMortgage = custom;
    }

    public boolean shouldDisableInterestOnCustomMortgage() {
        return true;
    }

    /**
     * Reads the base-class currency repository and preference handler on first creation, so it
     * must not be called before member injection has set them.
     */
    public MortgageModel getMortgageModel(Context context) {
        if (mortgageModel == null) {
            mortgageModel = new MortgageModel(getApplication(), isCustomMortgage);

            String currencyTitle = currencyRepository.getSelectedCurrencyUnit().getCurrencyTitle(Configuration.getLanguageEnum(getPreferenceHandler()));
            mortgageModel.setPriceUnit(currencyTitle);
        }
        return mortgageModel;
    }

}
