/*
 * A dialog that inflates the answer main fragment layout with the drama_common_animation_dialog2
 * style. In init it paints the window's navigation bar black and blocks dismissal by the back key
 * or an outside touch.
 */
package com.syvetor.answer.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.R
import com.syvetor.basis.base.dialog.AnimationDialog

//打开红包弹框页面的弹框
class FanliSuccessRedEnvelopeViewDialog(context: Context): AnimationDialog(context, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int {
        return R.layout.gz_answer_main_fragment
    }

    override fun init() {
        // Skipped when the dialog has no window, so the bar color is left unchanged.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_000000)//底部导航栏
            )
        }

        setCancelable(false)//点击返回键不可取消
        setCanceledOnTouchOutside(false)//点击控件外是否可以取消
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
    }
}
