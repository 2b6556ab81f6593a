/*
 * Wraps the Handler inside a Toast with a TimingHandler. The static block looks up, once, a field
 * declared on Toast and a Handler field on that field's type, and opens both to reflection.
 * hookHandler reads the object held by the first field, takes its Handler and writes a
 * TimingHandler built around it back into the same field.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 带Handler Hook的Toast
 */
public class HookedToast extends Toast {

    /**
     * Toast类中被Hook的字段
     */
    private static Field toastMessageField;
    /**
     * 上述字段类型中的Handler字段
     */
    private static Field handlerField;

    /**
     * 静态代码块，通过反射获取两个字段并设置为可访问
     */
    static {
        // Lookup failures are swallowed, leaving the fields null; hookHandler then throws inside
        // its try, and its own catch prints the exception.
        try {
            toastMessageField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            toastMessageField.setAccessible(true);
            handlerField = toastMessageField.getType().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {

        }
    }

    /**
     * 构造函数，用于创建一个HookedToast对象
     *
     * @param context 上下文环境
     */
    public HookedToast(Context context) {
        super(context);
    }

    /**
     * Hook Toast的Handler，用TimingHandler包装原Handler
     *
     * @param toast 需要Hook的Toast对象
     */
    public static void hookHandler(Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            Object tn = toastMessageField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            // 将Handler替换为包装后的TimingHandler
            handlerField.set(tn, new TimingHandler(originalHandler));
        } catch (Exception e) {

            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
