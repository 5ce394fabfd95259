/*
 * Collects named pass/fail results in validationMap and reports the model valid only when no entry
 * is false.
 */
package com.talrinia.common.model;

import androidx.databinding.BaseObservable;

import java.util.HashMap;
import java.util.Map;

public class BaseValidationModel extends BaseObservable {

    protected HashMap<String, Boolean> validationMap = new HashMap<>();


    public boolean isValid() {
        for (Map.Entry<String, Boolean> entry : validationMap.entrySet()) {
            if (!entry.getValue())
                return false;
        }

        return true;
    }

    /**
     * Clearing leaves isValid() returning true until new results are added.
     */
    public void validate() {
        validationMap.clear();
    }

}
