// Stand-in for the GDT ad manager.
package com.qq.e.comm.managers;

public final class GDTAdManager {
    GDTAdManager() {
    }

    /**
     * Offers to open or install the apps the SDK downloaded. The stand-in downloads nothing, so no
     * dialog is shown and 0 is returned.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
