/*
 * Extends OnSuccessListener with start and finish hooks around a call, and re-declares the success
 * callback.
 */
package com.talrinia.common.interfaces;

public interface OnSuccessCallBacksListener  extends OnSuccessListener {
     void onCallStarted();
     void onCallFinished();
     @Override
     void onOperationSuccess(boolean success, String propAction);
}
