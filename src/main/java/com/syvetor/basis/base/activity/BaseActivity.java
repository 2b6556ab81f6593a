package com.syvetor.basis.base.activity;

import android.app.Activity;

/**
 * 应用页面的基类；页面栈（ActivityStack）以它的标题作为页面名。
 */
public abstract class BaseActivity extends Activity {
}
