/*
 * Immutable title and value pair shown as one debug panel row; EditItem extends it to add editing.
 */
package com.yao.guang.debugtools.model.subitem;

/**
 * 调试面板里的一条：标题与当前值。
 */
public class DebugModelItem {

    private final String title;
    private final String value;

    public DebugModelItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
