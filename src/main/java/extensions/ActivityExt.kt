package extensions

import android.app.Activity

/** Whether this activity's class lies in the package (or class name) prefix, e.g. an ad SDK's own activity. */
fun Activity.checkAct(prefix: String): Boolean = javaClass.name.startsWith(prefix)
