/* Stand-in for the Mintegral (Mbridge) SDK's custom-view builder: only the members this app calls. */
package com.mbridge.msdk.widget.custom.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

public final class b {
    private static b instance;
    private String root = "";

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Sets the folder that relative paths are read from. */
    public void a(String root) {
        this.root = root == null ? "" : root;
    }

    /** Builds an image view from the picture file at path; null when it is not a picture. */
    public View f(String path) {
        String file = path.startsWith("/") || root.isEmpty() ? path : root + "/" + path;
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        Context context = appContext();
        if (bitmap == null || context == null) {
            return null;
        }
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        return view;
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
