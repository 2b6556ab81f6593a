package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 应用 Fragment 的基类（选项卡 FragmentTab 的内容）。
 */
public class BaseFragment extends Fragment {
}
