package com.talrinia.common.events;

/**
 * Base of the events posted on the event bus when a network call ends: whether it succeeded,
 * its HTTP status code and a message.
 */
public class BaseNetworkEventBus {

    private boolean isSuccess;
    private int statusCode;
    private String message;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
