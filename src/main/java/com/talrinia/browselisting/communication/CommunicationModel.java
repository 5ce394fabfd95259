/*
 * Holds one contact number with its display title and a type code; the picker adapter treats type
 * 1 as mobile and every other code as a landline.
 */
package com.talrinia.browselisting.communication;

import java.util.Objects;

public class CommunicationModel {
    String number;
    String title;
    int type;
    /**
     * Type codes stored in type; only TYPE_MOBILE changes how ContactNoDialogListAdapter draws a
     * row.
     */
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_AGENT_MOBILE = 3;
    public static final int TYPE_AGENT_PHONE = 4;
    public static final int TYPE_DEVELOPER_MOBILE = 5;
    public static final int TYPE_DEVELOPER_PHONE = 6;
    public static final int TYPE_MARKETER_MOBILE = 7;
    public static final int TYPE_MARKETER_PHONE = 8;
    public static final int TYPE_MOBILE_WHATSAPP = 9;

    public CommunicationModel(String number, String title, int type) {
        this.number = number;
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommunicationModel that = (CommunicationModel) o;
        return Objects.equals(number, that.number) &&
                Objects.equals(title, that.title) &&
                Objects.equals(type, that.type);
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
