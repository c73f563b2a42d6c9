/*
 * Sends one POST request described by a BaseRequest. It calls onStart, sends the headers and body,
 * and reads the whole response as text. On HTTP 200 the parsed text, or an empty string when the
 * request doesn't want the body, goes to deliverResult with this task's request code. Other status
 * codes and exceptions go to onRequestFailed, while a connect timeout and errors that escape the
 * inner handlers end with onFinish instead. Once opened, the connection is disconnected on every
 * path.
 */
package app.network;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

public final class HttpRequestTask extends com.anythink.core.common.prefs.task.BaseTask {
    public final BaseRequest request;
    /**
     * Handed back unchanged with the result so callers can tell concurrent requests apart.
     */
    public final int requestCode;

    public HttpRequestTask(BaseRequest request, int requestCode) {
        this.request = request;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        try {
            RequestCallback callback = request.callback;
            if (callback != null) {
                callback.onStart();
            }
            String url = request.getUrl();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                Map<String, String> headers = request.getHeaders();
                // addRequestProperty appends rather than replaces, so a name the connection
                // already has keeps both values.
                if (headers.size() > 0) {
                    for (String name : headers.keySet()) {
                        connection.addRequestProperty(name, headers.get(name));
                    }
                }
                // Timeouts are in milliseconds: 20 seconds to connect, 60 seconds to read.
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(60000);
                connection.connect();
                byte[] body = request.getBody();
                if (body != null) {
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(body);
                    outputStream.flush();
                    outputStream.close();
                }
                // Any status other than 200, even another 2xx such as 204, counts as a failure,
                // and the body is not read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    request.onRequestFailed();
                    return;
                }
                InputStream stream = BaseRequest.openResponseStream(connection);
                InputStreamReader reader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips line breaks, so a two-line body "a\nb" is collected as "ab".
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                bufferedReader.close();
                reader.close();
                if (stream != null) {
                    stream.close();
                }
                // The body is always read in full first; this only decides whether the parser sees
                // it.
                if (request.shouldReadResponse()) {
                    String response = builder.toString();
                    connection.getHeaderFields();
                    Object result = request.parseResponse(response);
                    request.deliverResult(requestCode, result);
                } else {
                    connection.getHeaderFields();
                    Object result = request.parseResponse("");
                    request.deliverResult(requestCode, result);
                }
            } catch (ConnectTimeoutException e) {
                RequestCallback timeoutCallback = request.callback;
                if (timeoutCallback != null) {
                    timeoutCallback.onFinish();
                }
            } catch (Exception e) {
                request.onRequestFailed();
            } catch (Error e) {
                System.gc();
                request.onRequestFailed();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (OutOfMemoryError | StackOverflowError e) {
            System.gc();
            RequestCallback callback = request.callback;
            if (callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
            RequestCallback callback = request.callback;
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
