/*
 * Turns a listing's contact response into labelled phone entries for calling and messaging, and
 * reads its WhatsApp number. Each public method first picks one raw number string per field from
 * the response's sub-objects by a fixed precedence. It then passes that string to
 * makeListFromString, which splits it, normalises each piece through getFormattedPhoneNumber and
 * wraps it in a CommunicationModel labelled by type. The class holds no state. Every public method
 * reads the response without a null check, so it must not be null.
 */
package com.talrinia.browselisting.communication;

import android.content.Context;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.PhoneNumber;
import com.talrinia.common.model.api6.ListingAgent;
import com.talrinia.common.model.api6.ListingContact;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.model.api6.ProxyNumber;
import com.talrinia.common.util.StringUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;

public class ListingContactManager {

    /**
     * Adds "+" when it is missing and keeps that form only if libphonenumber parses it with no
     * default region. Otherwise the input comes back unchanged. For example, "971501234567"
     * becomes "+971501234567" when it parses. An empty piece becomes "+", which fails to parse, so
     * "" is returned.
     */
    private String getFormattedPhoneNumber(String number) {
        String countryCode = "";
        if (!number.startsWith("+")) {
            countryCode = "+" + number;
        } else {
            countryCode = number;
        }
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            if (phoneNumberUtil.parse(countryCode, null) != null) {
                number = countryCode;
            }
        } catch (NumberParseException ePhone) {
            // A parse failure is only logged, and the caller still gets the raw number.
            ePhone.printStackTrace();
        }
        return number;
    }

    /**
     * Linear scan using exact string equality, so "+123" and "123" count as different numbers.
     */
    private boolean isCommunicationArrayContains(ArrayList<CommunicationModel> list, String number) {
        boolean isExists = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(number)) {
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    /**
     * Every "/" is first turned into ",", so "+111/222,333" yields three pieces, each formatted on
     * its own. Pieces are not trimmed. String.split drops trailing empty pieces but keeps inner
     * ones, so "1,,2" adds an entry for the empty middle piece. Every piece adds one entry
     * whatever the type, and types other than 1, 2, 3, 4 and 9 get an empty label.
     */
    private ArrayList<CommunicationModel> makeListFromString(Context ctx, String numbers, int type) {
        ArrayList<CommunicationModel> list = new ArrayList<>();
        String s = numbers.replace("/", ",");
        String[] array = s.split(",");
        for (int i = 0; i < array.length; i++) {
            String mobileNumber = getFormattedPhoneNumber(array[i]);
            String label = "";
            if (type == 1) {
                // U+202A, the left-to-right embedding mark, keeps the digits in order when the
                // label appears inside right-to-left text.
                label = ctx.getString(R.string.SRT_MOBILE_SHORT) + " : "
                        + "\u202A" + mobileNumber;
            } else if (type == 2) {
                label = ctx.getString(R.string.SRT_TELEPHONE) + " : "
                        + "\u202A" + mobileNumber;
            } else if (type == 3) {
                // Only a number already added earlier in this same call gets a label; the first
                // occurrence gets an empty one. On a repeat, one leading "-" is stripped from both
                // the label and the number stored in the entry.
                if (isCommunicationArrayContains(list, mobileNumber)) {
                    int index = 0;
                    if (mobileNumber.startsWith("-")) {
                        mobileNumber = mobileNumber.substring(index + 1, mobileNumber.length());
                    }
                    label = "Agent Mob: " + mobileNumber;
                } else {
                    label = "";
                }
            } else if (type == 4) {
                // Same rule as type 3, with the telephone agent label.
                if (isCommunicationArrayContains(list, mobileNumber)) {
                    int index = 0;
                    if (mobileNumber.startsWith("-")) {
                        mobileNumber = mobileNumber.substring(index + 1, mobileNumber.length());
                    }
                    label = "Agent Tel: " + mobileNumber;
                } else {
                    label = "";
                }
            } else if (type == 9) {
                // The bare number doubles as the label.
                label = mobileNumber;
            }
            list.add(new CommunicationModel(mobileNumber, label, type));
        }
        return list;
    }

    /**
     * When a proxy number exists, only its fields are read; if both are empty or "null", the
     * result is empty even though other sources may have values. Otherwise each field is
     * overwritten by every later source with a usable value, so listingContact beats phoneNumber,
     * which beats the agent. Mobile and telephone are chosen independently: agent mobile "111" and
     * contact mobile "333" give "333", while the telephone may still come from the agent.
     */
    public ArrayList<CommunicationModel> getNumbersForCall(Context ctx, ListingContactResponseModel listingModel) {
        String strMobileNumber = null, strPhoneNumber = null;
        ProxyNumber proxyNumber = listingModel.getProxyNumber();
        ListingAgent listingAgent = listingModel.getAgentDetails();
        PhoneNumber phoneNumber = listingModel.getPhoneNumber();
        ListingContact listingContact = listingModel.getListingContact();
        if (proxyNumber != null) {
            // A value counts only if it is non-empty and not the literal text "null".
            if (StringUtils.isNotEmpty(proxyNumber.getMobile()) && !proxyNumber.getMobile().equals("null")) {
                strMobileNumber = proxyNumber.getMobile();
            }
            if (StringUtils.isNotEmpty(proxyNumber.getPhone()) && !proxyNumber.getPhone().equals("null")) {
                strPhoneNumber = proxyNumber.getPhone();
            }
        } else {
            if (listingAgent != null) {
                if (StringUtils.isNotEmpty(listingAgent.getMobile()) && !listingAgent.getMobile().equals("null")) {
                    strMobileNumber = listingAgent.getMobile();
                }

                if (StringUtils.isNotEmpty(listingAgent.getPhone()) && !listingAgent.getPhone().equals("null")) {
                    strPhoneNumber = listingAgent.getPhone();
                }
            }

            if (phoneNumber != null) {
                if (StringUtils.isNotEmpty(phoneNumber.getMobile()) && !phoneNumber.getMobile().equals("null")) {
                    strMobileNumber = phoneNumber.getMobile();
                }

                if (StringUtils.isNotEmpty(phoneNumber.getPhone()) && !phoneNumber.getPhone().equals("null")) {
                    strPhoneNumber = phoneNumber.getPhone();
                }
            }

            if (listingContact != null) {
                if (StringUtils.isNotEmpty(listingContact.getMobile()) && !listingContact.getMobile().equals("null")) {
                    strMobileNumber = listingContact.getMobile();
                }

                if (StringUtils.isNotEmpty(listingContact.getPhone()) && !listingContact.getPhone().equals("null")) {
                    strPhoneNumber = listingContact.getPhone();
                }
            }
        }

        ArrayList<CommunicationModel> list = new ArrayList<>();
        // Telephone entries (type 2) come before mobile entries (type 1); a field with no value
        // adds nothing.
        if (strPhoneNumber != null) {
            list.addAll(makeListFromString(ctx, strPhoneNumber, 2));
        }

        if (strMobileNumber != null) {
            list.addAll(makeListFromString(ctx, strMobileNumber, 1));
        }

        return list;
    }

    /**
     * Later sources override earlier ones: agent mobile, then phoneNumber, then listingContact
     * mobile. Unlike getNumbersForCall, the "null" string is filtered out only for the
     * listingContact mobile.
     */
    public ArrayList<CommunicationModel> getNumbersForSMS(Context ctx, ListingContactResponseModel listingModel) {
        // The proxy number is never read here.
        String strPhoneNumber = null;
        ListingAgent listingAgent = listingModel.getAgentDetails();
        PhoneNumber phoneNumber = listingModel.getPhoneNumber();
        ListingContact listingContact = listingModel.getListingContact();

        if (listingAgent != null) {
            if (StringUtils.isNotEmpty(listingAgent.getMobile())) {
                strPhoneNumber = listingAgent.getMobile();
            }
        }

        if (phoneNumber != null) {
            if (StringUtils.isNotEmpty(phoneNumber.getMobile())) {
                strPhoneNumber = phoneNumber.getMobile();
            } else {
                if (StringUtils.isNotEmpty(phoneNumber.getPhone())) {
                    // The phone field replaces an empty mobile only when the
                    // is_get_mobile_number_from_phone_field boolean resource is true. Otherwise
                    // any agent mobile picked above survives this step.
                    if (ctx.getResources().getBoolean(R.bool.is_get_mobile_number_from_phone_field)) {
                        strPhoneNumber = phoneNumber.getPhone();
                    }
                }
            }
        }

        if (listingContact != null) {
            if (StringUtils.isNotEmpty(listingContact.getMobile()) && !listingContact.getMobile().equals("null")) {
                strPhoneNumber = listingContact.getMobile();
            }
        }

        ArrayList<CommunicationModel> list = new ArrayList<>();
        if (strPhoneNumber != null) {
            // Every SMS entry is built as type 2, so it carries the telephone label even when the
            // number came from a mobile field.
            list.addAll(makeListFromString(ctx, strPhoneNumber, 2));
        }

        return list;
    }


    /**
     * Same precedence as getNumbersForSMS, except that an empty phoneNumber mobile always falls
     * back to its phone field, with no resource check. As there, the text "null" is rejected only
     * for the listingContact mobile.
     */
    public ArrayList<CommunicationModel> getNumbersForSMSRev1(Context ctx, ListingContactResponseModel listingModel) {
        String strPhoneNumber = null;
        ListingAgent listingAgent = listingModel.getAgentDetails();
        PhoneNumber phoneNumber = listingModel.getPhoneNumber();
        ListingContact listingContact = listingModel.getListingContact();

        if (listingAgent != null) {
            if (StringUtils.isNotEmpty(listingAgent.getMobile())) {
                strPhoneNumber = listingAgent.getMobile();
            }
        }

        if (phoneNumber != null) {
            if (StringUtils.isNotEmpty(phoneNumber.getMobile())) {
                strPhoneNumber = phoneNumber.getMobile();
            } else {
                if (StringUtils.isNotEmpty(phoneNumber.getPhone())) {
                        strPhoneNumber = phoneNumber.getPhone();
                }
            }
        }

        if (listingContact != null) {
            if (StringUtils.isNotEmpty(listingContact.getMobile()) && !listingContact.getMobile().equals("null")) {
                strPhoneNumber = listingContact.getMobile();
            }
        }

        ArrayList<CommunicationModel> list = new ArrayList<>();
        if (strPhoneNumber != null) {
            list.addAll(makeListFromString(ctx, strPhoneNumber, 2));
        }

        return list;
    }

    /**
     * Reads only phoneNumber's WhatsApp field, with no formatting, splitting or "null" filtering.
     * Returns null when phoneNumber is absent.
     */
    public String getWhatsAppNumber(ListingContactResponseModel listingModel) {
        String strWhatsAppNumber = null;
        PhoneNumber phoneNumber = listingModel.getPhoneNumber();
        if (phoneNumber != null) {
            strWhatsAppNumber = phoneNumber.getWhatsapp();
        }
        return strWhatsAppNumber;
    }
}
