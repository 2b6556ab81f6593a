/*
 * Binder interface for asking another process about an app: name, version, signature and path for
 * a string argument, plus a ready flag and extra info. RemoteServiceStub is the receiving side.
 * asInterface returns the local object when one is available and otherwise wraps the binder in
 * RemoteServiceProxy. onTransact unpacks each numbered call, runs the matching abstract method and
 * writes the reply. The proxy is the sending side and must use the same codes as the stub: 1 name,
 * 2 version, 3 sign, 4 path, 5 ready, 6 extra info. The proxy writes an interface token first, and
 * the stub checks a token on every call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService2 extends IInterface {

    String getAppPath(String str) throws RemoteException;

    String getAppVersion(String str) throws RemoteException;

    String getAppName(String str) throws RemoteException;

    String getAppSign(String str) throws RemoteException;

    boolean isReady() throws RemoteException;

    String getExtraInfo() throws RemoteException;

    /**
     * Receiving side: a subclass implements the six methods, and this class handles the parcel
     * format.
     */
    abstract class RemoteServiceStub extends Binder implements RemoteService2 {
        /**
         * Always null here. The proxies' fallback branch therefore never runs, and a false
         * transact result falls through to reading the reply.
         */
        public static RemoteService2 getDefaultImpl() {
            return null;
        }

        static {
            decodeString("", 108);
        }

        /**
         * A null binder gives null. A local interface that is a RemoteService2 is returned
         * directly and no parcels are used. Anything else, including a local interface of another
         * type, is wrapped in a new proxy.
         */
        public static RemoteService2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface =
                    iBinder.queryLocalInterface(
                            decodeString("", 76));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteService2)) {
                return new RemoteServiceProxy(iBinder);
            }
            return (RemoteService2) queryLocalInterface;
        }

        /**
         * Turns a string of character pairs into text. Each pair gives one byte: the first
         * character's position in the str2 alphabet supplies the high four bits and the second's
         * the low four. The first byte is then XORed with a fixed mask, and each later byte with
         * the previous output byte and a key derived from i. Any exception is printed and produces
         * an empty string.
         */
        private static String decodeString(String str, int i) {
            String str2 = "";
            try {
                int length = str.length() / 2;
                char[] toCharArray = str.toCharArray();
                byte[] bArr = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    // i3 is the index of the pair's first character, 2 * i2.
                    int i3 = i2 << 1;
                    bArr[i2] =
                            (byte)
                                    ((str2.indexOf(toCharArray[i3 + 1])
                                                    | (str2.indexOf(toCharArray[i3]) << 4))
                                            & 255);
                }
                // For example, i = 108 gives the key 108 ^ 50 = 94.
                byte b = (byte) (i ^ 50);
                bArr[0] = (byte) (bArr[0] ^ 113);
                byte b2 = bArr[0];
                // Each byte is chained to the previous output byte, so a change to one byte
                // changes every byte after it. With key 0x5E, a previous output 0x41 and an input
                // 0x20 give 0x20 ^ 0x41 ^ 0x5E = 0x3F.
                for (int i4 = 1; i4 < length; i4++) {
                    bArr[i4] = (byte) (bArr[i4] ^ b2 ^ b);
                    b2 = bArr[i4];
                }
                return new String(bArr, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Code 1598968902 is Binder's interface-query transaction. It is answered with the
         * descriptor string and skips the interface check.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String decodeString =
                    decodeString("", 82);
            if (i == 1598968902) {
                parcel2.writeString(decodeString);
                return true;
            }
            // The two switches act as one dispatch: code 1 returns from the first, and every other
            // code falls through to the second.
            switch (i) {
                case 1:
                    // enforceInterface rejects a parcel whose token does not match the descriptor,
                    // before any argument is read.
                    parcel.enforceInterface(decodeString);
                    String appName = getAppName(parcel.readString());
                    // writeNoException must come before the result because the proxy calls
                    // readException before it reads the result.
                    parcel2.writeNoException();
                    parcel2.writeString(appName);
                    return true;
            }
            switch (i) {
                case 2:
                    parcel.enforceInterface(decodeString);
                    String appVersion = getAppVersion(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(appVersion);
                    return true;
                case 3:
                    parcel.enforceInterface(decodeString);
                    String appSign = getAppSign(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(appSign);
                    return true;
                case 4:
                    parcel.enforceInterface(decodeString);
                    String appPath = getAppPath(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(appPath);
                    return true;
                case 5:
                    parcel.enforceInterface(decodeString);
                    boolean ready = isReady();
                    parcel2.writeNoException();
                    // Booleans travel as the int 1 or 0; the proxy treats any nonzero value as
                    // true.
                    parcel2.writeInt(ready ? 1 : 0);
                    return true;
                case 6:
                    parcel.enforceInterface(decodeString);
                    String extraInfo = getExtraInfo();
                    parcel2.writeNoException();
                    parcel2.writeString(extraInfo);
                    return true;
                // Unknown codes go to Binder's default handling.
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Sending side. Each call fills a request parcel with the token and its arguments and
         * sends the numbered transaction synchronously (flag 0). It then reads any remote
         * exception and the result.
         */
        public static final class RemoteServiceProxy implements RemoteService2 {
            private IBinder remote;

            public RemoteServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Same pair-to-byte scheme as the stub's decoder, but with its own fixed mask and with
             * the key taken as i ^ 66.
             */
            private static String decodeString(String str, int i) {
                String str2 = "";
                try {
                    int length = str.length() / 2;
                    char[] toCharArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = i2 << 1;
                        bArr[i2] =
                                (byte)
                                        ((str2.indexOf(toCharArray[i3 + 1])
                                                        | (str2.indexOf(toCharArray[i3]) << 4))
                                                & 255);
                    }
                    byte b = (byte) (i ^ 66);
                    bArr[0] = (byte) (bArr[0] ^ 83);
                    byte b2 = bArr[0];
                    for (int i4 = 1; i4 < length; i4++) {
                        bArr[i4] = (byte) (bArr[i4] ^ b2 ^ b);
                        b2 = bArr[i4];
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public String getAppPath(String str) throws RemoteException {
                // Both parcels come from the pool. The finally block recycles them whether the
                // call succeeds, falls back or throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(
                            decodeString("", 21));
                    obtain.writeString(str);
                    // Code 4 must match the stub's path case. A false return means the call was
                    // not handled, and only then is the call retried on the default
                    // implementation, if one is set.
                    if (!this.remote.transact(4, obtain, obtain2, 0) && RemoteServiceStub.getDefaultImpl() != null) {
                        return RemoteServiceStub.getDefaultImpl().getAppPath(str);
                    }
                    // readException rethrows an exception the stub reported; otherwise the result
                    // follows in the reply.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getAppVersion(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(
                            decodeString("", 84));
                    obtain.writeString(str);
                    // Code 2 pairs with the stub's version case.
                    if (!this.remote.transact(2, obtain, obtain2, 0) && RemoteServiceStub.getDefaultImpl() != null) {
                        return RemoteServiceStub.getDefaultImpl().getAppVersion(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getAppName(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(
                            decodeString("", 69));
                    obtain.writeString(str);
                    // Code 1 pairs with the stub's name case.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && RemoteServiceStub.getDefaultImpl() != null) {
                        return RemoteServiceStub.getDefaultImpl().getAppName(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getAppSign(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(
                            decodeString("", 22));
                    obtain.writeString(str);
                    // Code 3 pairs with the stub's sign case.
                    if (!this.remote.transact(3, obtain, obtain2, 0) && RemoteServiceStub.getDefaultImpl() != null) {
                        return RemoteServiceStub.getDefaultImpl().getAppSign(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(
                            decodeString("", 5));
                    // Code 5 writes no argument, matching the stub, which reads none.
                    if (!this.remote.transact(5, obtain, obtain2, 0) && RemoteServiceStub.getDefaultImpl() != null) {
                        return RemoteServiceStub.getDefaultImpl().isReady();
                    }
                    obtain2.readException();
                    // Any nonzero int counts as ready.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getExtraInfo() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(
                            decodeString("", 45));
                    // Code 6, also sent without arguments.
                    if (!this.remote.transact(6, obtain, obtain2, 0) && RemoteServiceStub.getDefaultImpl() != null) {
                        return RemoteServiceStub.getDefaultImpl().getExtraInfo();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

}
