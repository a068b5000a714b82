/*
 * Binder interface with a single call, postNotification, and its client side. asInterface returns
 * the object itself when the binder lives in this process, and otherwise wraps it in a Proxy that
 * writes the arguments into a Parcel and sends them as transaction code 1. The call is one-way, so
 * the caller neither waits for nor gets a reply.
 */
package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

    abstract class ParcelUtils {
        public static void writeParcelable(Parcel dest, Parcelable p, int flags) {
            writeNullableParcelable(dest, p, flags);
        }

        /**
         * Writes a 1 marker before the object or a lone 0 for null, so the reader knows whether an
         * object follows.
         */
        public static void writeNullableParcelable(Parcel dest, Parcelable p, int flags) {
            if (p != null) {
                dest.writeInt(1);
                p.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    public abstract static class Stub extends Binder implements NotificationSideChannel {

        public static NotificationSideChannel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The descriptor must match on both sides; queryLocalInterface returns non-null only
            // for an in-process Binder registered under it.
            IInterface iin = obj.queryLocalInterface("android.support.v4.app.INotificationSideChannel");

            if (iin != null && iin instanceof NotificationSideChannel) {
                return (NotificationSideChannel) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements NotificationSideChannel {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void postNotification(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    // The token goes first, and the fields follow in the order the receiver reads
                    // them: package name, id, tag, notification.
                    _data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    _data.writeString(packageName);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    ParcelUtils.writeParcelable(_data, notification, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting, which is
                    // why the reply parcel is null.
                    this.remote.transact(1, _data, null, 1);
                } finally {
                    // Recycles the parcel even when transact throws.
                    _data.recycle();
                }
            }
        }
    }

    void postNotification(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
