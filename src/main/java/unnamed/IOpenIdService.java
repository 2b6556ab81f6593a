/*
 * Client-side binder interface for the service with descriptor com.heytap.openid.IOpenID, through
 * which a caller asks for an open ID by sending a package name, an id and a signature.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {

    static abstract class Stub extends Binder implements IOpenIdService {

        public static IOpenIdService asInterface(IBinder ipcBinder) {
            if (ipcBinder == null) {
                return null;
            } else {
                // A binder from this process returns its local object directly; a remote binder,
                // or a local one of another type, is wrapped in Proxy2 so calls go through
                // transact.
                IInterface iInterface = ipcBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                return iInterface != null && iInterface instanceof IOpenIdService ? (IOpenIdService) iInterface : new Stub.Proxy2(ipcBinder);
            }
        }

        public static class Proxy2 implements IOpenIdService {
            public IBinder ipcBinder;

            public Proxy2(IBinder remote) {
                this.ipcBinder = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.ipcBinder;
            }

            public String getOpenId(String pkgName, String id, String sign) throws RemoteException {
                Parcel inParcel = Parcel.obtain();
                Parcel outParcel = Parcel.obtain();

                String openId;
                try {
                    // The token and the three strings must be written in the order the service
                    // reads them; transaction code 1 selects the open-ID call on the other side.
                    inParcel.writeInterfaceToken("com.heytap.openid.IOpenID");
                    inParcel.writeString(pkgName);
                    inParcel.writeString(id);
                    inParcel.writeString(sign);
                    this.ipcBinder.transact(1, inParcel, outParcel, 0);
                    // readException rethrows any exception the service reported before the result
                    // string is read.
                    outParcel.readException();
                    openId = outParcel.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or a read throws.
                    outParcel.recycle();
                    inParcel.recycle();
                }

                return openId;
            }
        }
    }
}
