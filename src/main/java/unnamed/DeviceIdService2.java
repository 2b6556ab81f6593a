/*
 * Declares a Binder interface with five calls, a tracking flag and four identifier strings, along
 * with the Stub that serves them and the Proxy2 that sends them. A caller passes an IBinder to
 * Stub.asInterface, which returns the in-process object when the binder has one and otherwise a
 * Proxy2. Each Proxy2 method writes an interface token into a Parcel, sends a fixed transaction
 * code, then reads a status and the result. Stub.onTransact checks the token, runs the matching
 * method and writes the status and then the result. The codes and the token are the only link
 * between the two sides, so they must agree on both.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 设备ID服务接口（AIDL）
 */
public interface DeviceIdService2 extends IInterface {
    /**
     * 检查广告跟踪是否启用
     */
    public boolean isTrackingEnabled() throws RemoteException;

    /**
     * 获取第一个设备标识
     *
     * @return 设备标识字符串，可能为null
     */
    public String fetchFirstId() throws RemoteException;

    /**
     * 获取第二个设备标识
     *
     * @return 设备标识字符串，可能为null
     */
    public String fetchSecondId() throws RemoteException;

    /**
     * 获取第三个设备标识
     *
     * @return 设备标识字符串，可能为null
     */
    public String fetchThirdId() throws RemoteException;

    /**
     * 获取第四个设备标识
     *
     * @return 设备标识字符串，可能为null
     */
    public String fetchFourthId() throws RemoteException;

    // AIDL Binder基类实现
    public abstract class Stub extends Binder implements DeviceIdService2 {

        static {
            // The returned string is not stored, so nothing later depends on what this call
            // produces.
            getString("", 39);  // 类加载时执行一次解码
        }

        /**
         * 将IBinder转换为DeviceIdService2接口
         *
         * @param obj IBinder对象
         * @return DeviceIdService2接口实例，可能为null
         */
        public static DeviceIdService2 asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object attached in this process for the given
            // descriptor, so a same-process service is used directly and its calls skip Parcel
            // marshalling.
            IInterface iInterface = obj.queryLocalInterface(getString("", 100));
            if (iInterface != null && iInterface instanceof DeviceIdService2) {
                return (DeviceIdService2) iInterface;
            }
            // Otherwise every call goes through Proxy2 and the Binder driver, and any of them may
            // throw RemoteException.
            return new Proxy2(obj);
        }

        /**
         * Always returns null, so the fallback branches in each Proxy2 method never return early
         * and the proxy goes on to read the reply.
         */
        public static DeviceIdService2 getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            /* 处理AIDL方法调用，根据事务码执行相应的操作 */
            String descriptor = getString("", 62);  // 接口描述符
            // The descriptor query skips enforceInterface and only writes the descriptor into the
            // reply.
            if (code != 1598968902) {  // 非接口描述符查询（IBinder.INTERFACE_TRANSACTION）
                switch (code) {
                    // Codes do not follow declaration order: 1 is the tracking flag, 2 the fourth
                    // id, 3 the second, 4 the third and 5 the first. Each one must match the code
                    // that the Proxy2 method of the same name passes to transact. Before any
                    // method runs, enforceInterface throws SecurityException if the caller's token
                    // differs from descriptor.
                    case 1:
                        /* 处理isTrackingEnabled()方法调用 */
                        parcel.enforceInterface(descriptor);
                        boolean value = isTrackingEnabled();
                        // The status goes in before the value because the proxy calls
                        // readException before it reads the result. Reversing the order would make
                        // the proxy read the value as a status.
                        reply.writeNoException();
                        // The boolean travels as an int of 1 or 0, and the proxy treats any
                        // nonzero int as true.
                        reply.writeInt(value ? 1 : 0);
                        return true;
                    case 2:
                        /* 处理fetchFourthId()方法调用 */
                        parcel.enforceInterface(descriptor);
                        String result = fetchFourthId();
                        reply.writeNoException();
                        // writeString accepts null, so a null id reaches the caller as null.
                        reply.writeString(result);
                        return true;
                    case 3:
                        /* 处理fetchSecondId()方法调用 */
                        parcel.enforceInterface(descriptor);
                        String result2 = fetchSecondId();
                        reply.writeNoException();
                        reply.writeString(result2);
                        return true;
                    case 4:
                        /* 处理fetchThirdId()方法调用 */
                        parcel.enforceInterface(descriptor);
                        String result3 = fetchThirdId();
                        reply.writeNoException();
                        reply.writeString(result3);
                        return true;
                    case 5:
                        /* 处理fetchFirstId()方法调用 */
                        parcel.enforceInterface(descriptor);
                        String result4 = fetchFirstId();
                        reply.writeNoException();
                        reply.writeString(result4);
                        return true;
                    // Unknown codes go to Binder.onTransact, which handles the system codes it
                    // knows and returns false for the rest.
                    default:
                        /* 处理其他事务码，调用父类onTransact方法 */
                        return super.onTransact(code, parcel, reply, flags);
                }
            }
            /* 处理接口描述符查询 */
            reply.writeString(descriptor);                                                           // 写入接口描述符
            // Returning true tells the Binder framework the code was handled, so the reply is sent
            // back.
            return true;
        }

        /* DeviceIdService2接口的远程代理实现 */
        public static final class Proxy2 implements DeviceIdService2 {
            /**
             * Set once in the constructor. Every call sends through it, and asBinder hands it back
             * unchanged.
             */
            private IBinder mRemote;  // 远程Binder对象引用

            /* Proxy2构造函数 */
            public Proxy2(IBinder binder) {
                this.mRemote = binder;  // 保存远程Binder对象
            }

            // 代理使用的字符串解码函数
            private static String getTokenString(String encoded, int seed) {
                /* 将十六进制字符串转换为字节并用异或运算解密 */
                try {
                    // Each two input characters make one byte, so an odd trailing character is
                    // ignored. An input shorter than two characters leaves the array empty, the
                    // first-byte step then throws, and the catch turns that into an empty string.
                    int length = encoded.length() / 2;                    // 字节长度
                    char[] hexChars = encoded.toCharArray();                          // 十六进制字符数组
                    byte[] decryptedBytes = new byte[length];                  // 解密后的字节数组

                    // 将十六进制字符串转换为字节数组
                    for (int i = 0; i < length; i++) {
                        int firstHexIndex = "".indexOf(hexChars[i << 1]);         // 获取第一个十六进制字符的索引
                        int secondHexIndex = "".indexOf(hexChars[(i << 1) + 1]); // 获取第二个十六进制字符的索引
                        // The first character gives the high four bits and the second the low
                        // four, so positions 4 and 10 give 0x4A.
                        decryptedBytes[i] = (byte) ((firstHexIndex << 4) | secondHexIndex);                 // 合并为字节
                    }

                    // The key depends only on seed. For the seed 24 used by isTrackingEnabled it
                    // is 0x18 ^ 0x2c = 0x34.
                    byte keyByte = (byte) (seed ^ 0x2c);                        // 计算密钥字节
                    decryptedBytes[0] ^= 0x75;                               // 对第一个字节进行异或
                    byte previousByte = decryptedBytes[0];                        // 保存当前字节

                    // 对剩余字节进行异或解密
                    for (int i = 1; i < length; i++) {
                        // Each byte is XORed with the already decoded previous byte and the key,
                        // so the output chains and a wrong byte disturbs the one after it. For
                        // example, a previous byte of 0x41, an input of 0x10 and a key of 0x34
                        // give 0x41 ^ 0x10 ^ 0x34 = 0x65.
                        decryptedBytes[i] = (byte) (previousByte ^ decryptedBytes[i] ^ keyByte);  // 异或解密
                        previousByte = decryptedBytes[i];                        // 更新前一个字节
                    }

                    return new String(decryptedBytes, "");         // 返回解密后的字符串
                } catch (Exception e) {
                    // Any failure is printed and yields an empty string, so no exception reaches
                    // the caller.
                    e.printStackTrace();  // 打印异常堆栈
                    return "";
                }
            }

            @Override  // 实现IInterface接口方法
            public final IBinder asBinder() {
                return this.mRemote;  // 返回远程Binder对象
            }

            @Override  // 实现接口方法
            public final boolean isTrackingEnabled() throws RemoteException {
                /* 检查用户是否启用了广告跟踪 */
                Parcel data = Parcel.obtain();        // 获取Parcel对象用于数据传输
                Parcel reply = Parcel.obtain();       // 获取Parcel对象用于接收响应
                try {
                    // The token must equal the descriptor that Stub.onTransact passes to
                    // enforceInterface, or the service rejects the call with SecurityException.
                    // Each proxy method decodes its token with its own seed.
                    data.writeInterfaceToken(getTokenString("", 24));     // 写入接口描述符
                    IBinder mRemote = this.mRemote;
                    boolean result = false;                                  // 默认的false值
                    // transact returns false when the remote side did not handle the code. With no
                    // default implementation, execution falls through to readException on the
                    // reply.
                    if (!mRemote.transact(1, data, reply, 0)) {  // 执行远程方法调用
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().isTrackingEnabled();  // 返回默认实现结果
                        }
                    }
                    // readException rethrows an exception the service wrote in place of
                    // writeNoException, so the value is read only after a clean status.
                    reply.readException();                             // 读取异常信息
                    result = reply.readInt() != 0;                          // 读取返回值
                    return result;
                } finally {
                    // Both Parcels go back to the pool in finally, whether the method returns a
                    // value, takes the fallback or throws.
                    reply.recycle();                                       // 释放Parcel对象
                    data.recycle();                                       // 释放Parcel对象
                }
            }

            @Override  // 实现接口方法
            public final String fetchFirstId() throws RemoteException {
                /* 获取第一个设备标识 */
                Parcel data = Parcel.obtain();        // 获取Parcel对象用于数据传输
                Parcel reply = Parcel.obtain();       // 获取Parcel对象用于接收响应
                try {
                    // Code 5 reaches the fetchFirstId case in onTransact.
                    data.writeInterfaceToken(getTokenString("", 45));     // 接口描述符
                    if (!mRemote.transact(5, data, reply, 0)) {  // 执行远程方法调用
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().fetchFirstId();  // 返回默认实现结果
                        }
                    }
                    reply.readException();                             // 读取异常信息
                    // The string may be null if the service returned null.
                    return reply.readString();                         // 读取返回值
                } finally {
                    reply.recycle();                                       // 释放Parcel对象
                    data.recycle();                                       // 释放Parcel对象
                }
            }

            @Override  // 实现接口方法
            public final String fetchSecondId() throws RemoteException {
                /* 获取第二个设备标识 */
                Parcel data = Parcel.obtain();        // 获取Parcel对象用于数据传输
                Parcel reply = Parcel.obtain();       // 获取Parcel对象用于接收响应
                try {
                    data.writeInterfaceToken(getTokenString("", 119));     // 接口描述符
                    // Code 3 reaches the fetchSecondId case in onTransact.
                    if (!mRemote.transact(3, data, reply, 0)) {  // 执行远程方法调用
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().fetchSecondId();  // 返回默认实现结果
                        }
                    }
                    reply.readException();                             // 读取异常信息
                    return reply.readString();                         // 读取返回值
                } finally {
                    reply.recycle();                                       // 释放Parcel对象
                    data.recycle();                                       // 释放Parcel对象
                }
            }

            @Override  // 实现接口方法
            public final String fetchThirdId() throws RemoteException {
                /* 获取第三个设备标识 */
                Parcel data = Parcel.obtain();        // 获取Parcel对象用于数据传输
                Parcel reply = Parcel.obtain();       // 获取Parcel对象用于接收响应
                try {
                    data.writeInterfaceToken(getTokenString("", 64));     // 接口描述符
                    // Code 4 reaches the fetchThirdId case in onTransact.
                    if (!mRemote.transact(4, data, reply, 0)) {  // 执行远程方法调用
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().fetchThirdId();  // 返回默认实现结果
                        }
                    }
                    reply.readException();                             // 读取异常信息
                    return reply.readString();                         // 读取返回值
                } finally {
                    reply.recycle();                                       // 释放Parcel对象
                    data.recycle();                                       // 释放Parcel对象
                }
            }

            @Override  // 实现接口方法
            public final String fetchFourthId() throws RemoteException {
                /* 获取第四个设备标识 */
                Parcel data = Parcel.obtain();        // 获取Parcel对象用于数据传输
                Parcel reply = Parcel.obtain();       // 获取Parcel对象用于接收响应
                try {
                    data.writeInterfaceToken(getTokenString("", 81));     // 接口描述符
                    // Code 2, not 4, reaches fetchFourthId, because the codes follow the Stub's
                    // switch and not the declaration order.
                    if (!mRemote.transact(2, data, reply, 0)) {  // 执行远程方法调用
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().fetchFourthId();  // 返回默认实现结果
                        }
                    }
                    reply.readException();                             // 读取异常信息
                    return reply.readString();                         // 读取返回值
                } finally {
                    reply.recycle();                                       // 释放Parcel对象
                    data.recycle();                                       // 释放Parcel对象
                }
            }
        }

        // 异或运算解密函数
        private static String getString(String encoded, int seed) {
            /* 将十六进制字符串转换为字节并用异或运算解密 */
            try {
                // Uses the same steps as Proxy2.getTokenString but with its own constants, so the
                // two decoders give different output for the same input and seed.
                int length = encoded.length() / 2;                    // 字节长度
                char[] hexChars = encoded.toCharArray();                          // 十六进制字符数组
                byte[] decryptedBytes = new byte[length];                  // 解密后的字节数组

                // 将十六进制字符串转换为字节数组
                for (int i = 0; i < length; i++) {
                    int firstHexIndex = "".indexOf(hexChars[i << 1]);         // 获取第一个十六进制字符的索引
                    int secondHexIndex = "".indexOf(hexChars[(i << 1) + 1]); // 获取第二个十六进制字符的索引
                    decryptedBytes[i] = (byte) ((firstHexIndex << 4) | secondHexIndex);                 // 合并为字节
                }

                // For the seed 39 used at class load, the key is 0x27 ^ 0x3d = 0x1a.
                byte keyByte = (byte) (seed ^ 0x3d);                        // 计算密钥字节
                // Only the first byte uses a fixed constant instead of the key, and it then starts
                // the chain below.
                decryptedBytes[0] ^= 0xa;                               // 对第一个字节进行异或
                byte previousByte = decryptedBytes[0];                        // 保存当前字节

                // 对剩余字节进行异或解密
                for (int i = 1; i < length; i++) {
                    decryptedBytes[i] = (byte) (previousByte ^ decryptedBytes[i] ^ keyByte);  // 异或解密
                    previousByte = decryptedBytes[i];                        // 更新前一个字节
                }

                return new String(decryptedBytes, "");         // 返回解密后的字符串
            } catch (Exception e) {
                e.printStackTrace();  // 打印异常堆栈
            }

            // Reached only after the catch has printed the failure.
            return "";
        }
    }
}
