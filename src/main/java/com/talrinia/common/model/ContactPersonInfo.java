/*
 * Plain holder for an agency name and a person name, with no validation, parceling or binding
 * notification.
 */
package com.talrinia.common.model;

public class ContactPersonInfo {


    private String agencyName;
    private String personName;

    public String getAgencyName() {
        return agencyName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }


}
