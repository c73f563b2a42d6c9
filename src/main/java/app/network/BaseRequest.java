/*
 * Base of a POST request. Subclasses supply the url and signed payload and turn the response text
 * into a value, which deliverResult passes on with the request code. getBody sends getGzipBody,
 * which is null unless overridden. getJsonData builds the shared device fields, and
 * openResponseStream reads either a gzip or a plain response.
 */
package app.network;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui2.AppContextHolder;

/**
 * One POST request for HttpRequestTask: where it goes, what it sends and how the answer is read
 * and handed to the callback.
 */
public abstract class BaseRequest {
    public RequestCallback callback;

    public abstract String getUrl();

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The bytes sent: the gzip body. */
    public byte[] getBody() {
        return getGzipBody();
    }

    /**
     * Returns null by default, so a subclass that sends data must override it.
     */
    public byte[] getGzipBody() {
        return null;
    }

    /** The common parameters of the device and app. */
    public JSONObject getJsonData() {
        JSONObject json = new JSONObject();
        // A JSONException keeps the fields put so far, and the object is still returned.
        try {
            json.put("platform", 1);
            json.put("os_vn", Build.VERSION.RELEASE);
            json.put("os_vc", Build.VERSION.SDK_INT);
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            // package_name is left out while AppContextHolder has no context.
            if (AppContextHolder.getContext() != null) {
                json.put("package_name", AppContextHolder.getContext().getPackageName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public abstract String buildSignedPayload();

    public abstract Object normalizeValue(String value);

    public boolean isCacheable() {
        return true;
    }

    public boolean shouldReadResponse() {
        return true;
    }

    /**
     * By default, the text goes straight through normalizeValue.
     */
    public Object parseResponse(String response) {
        return normalizeValue(response);
    }

    public void deliverResult(int requestCode, Object result) {
        if (callback != null) {
            callback.onResult(requestCode, result);
        }
    }

    public void onRequestFailed() {
        // A failure ends with onFinish, never onResult.
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** The response body, unzipped when the server sent it gzip-encoded. */
    public static InputStream openResponseStream(HttpURLConnection connection) throws IOException {
        InputStream stream = connection.getInputStream();
        // Example: Content-Encoding "GZIP" matches regardless of case, so the stream is unzipped.
        // A missing header gives null, which does not match, so the stream is returned as is.
        return "gzip".equalsIgnoreCase(connection.getContentEncoding()) ? new GZIPInputStream(stream) : stream;
    }
}
