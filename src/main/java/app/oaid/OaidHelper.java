package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/** Reads ids from the vivo system id provider; the OAID is kept in {@link #oaid}. */
public final class OaidHelper {
    public static final String AUTHORITY = "com.vivo.vms.IdProvider";
    public static volatile boolean isSupported;
    public static volatile String oaid;
    public static OaidObserver oaidObserver;
    public static Context appContext;
    public static Handler handler;
    private static OaidHelper instance;

    private OaidHelper() {
    }

    public static synchronized OaidHelper getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            handler = new Handler(Looper.getMainLooper());
            isSupported = appContext.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
            instance = new OaidHelper();
        }
        return instance;
    }

    /** Type 0 is the OAID; 1 and 2 are the VAID and AAID of {@code pkg}. Only the OAID is kept. */
    public void queryId(int type, String pkg) {
        String path = type == 0 ? "OAID" : (type == 1 ? "VAID_" : "AAID_") + pkg;
        String value = null;
        Cursor cursor = appContext.getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY + "/IdentifierId/" + path), null, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex("value");
                if (column >= 0 && cursor.moveToNext()) {
                    value = cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        if (type == 0) {
            oaid = value;
        }
    }
}
