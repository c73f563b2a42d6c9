// Stand-in for the listener of the GDT open-or-install dialog.
package com.qq.e.comm.managers;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
