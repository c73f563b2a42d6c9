package com.qq.e.comm.managers;

/** Stand-in for the listener of the GDT open-or-install dialog. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
