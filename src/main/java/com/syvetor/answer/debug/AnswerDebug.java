package com.syvetor.answer.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppUtils3;

/**
 * 答题系统调试入口
 *
 */
public class AnswerDebug {

    private final static String answerWebUrlKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String flagKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getAnswerWebUrl() {
        return unnamed.MediaStoreStorage.getInstance().getString("answer_web_url", "");
    }

    private final static String jumpItemTitle = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel() {

        DebugModelItem itemEdit = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getAnswerWebUrl(),
                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                setAnswerWebUrl(value);
                return true;
            }
        });

        return DebugModel.newDebugModel(AppUtils3.getApplication(), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(itemEdit);
    }

    public static void setAnswerWebUrl(String answerWebUrl) {
        saveAnswerWebUrl(answerWebUrl);
    }

    public static boolean isAnswerDebugEnabled() {
        return Boolean.parseBoolean(unnamed.MediaStoreStorage.getInstance().getString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static void saveBooleanFlag(String b) {
        unnamed.MediaStoreStorage.getInstance().putString(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    private static void saveAnswerWebUrl(String answerWebUrl) {
        unnamed.MediaStoreStorage.getInstance().putString("answer_web_url", answerWebUrl);
    }
}
