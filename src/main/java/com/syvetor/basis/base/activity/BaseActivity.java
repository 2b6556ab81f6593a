package com.syvetor.basis.base.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * 应用页面的基类；页面栈（ActivityStack）以它的标题作为页面名；可承载业务模块的 Fragment（答题页）。
 */
public abstract class BaseActivity extends FragmentActivity {
}
