/*
 * Bundles integer resource identifiers for an error's resource, title, details, action message and
 * action type. Instances come only from the nested Builder: it starts from the values of an
 * ErrorResponseEnum, lets callers override any of them through chained calls, and build() copies
 * the current values into a new object. After build, actionType stays changeable through its
 * setter and actionMessage through its public field.
 */
package com.talrinia.common.model;

import com.talrinia.common.enums.ErrorResponseEnum;

public class ErrorResponse {

    private int resourceId;
    private int messageTitle;
    private int messageDetails;
    public int actionMessage;
    private int actionType;

    public int getActionMessage() {
        return this.actionMessage;
    }

    public int getActionType() {
        return this.actionType;
    }

    public int getMessageDetails() {
        return this.messageDetails;
    }

    public int getMessageTitle() {
        return this.messageTitle;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public static class Builder {
        private int resourceId;
        private int messageTitle;
        private int messageDetails;
        private int actionMessage;
        private int actionType;

        /**
         * Every field is seeded from the enum, so an unchanged Builder reproduces the enum's
         * values exactly.
         */
        public Builder(ErrorResponseEnum errorResponseEnum) {
            this.resourceId = errorResponseEnum.getResourceId();
            this.messageTitle = errorResponseEnum.getMessageTitle();
            this.messageDetails = errorResponseEnum.getMessageDetails();
            this.actionMessage = errorResponseEnum.getActionMessage();
            this.actionType = errorResponseEnum.getActionType();

        }

        public Builder actionMessage(int actionMessageId) {
            this.actionMessage = actionMessageId;
            return this;
        }

        public Builder actionType(int type) {
            this.actionType = type;
            return this;
        }

        public Builder details(int detailsID) {
            this.messageDetails = detailsID;
            return this;
        }

        public Builder resourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder title(int titleID) {
            messageTitle = titleID;
            return this;
        }


        /**
         * Each call makes a fresh object from the Builder's current values, so later Builder
         * changes do not alter responses already built.
         */
        public ErrorResponse build() {
            return new ErrorResponse(resourceId, messageTitle, messageDetails, actionMessage, actionType);
        }

        /**
         * Lets a caller read the action type, seeded or overridden, before calling build().
         */
        public int getActionType() {
            return this.actionType;
        }

    }

    /**
     * Private so that construction goes through the Builder or the full constructor it calls.
     */
    private ErrorResponse() {
    }

    private ErrorResponse(int resourceId, int messageTitle, int messageDetails, int actionMessage, int actionType) {
        this.resourceId = resourceId;
        this.messageTitle = messageTitle;
        this.messageDetails = messageDetails;
        this.actionMessage = actionMessage;
        setActionType(actionType);
    }
}
