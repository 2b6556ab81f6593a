/*
 * Builds a debug menu. add collects non-null groups in order, and show opens a list dialog of
 * their titles over the top activity. Tapping a group either runs its action or opens a second
 * dialog that lists its items as title and value.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板：在最上层的页面上列出各组，点一组执行它的动作或列出它的条目。
 */
public class DebugPanelBuilder {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    private DebugPanelBuilder(Context context) {
        this.context = context;
    }

    public static DebugPanelBuilder from(Context context) {
        return new DebugPanelBuilder(context);
    }

    public DebugPanelBuilder add(DebugModel model) {
        // Nulls are dropped so that the titles array and the clicked index stay aligned with
        // models.
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    /**
     * 显示面板，返回面板对话框；没有可用的页面时为 null
     */
    public AlertDialog show() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity, or one that is finishing, no dialog can be attached, so the caller
        // gets null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(titles, (d, which) -> open(activity, models.get(which)))
                .create();
        dialog.show();
        return dialog;
    }

    private static void open(Activity activity, DebugModel model) {
        // The action takes precedence: a group that has both an action and items only runs the
        // action.
        if (model.getAction() != null) {
            model.getAction().run();
            return;
        }
        List<DebugModelItem> items = model.getItems();
        String[] lines = new String[items.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = items.get(i).getTitle() + "：" + items.get(i).getValue();
        }
        // The items dialog has no click listener, so it only displays. Each line joins title and
        // value with a full-width colon.
        new AlertDialog.Builder(activity).setTitle(model.getTitle()).setItems(lines, null).show();
    }
}
