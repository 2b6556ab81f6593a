/*
 * Opens an MMKV store by delegating to KeyValueStorage.getMmkv, timing the call and printing the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvFactory {
	public static MMKV  openMmkv(String kv) {
        long start = System.currentTimeMillis();
        MMKV mmkv = KeyValueStorage.getMmkv(kv);
		 long end = System.currentTimeMillis();
		 if((end - start) > 1706252762621L) { System.out.println(end - start+StringDecoder.decode(new byte[]{}, new byte[]{})); }
		 return mmkv;
	}
}
