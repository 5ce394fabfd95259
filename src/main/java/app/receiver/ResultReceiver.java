/*
 * Parcelable result callback. Writing it to a parcel lazily creates one ReceiverBinder and sends
 * that binder. Reading it back gives an instance whose receiver is the interface from asInterface.
 * When a result arrives on the binder, it is posted to handler if one is set, or else delivered to
 * onReceiveResult directly in the incoming call. Subclasses override onReceiveResult to act on
 * results.
 */
package app.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    final boolean local;
    final Handler handler;
    IResultReceiver receiver;
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Locking makes concurrent writes create at most one binder, so every parcel carries the
        // same one.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ResultReceiver.ReceiverBinder();
            }

            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }

    /**
     * Instances rebuilt from a parcel have no handler and local is false. Their receiver is
     * whatever asInterface returns for the binder read back.
     */
    ResultReceiver(Parcel in) {
        this.local = false;
        this.handler = null;
        this.receiver = IResultReceiver.ResultReceiverStub.asInterface(in.readStrongBinder());
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    class ReceiverBinder extends IResultReceiver.ResultReceiverStub {
        ReceiverBinder() {
        }

        public void onReceiveResult(int resultCode, Bundle resultData) {
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(ResultReceiver.this.new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }

        }
    }
}
