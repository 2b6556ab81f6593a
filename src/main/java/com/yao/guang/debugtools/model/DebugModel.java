/*
 * One group in the debug panel: a title with either an item list or a click action, made through
 * two factory methods. The two-argument factory leaves the action null. appendItem skips null
 * items and returns this, so calls can be chained.
 */
package com.yao.guang.debugtools.model;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板的一组：标题、条目，或点击时执行的动作。
 */
public class DebugModel {

    private final Context context;
    private final String title;
    private final Runnable action;
    /**
     * getItems hands out this live list, so changes made through it change the model.
     */
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        this.context = context;
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    /**
     * 点击时执行动作的一组
     */
    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
