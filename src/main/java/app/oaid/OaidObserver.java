package app.oaid;

import android.database.ContentObserver;
import android.os.Handler;

/** Queries the id again when the provider reports a change. */
public final class OaidObserver extends ContentObserver {
    private final int type;
    private final String pkg;

    public OaidObserver(Handler handler, int type, String pkg) {
        super(handler);
        this.type = type;
        this.pkg = pkg;
    }

    @Override
    public void onChange(boolean selfChange) {
        OaidHelper.getInstance(OaidHelper.appContext).queryId(type, pkg);
    }
}
