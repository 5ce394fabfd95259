/*
 * Turns a listing's contact data into a DialogTitleModel for the picker dialogs, with one overload
 * for PropertyInfo and one for AdInfo. Each reads the contact name and the agency name, falling
 * back to empty strings when they are absent. It uses those names unless the formatter yields a
 * title for defaultTitle.
 */
package com.talrinia.browselisting.communication;

import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.StringUtils;

public class CommunicationHelper {
    /**
     * propertyInfo must be non-null, since it is read before any check. With a formatter, if
     * getTitleString returns null or defaultTitle is empty, the titles are the contact and agency
     * names; otherwise both titles become the same formatted string. Without a formatter,
     * defaultTitle is ignored.
     */
    public static DialogTitleModel getDialogTitleModel(String defaultTitle, PropertyInfo propertyInfo,
                                                       BaseStringResourceFormatter stringResourceFormatter)
    {
        DialogTitleModel dialogTitleModel = new DialogTitleModel();
        String contactName = propertyInfo.getContactName() != null ? propertyInfo.getContactName() : "";
        String agencyName = (propertyInfo.getAgency() != null && propertyInfo.getAgency().getName() != null) ? propertyInfo.getAgency().getName() : "";

        if(stringResourceFormatter != null) {
            // getTitleString is called before the emptiness test, so it receives defaultTitle as
            // given. Example: if the formatter returns null, contact "A" and agency "B" give
            // default title "A" and secondary title "B".
            dialogTitleModel.setDefaultTitle(stringResourceFormatter.getTitleString(defaultTitle) == null ||
                    StringUtils.isEmpty(defaultTitle) ? contactName : stringResourceFormatter.getTitleString(defaultTitle));
            dialogTitleModel.setSecondaryTitle(stringResourceFormatter.getTitleString(defaultTitle) == null ||
                    StringUtils.isEmpty(defaultTitle) ? agencyName : stringResourceFormatter.getTitleString(defaultTitle));
        } else {
            dialogTitleModel.setDefaultTitle(contactName);
            dialogTitleModel.setSecondaryTitle(agencyName);
        }

        return dialogTitleModel;
    }

    public static DialogTitleModel getDialogTitleModel(String defaultTitle, AdInfo propertyInfo,
                                                       BaseStringResourceFormatter stringResourceFormatter)
    {
        DialogTitleModel dialogTitleModel = new DialogTitleModel();
        // Same rules as the PropertyInfo overload, but the contact name comes from
        // getContactPerson.
        String contactName = propertyInfo.getContactPerson() != null ? propertyInfo.getContactPerson() : "";
        String agencyName = (propertyInfo.getAgency() != null && propertyInfo.getAgency().getName() != null) ? propertyInfo.getAgency().getName() : "";

        if(stringResourceFormatter != null) {
            dialogTitleModel.setDefaultTitle(stringResourceFormatter.getTitleString(defaultTitle) == null ||
                    StringUtils.isEmpty(defaultTitle) ? contactName : stringResourceFormatter.getTitleString(defaultTitle));
            dialogTitleModel.setSecondaryTitle(stringResourceFormatter.getTitleString(defaultTitle) == null ||
                    StringUtils.isEmpty(defaultTitle) ? agencyName : stringResourceFormatter.getTitleString(defaultTitle));
        } else {
            dialogTitleModel.setDefaultTitle(contactName);
            dialogTitleModel.setSecondaryTitle(agencyName);
        }

        return dialogTitleModel;
    }
}
