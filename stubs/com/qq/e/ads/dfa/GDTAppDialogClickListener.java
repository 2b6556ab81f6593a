package com.qq.e.ads.dfa;

/**
 * Stand-in for the GDT SDK's listener of the open-or-install-app dialog: 1 is the confirm button.
 */
public interface GDTAppDialogClickListener {

    void onButtonClick(int which);
}
