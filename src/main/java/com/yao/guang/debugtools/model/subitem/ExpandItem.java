/*
 * One named, immutable entry in an expandable selection list.
 */
package com.yao.guang.debugtools.model.subitem;

/**
 * 可展开选择的一项（ExpandItemDialog 的列表项）。
 */
public class ExpandItem {

    /** 显示的名称 */
    public final String name;

    public ExpandItem(String name) {
        this.name = name;
    }
}
