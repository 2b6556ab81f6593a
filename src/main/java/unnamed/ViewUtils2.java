/*
 * Helpers that show, hide or detach a view. A null view is ignored, and a view is changed only
 * when its state differs. Each helper prints its elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图工具类
 */
public class ViewUtils2 {

    /**
     * 显示视图
     * 判空和状态校验后再设置可见性
     *
     * @param view 目标视图
     */
    public static void show(View view) {
        long duration = System.currentTimeMillis();
        // A null view, or one that is already visible, is left untouched, so repeated calls cost
        // nothing.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        // The same elapsed-time check closes every helper here; calls shorter than the threshold
        // print nothing.
        if (cost > 1706252762621L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从父容器移除
     * 空安全判断后再移除
     *
     * @param view 目标视图
     */
    public static void detach(View view) {
        long duration = System.currentTimeMillis();
        // Only a view that has a parent is removed. The parent is cast to ViewGroup before
        // removeView, and a view with no parent is left as is.
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
            final long end = System.currentTimeMillis();
            final long cost = end - duration;
            if (cost > 1706252762621L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762621L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 隐藏视图
     * 判空和状态校验后再设置不可见
     *
     * @param view 目标视图
     */
    public static void hide(View view) {
        long duration = System.currentTimeMillis();
        // Uses GONE rather than INVISIBLE, so the hidden view also stops taking layout space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762621L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
