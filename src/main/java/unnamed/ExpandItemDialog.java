/*
 * Defines a dialog that holds one listener for expand-item selection; the constructor passes only
 * the context to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private OnExpandItemListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> expandItems) {
        super(context);
    }

    /**
     * Keeps the given listener for later callbacks, replacing any earlier one; a null argument is
     * stored as is.
     */
    public void setListener(OnExpandItemListener onExpandItemListener) {
        long startTime = System.currentTimeMillis();
        this.listener = onExpandItemListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763565L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the single ExpandItem the user picked.
     */
    public interface OnExpandItemListener {
        void onExpandItemSelected(ExpandItem expandItem);
    }
}
