/*
 * Binder interface for three string queries, laid out like an AIDL-generated class. Stub is the
 * receiving side: onTransact reads the transaction code and argument, calls fetchToken,
 * fetchSummary or fetchDetails on the subclass, and writes the result into the reply. Proxy2 is
 * the calling side: it writes the same descriptor token and argument under codes 1, 2 and 3, sends
 * them through the remote binder, and reads back the string. asInterface picks between the two, so
 * callers hold a RemoteStringService either way.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {

    abstract class Stub extends Binder implements RemoteStringService {
        static {

            decryptString("", 116);
        }

        /**
         * Always returns null, so the fallback branches in Proxy2 are never taken and each reply
         * is read from the transaction.
         */
        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        /**
         * Returns the binder's local implementation when queryLocalInterface finds one of this
         * type, meaning caller and service share a process and calls skip parceling. Otherwise the
         * binder is wrapped in Proxy2. A null binder gives null.
         */
        public static RemoteStringService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(decryptString("", 104));
            return (localInterface == null || !(localInterface instanceof RemoteStringService)) ? new Proxy2(binder) : (RemoteStringService) localInterface;
        }

        // Decodes a hex string whose bytes are chained with XOR.
        private static String decryptString(String str, int mode) {
            // Any exception while decoding is printed, and the method returns an empty string.
            try {
                int length = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int i2 = i << 1;
                    bytes[i] = (byte) (("".indexOf(chars[i2]) << 4) | "".indexOf(chars[i2 + 1]));
                }
                byte mask = (byte) (mode ^ 113);
                bytes[0] = (byte) (bytes[0] ^ 122);
                // Each later byte is XORed with the already decoded byte before it and with a mask
                // derived from mode, so each byte depends on all earlier ones.
                byte previous = bytes[0];
                for (int i3 = 1; i3 < length; i3++) {
                    bytes[i3] = (byte) (previous ^ bytes[i3] ^ mask);
                    previous = bytes[i3];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is computed on every transaction. It is used both to check incoming
            // tokens and to answer interface queries.
            String str = decryptString("", 30);
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the
                        // descriptor and no token check. Codes not handled here go to Binder's
                        // default handling.
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(str);
                        return true;
                    }
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this descriptor, so the argument is read only after that check.
                    data.enforceInterface(str);
                    String fetchDetails = fetchDetails(data.readString());
                    // writeNoException comes before the string because the proxy calls
                    // readException before readString. Codes 2 and 1 use the same order.
                    reply.writeNoException();
                    reply.writeString(fetchDetails);
                    return true;
                }
                data.enforceInterface(str);
                String fetchSummary = fetchSummary(data.readString());
                reply.writeNoException();
                reply.writeString(fetchSummary);
                return true;
            }
            data.enforceInterface(str);
            String fetchToken = fetchToken();
            reply.writeNoException();
            reply.writeString(fetchToken);
            return true;
        }

        public static final class Proxy2 implements RemoteStringService {
            private IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            // Decodes a hex string whose bytes are chained with XOR.
            private static String decryptString(String str, int mode) {
                try {
                    int length = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int i2 = i << 1;
                        bytes[i] = (byte) (("".indexOf(chars[i2]) << 4) | "".indexOf(chars[i2 + 1]));
                    }
                    byte mask = (byte) (mode ^ 38);
                    bytes[0] = (byte) (bytes[0] ^ 17);
                    byte previous = bytes[0];
                    for (int i3 = 1; i3 < length; i3++) {
                        bytes[i3] = (byte) (previous ^ bytes[i3] ^ mask);
                        previous = bytes[i3];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }

            }

            @Override
            public final String fetchDetails(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decryptString("", 45));
                    data.writeString(str);
                    // Code 3 matches the fetchDetails branch in onTransact. readException rethrows
                    // an exception written by the remote side before the string is read.
                    if (this.remote.transact(3, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return getDefaultImpl().fetchDetails(str);
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchSummary(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decryptString("", 54));
                    data.writeString(str);
                    if (this.remote.transact(2, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return getDefaultImpl().fetchSummary(str);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String fetchToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decryptString("", 100));
                    // This is the same test as in the other proxy methods, written in negated
                    // form. Because getDefaultImpl returns null, the reply is always read.
                    if (!this.remote.transact(1, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchToken();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    String fetchDetails(String str) throws RemoteException;

    String fetchSummary(String str) throws RemoteException;

    String fetchToken() throws RemoteException;
}
