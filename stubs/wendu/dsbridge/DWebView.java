// Stand-in for the DSBridge web view: the project's DefaultWebView, without the JavaScript bridge.
package wendu.dsbridge;

import android.content.Context;

import webview.DefaultWebView;

public class DWebView extends DefaultWebView {
    public DWebView(Context context) {
        super(context);
    }
}
