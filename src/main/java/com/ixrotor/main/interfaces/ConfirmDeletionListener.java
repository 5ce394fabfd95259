package com.ixrotor.main.interfaces;

/**
 * Five argument-less callbacks for confirming, cancelling and finishing a deletion flow.
 */
public interface ConfirmDeletionListener {
    void onCancelDeletion();

    void onConfirmDeletion();

    void onDoneClick();

    void onDoubleCancelClick();

    void onDoubleConfirmClick();
}
