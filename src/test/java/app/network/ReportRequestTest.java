/*
 * Sends ReportRequest through HttpRequestTask to a local HttpServer and checks both the request on
 * the wire and the callbacks. The server decodes each gzip body, stores its path and text in
 * bodies and its Content-Encoding in encodings, then answers with a padded "ok" using the status
 * the test sets. setUp points the config's reportUrl at this server and empties appInfoMap so that
 * requests go there. The last test fills appInfoMap to check how getUrl picks an address by the
 * stored area code.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.config.ConfigManager;
import app.event.SignUtils;
import app.remote.AppInfo;
import app.ui2.AppContextHolder;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportRequestTest {
    private HttpServer server;
    private final List<String> bodies = new ArrayList<>();
    private final List<String> encodings = new ArrayList<>();
    /**
     * Tests change the status before running a request so that the handler answers with it.
     */
    private int status = 200;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        // Port 0 lets the system pick a free port, and base() reads it back for every URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            encodings.add(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            // The body is read only through GZIPInputStream, so a request that was not
            // gzip-compressed would fail here.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(exchange.getRequestURI().getPath() + " " + out.toString(StandardCharsets.UTF_8));
            }
            // The spaces and newline check that the delivered result is trimmed to "ok".
            byte[] answer = "  ok \n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        // With no app entry the request uses reportUrl, so the first test expects the path
        // "/v1/ptk".
        ConfigManager.getInstance(app).getConfig().appInfoMap.clear();
        ConfigManager.getInstance(app).getConfig().reportUrl = base() + "/v1/ptk";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private ReportRequest request(List<String> events) throws Exception {
        ReportRequest request = new ReportRequest(app, "key1", new JSONObject().put("uid", "u1"),
                new JSONObject().put("ev", "show"));
        // The callback reduces each call to a string, so one list shows the whole callback order.
        request.callback = new RequestCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onResult(int code, Object result) {
                events.add(code + ":" + result);
            }
        };
        return request;
    }

    @Test
    public void postsASignedGzipPayloadAndDeliversTheTrimmedAnswer() throws Exception {
        List<String> events = new ArrayList<>();
        // run is called on the test thread, so every callback has happened when it returns; the 7
        // comes back as the code in onResult.
        new HttpRequestTask(request(events), 7).run();

        // On success onResult follows onStart and no "finish" is reported.
        assertEquals(List.of("start", "7:ok"), events);
        assertEquals("gzip", encodings.get(0));
        String[] sent = bodies.get(0).split(" ", 2);
        assertEquals("/v1/ptk", sent[0]);
        JSONObject payload = new JSONObject(sent[1]);
        String cm = payload.getString("cm");
        String dt = payload.getString("dt");
        assertEquals("1.0", payload.getString("d_version"));
        assertEquals("2", payload.getString("pl_c"));
        // The signature covers the fields in the fixed order d_version, dt, cm, for example
        // md5Hex("d_version=1.0&dt=<dt>&cm=<cm>") using the values actually sent.
        assertEquals(SignUtils.md5Hex("d_version=1.0&dt=" + dt + "&cm=" + cm), payload.getString("d_sign"));
        // dt is Base64 of a JSON array whose first element is the event object passed to the
        // request.
        String sentEvents = new String(android.util.Base64.decode(dt, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
        assertEquals("show", new JSONArray(sentEvents).getJSONObject(0).getString("ev"));
    }

    @Test
    public void anyStatusOtherThan200EndsInFinishWithoutAResult() throws Exception {
        status = 500;
        List<String> events = new ArrayList<>();
        new HttpRequestTask(request(events), 7).run();
        // A 500 answer gives onFinish after onStart and never calls onResult.
        assertEquals(List.of("start", "finish"), events);
    }

    @Test
    public void anAppEntryChoosesItsAddressByArea() throws Exception {
        AppInfo info = new AppInfo();
        info.defaultUrl = base() + "/title";
        info.area2Url = base() + "/subtitle";
        ConfigManager.getInstance(app).getConfig().appInfoMap.put("key1", info);
        List<String> events = new ArrayList<>();
        assertEquals(base() + "/title", request(events).getUrl());
        // Storing area code 2 switches getUrl to area2Url; commit writes synchronously, so the
        // next request already sees it.
        app.getSharedPreferences("tramini", 0).edit().putInt("area_code", 2).commit();
        assertEquals(base() + "/subtitle", request(events).getUrl());
    }
}
