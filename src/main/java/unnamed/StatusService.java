/*
 * Defines a two-method Binder interface with its stub and proxy pair for calls across processes. A
 * server subclasses Stub, whose onTransact maps transaction codes 1 and 2 to getStatus and
 * isReady. A client calls asInterface to get either the local object or a Proxy that marshals each
 * call into a Parcel. Both sides decode the interface descriptor at call time, and
 * enforceInterface accepts a call only when the Proxy's token matches the Stub's descriptor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StatusService extends IInterface {
    String getStatus() throws RemoteException;
    boolean isReady() throws RemoteException;

    abstract class Stub extends Binder implements StatusService {
        /**
         * These codes must match in onTransact and in Proxy, because the code alone tells the Stub
         * which method to run.
         */
        private static final int TRANSACTION_status = 1;
        private static final int TRANSACTION_ready  = 2;

        static {
            decode("", 17);
        }

        public static StatusService getDefaultImpl() {
            return null;
        }

        public static StatusService asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy.
            if (obj == null) return null;
            IInterface iinterface = obj.queryLocalInterface(decode("", 69));
            // queryLocalInterface returns the object only within the same process, so local
            // callers skip Parcel marshalling.
            if (iinterface != null && iinterface instanceof StatusService) {
                return (StatusService) iinterface;
            }
            return new Proxy(obj);
        }

        // 将十六进制文本还原为字节，再逐字节链式异或解码
        private static String decode(String hex, int xor) {
            try {
                final String key = "";
                // An odd trailing hex character is ignored because len rounds down.
                int len = hex.length() / 2;
                char[] hexChars = hex.toCharArray();
                byte[] data = new byte[len];
                for (int i = 0; i < len; i++) {
                    int hi = key.indexOf(hexChars[2 * i]) << 4;
                    data[i] = (byte) (hi | key.indexOf(hexChars[2 * i + 1]));
                }
                // Each byte after the first is XORed with the previous decoded byte and this mask,
                // so one wrong input byte corrupts every later output byte.
                byte mask = (byte)(xor ^ 0x26);
                data[0] ^= 0x7C;
                byte prev = data[0];
                for (int i = 1; i < len; i++) {
                    data[i] = (byte)(prev ^ data[i] ^ mask);
                    prev = data[i];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decode("", 121);
            switch (code) {
                // INTERFACE_TRANSACTION answers a descriptor query without checking any interface
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case TRANSACTION_status: {
                    // enforceInterface throws SecurityException before the implementation runs if
                    // the client's token differs from descriptor.
                    data.enforceInterface(descriptor);
                    String value = getStatus();
                    // writeNoException must come before the value, matching the Proxy's order of
                    // readException and then the read.
                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                }

                case TRANSACTION_ready: {
                    data.enforceInterface(descriptor);
                    boolean b = isReady();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, and the Proxy turns it back with a
                    // nonzero test.
                    reply.writeInt(b ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements StatusService {
            private IBinder remote;

            // 与 Stub 的解码方式相同，仅异或参数不同
            private static String decode(String hex, int xor) {
                try {
                    final String key = "";
                    int len = hex.length() / 2;
                    char[] hexChars = hex.toCharArray();
                    byte[] data = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int hi = key.indexOf(hexChars[2 * i]) << 4;
                        data[i] = (byte) (hi | key.indexOf(hexChars[2 * i + 1]));
                    }
                    byte mask = (byte)(xor ^ 0x38);
                    data[0] ^= 0x7A;
                    byte prev = data[0];
                    for (int i = 1; i < len; i++) {
                        data[i] = (byte)(prev ^ data[i] ^ mask);
                        prev = data[i];
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public Proxy(IBinder remote) { this.remote = remote; }

            @Override
            public final IBinder asBinder() { return remote; }

            @Override
            public final String getStatus() throws RemoteException {
                // Both Parcels come from a pool, and the finally block recycles them even when
                // transact or a read throws.
                Parcel data  = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 124));
                    if (!remote.transact(TRANSACTION_status, data, reply, 0)) {
                        // getDefaultImpl in this class returns null, so a false transact result
                        // falls through to readException.
                        if (getDefaultImpl() != null) return getDefaultImpl().getStatus();
                    }
                    // readException rethrows an exception that the remote side wrote in place of
                    // writeNoException.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data  = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 27));
                    if (!remote.transact(TRANSACTION_ready, data, reply, 0)) {
                        if (getDefaultImpl() != null) return getDefaultImpl().isReady();
                    }
                    reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 that onTransact writes.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
