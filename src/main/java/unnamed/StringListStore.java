/*
 * Keeps a string list in memory, mirrored to a SharedPrefsStore as one delimited string, behind a
 * lazily created shared instance. The constructor loads and splits the stored string; updateList
 * compares a new list with the current one and rewrites storage only when they differ;
 * findFirstMatch walks the list for the first entry AppUtils2 reports installed. getInstance,
 * updateList and findFirstMatch each time themselves and print past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class StringListStore {

    /**
     * Stays null when nothing is stored; otherwise a fixed-size list from Arrays.asList, later
     * replaced by whatever updateList receives.
     */
    private List<String> names;
    /**
     * Marked volatile so the double-checked lock in getInstance never sees a partly built
     * instance.
     */
    private static volatile StringListStore instance;

    private SharedPrefsStore prefs;

    public StringListStore() {
        prefs = new SharedPrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String strNames = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(strNames)) {
            names = Arrays.asList(strNames.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static StringListStore getInstance() {
        long start = System.currentTimeMillis();
        try {
            //双重锁减少同步
            if (instance == null) {
                synchronized (StringListStore.class) {
                    if (instance == null) {
                        instance = new StringListStore();
                    }
                }
            }
            return instance;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1706252762630L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public boolean updateList(List<String> newList) {
        long start = System.currentTimeMillis();
        try {
            boolean isEqual = true;
            // Null and empty both count as length 0, so moving between them is treated as equal
            // and nothing is written.
            int oldLength = names == null ? 0 : names.size();
            int newLength = newList == null ? 0 : newList.size();
            //判断数量是否一致
            if (oldLength != newLength) {
                isEqual = false;
            } else if (oldLength > 0) {//如果数量一致判断内容
                //遍历names,取出字符串并匹配newList中元素，如果有一个不匹配则更新
                for (String item : names) {
                    //匹配
                    boolean contain = false;
                    //检查newList中是否包含item
                    for (String s : newList) {
                        if (s.equals(item)) {
                            contain = true;
                            break;
                        }
                    }
                    //如果有一个不匹配
                    if (!contain) {
                        isEqual = false;
                        break;
                    }
                }
            }

            //保存数据
            names = newList;
            if (!isEqual) {
                //list转string
                StringBuffer sb = new StringBuffer();
                // A null newList persists an empty string.
                if (newList != null) {
                    for (String s : newList) {
                        if (sb.length() > 0) {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        sb.append(s);
                    }
                }

                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            }
            // True means storage was rewritten.
            return !isEqual;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1706252762630L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 匹配第一个安装成功的
     *
     * @return 包名
     */
    public String findFirstMatch() {
        long start = System.currentTimeMillis();
        try {
            // Returns null when no names are stored or none is installed; stored order decides
            // which entry wins.
            if (names != null && names.size() > 0) {
                for (String item : names) {
                    boolean isInstalled = AppUtils2.isPackageInstalled(AppCore.getApplication(), item);
                    if (isInstalled) {
                        return item;
                    }
                }
                return null;
            } else {
                return null;
            }
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1706252762630L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
