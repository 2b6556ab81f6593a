/*
 * A Binder interface for querying device identifiers, built in the usual AIDL shape. On the
 * service side, DeviceIdStub receives a transaction code, checks the interface token, calls the
 * matching abstract method and writes the result. On the client side, DeviceIdProxy writes the
 * token and any package argument into a parcel, sends it with the same code and reads the reply.
 * asInterface chooses between calling a local stub directly and wrapping a remote binder in a
 * proxy, so callers use the same methods either way. Both sides must agree on DESCRIPTOR, the
 * codes and the order of values in each parcel.
 */
package unnamed;

public interface DeviceIdService extends android.os.IInterface {

    abstract class DeviceIdStub extends android.os.Binder implements DeviceIdService {
        /**
         * The stub registers under this string through attachInterface, and each proxy call writes
         * it as the interface token. onTransact uses enforceInterface to reject parcels whose
         * token differs.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";


        /**
         * These codes are the wire contract between proxy and stub. Numbering starts at 1, the
         * value of IBinder.FIRST_CALL_TRANSACTION, and changing one side alone would route calls
         * to the wrong method.
         */
        public static final int TRANSACTION_GET_OAID = 1;
        public static final int TRANSACTION_GET_VAID = 2;
        public static final int TRANSACTION_IS_LIMITED = 3;
        public static final int TRANSACTION_GET_OAID_BY_PKG = 4;
        public static final int TRANSACTION_GET_VAID_BY_PKG = 5;
        public static final int TRANSACTION_IS_LIMITED_BY_PKG = 6;

        public DeviceIdStub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface return it
            // when the binder lives in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when queryLocalInterface finds a
         * DeviceIdService in this process. Otherwise it returns a DeviceIdProxy that turns each
         * call into a transaction.
         */
        public static DeviceIdService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test stops a local object that is registered under the same
            // descriptor but has another type from being cast.
            if (((iin != null) && (iin instanceof DeviceIdService))) {
                return (DeviceIdService) iin;
            }
            return new DeviceIdProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each method case calls enforceInterface before reading anything, then calls
            // writeNoException and writes the result, the order that the proxy's readException and
            // read calls expect.
            String descriptor = DESCRIPTOR;
            switch (code) {
                // INTERFACE_TRANSACTION answers with the descriptor and skips the token check,
                // because that transaction asks which interface the binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_GET_OAID: {
                    data.enforceInterface(descriptor);
                    String _result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_GET_VAID: {
                    data.enforceInterface(descriptor);
                    String _result = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_IS_LIMITED: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isLimited();
                    reply.writeNoException();
                    // Booleans cross as an int, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_GET_OAID_BY_PKG: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The package string is read right after the token, matching the proxy, which
                    // writes it after writeInterfaceToken; a null pkg crosses as null.
                    _arg0 = data.readString();
                    java.lang.String _result = this.getOaidByPackage(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_GET_VAID_BY_PKG: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.getVaidByPackage(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_IS_LIMITED_BY_PKG: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isLimitedByPackage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the built-in system
                    // transactions or returns false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class DeviceIdProxy implements DeviceIdService {
            /**
             * All calls are sent through this remote binder; asBinder returns it so the proxy can
             * be handed on as the binder it wraps.
             */
            private android.os.IBinder remote;

            public DeviceIdProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public java.lang.String getOaid() throws android.os.RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking call that waits for the reply, unlike
                    // FLAG_ONEWAY.
                    remote.transact(TRANSACTION_GET_OAID, _data, _reply, 0);
                    // readException rethrows an exception that the service wrote instead of
                    // writeNoException, so a failed call never reaches readString.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getVaid() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_VAID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLimited() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_IS_LIMITED, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getOaidByPackage(java.lang.String pkg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // pkg goes after the token, the same order in which onTransact reads it.
                    _data.writeString(pkg);
                    remote.transact(TRANSACTION_GET_OAID_BY_PKG, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getVaidByPackage(java.lang.String pkg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    remote.transact(TRANSACTION_GET_VAID_BY_PKG, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLimitedByPackage(java.lang.String pkg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    remote.transact(TRANSACTION_IS_LIMITED_BY_PKG, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Each of the six calls maps to one transaction code, and each may throw RemoteException when
     * the service process dies or the transaction fails.
     */
    public java.lang.String getOaid() throws android.os.RemoteException;

    public java.lang.String getVaid() throws android.os.RemoteException;

    public boolean isLimited() throws android.os.RemoteException;

    public java.lang.String getOaidByPackage(java.lang.String pkg) throws android.os.RemoteException;

    public java.lang.String getVaidByPackage(java.lang.String pkg) throws android.os.RemoteException;

    public boolean isLimitedByPackage(java.lang.String pkg) throws android.os.RemoteException;
}
