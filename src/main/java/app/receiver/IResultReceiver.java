/*
 * Binder contract for delivering an int result code and an optional Bundle. The nested stub
 * registers itself under DESCRIPTOR, so asInterface on a same-process binder returns that object,
 * and any other binder is wrapped in a proxy. onTransact answers descriptor queries and turns the
 * first call transaction into onReceiveResult. All other codes go to Binder's default handling.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Replacing '$' with '.' gives the dotted descriptor. Sender and stub must agree on this
     * string exactly, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int resultCode, Bundle resultData);

    abstract class ResultReceiverStub extends Binder implements IResultReceiver {

        public ResultReceiverStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub attached itself in its constructor, so the local object
            // is returned and calls skip parceling entirely.
            if (iInterface != null && iInterface instanceof IResultReceiver) {
                return (IResultReceiver) iInterface;
            }
            return new ResultReceiverProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user call codes carry the interface token, so the check is limited to that
            // range. INTERFACE_TRANSACTION lies outside it and needs no token.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            // Interface descriptor query.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else {
                if (code == IBinder.FIRST_CALL_TRANSACTION) {
                    int resultCode = data.readInt();
                    Bundle resultData = (Bundle) ParcelUtils.readNullableParcelable(data, Bundle.CREATOR);
                    this.onReceiveResult(resultCode, resultData);
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class ResultReceiverProxy implements IResultReceiver {
            private IBinder remote;

            ResultReceiverProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // Results are not forwarded through this proxy.
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
            }
        }
    }

    abstract class ParcelUtils {
        /**
         * Reads a presence int first: zero yields null, and any other value builds the object from
         * the remaining data with the creator.
         */
        private static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
    }
}
