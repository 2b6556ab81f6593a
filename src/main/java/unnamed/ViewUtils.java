/*
 * Provides two static view helpers: detaching a view from its parent container, and converting
 * density-independent pixels to whole pixels using the display density.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图工具类。
 */
public class ViewUtils {

    /**
     * 从父容器中移除视图。
     *
     * @param view 要移除的视图。
     */
    public static void detachFromParent(View view) {
        long startTime = System.currentTimeMillis();

        // A null view, or one without a ViewGroup parent such as an unattached view, is left alone
        // without error.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762994L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 dp 值转换为像素值。
     *
     * @param context 上下文。
     * @param dp      dp 值。
     * @return 像素值。
     */
    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. The cast truncates toward zero, so -1 dp at
        // density 1 gives 0.
        int px = (int) (dp * density + 0.5f);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762994L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

}
