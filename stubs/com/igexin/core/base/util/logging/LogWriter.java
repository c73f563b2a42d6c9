/* Stand-in for the Getui SDK: only the members this app calls. */
package com.igexin.core.base.util.logging;

import android.util.Log;

public class LogWriter {
    public void write(String msg) {
        Log.d("Getui", String.valueOf(msg));
    }
}
