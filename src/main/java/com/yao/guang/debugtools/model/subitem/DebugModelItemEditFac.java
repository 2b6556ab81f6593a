/*
 * Builds editable debug rows: create wraps a DebugModelItemEdit in an EditItem, which copies the
 * edit's title and value into the base row and keeps the edit for change callbacks.
 * JumpTestISettingEdit adds a hint and a description for settings entries.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;

/**
 * 可编辑的调试条目：显示标题与当前值，面板里改值后交给 {@link DebugModelItemEdit#onChangeValue}。
 */
public class DebugModelItemEditFac {

    public static DebugModelItem create(DebugModelItemEdit edit) {
        return new EditItem(edit);
    }

    /**
     * 可编辑条目：值改变时回调它的 edit
     */
    public static class EditItem extends DebugModelItem {

        public final DebugModelItemEdit edit;

        EditItem(DebugModelItemEdit edit) {
            // edit must be non-null, because its fields are read before the reference is stored.
            super(edit.title, edit.value);
            this.edit = edit;
        }
    }

    /**
     * 条目的内容与改值的处理
     */
    public abstract static class DebugModelItemEdit {

        /** 当前值 */
        public final String value;
        /** 标题 */
        public final String title;

        /**
         * Takes value before title, the reverse of DebugModelItem's constructor. Package-private,
         * so only this package and subclasses such as JumpTestISettingEdit can call it.
         */
        DebugModelItemEdit(String value, String title) {
            this.value = value;
            this.title = title;
        }

        /**
         * 面板里改了值
         *
         * @return 是否接受新值
         */
        public abstract boolean onChangeValue(Context context, String value);

        /**
         * 设置项：当前值、标题、输入提示、说明
         */
        public abstract static class JumpTestISettingEdit extends DebugModelItemEdit {

            /** 输入提示 */
            public final String hint;
            /** 说明 */
            public final String description;

            public JumpTestISettingEdit(String value, String title, String hint, String description) {
                super(value, title);
                this.hint = hint;
                this.description = description;
            }
        }
    }
}
