/*
 * Exercises the anti-cheat SDK against the test backend. Its checks store reported cheat codes in
 * the "anti" SharedPreferences and write "cheating" events to the local track store, where
 * cheatingEvents counts them by code. setUp binds the backend, enables event collection, gives
 * AntiSdk a context and clears the proxy property, so each test starts without earlier state.
 * Other tests cover the once-per-day report rule, the risk SDK's atid registration, and the
 * skipped token lookup when an atid is already stored.
 */
package com.solroto.anti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import cn.solroto.api.ApiManager;
import cn.solroto.api.TestBackend;
import cn.solroto.api.db.TrackEventStub;
import cn.solroto.api.db.TrackEventStubDBHelper;
import cn.solroto.api.third.InitThirdSdkTaskKt;
import cn.solroto.api.track.TrackCollect;

import com.solroto.anti.internal.RiskInitKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AntiSdkTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestBackend.INSTANCE.setUp(app);
        TrackCollect.setEnabled(true);
        AntiSdk.contextHolder = new ContextHolder(app);
        // The mock-location test sets this property to raise one of its codes. Clearing it here
        // and in tearDown keeps that code from appearing in other tests.
        System.clearProperty("http.proxyHost");
        // The events are counted in the local store: stop the upload loop an earlier test may have started.
        try {
            // The job lives in a static field, so it is read with a null instance. If the field is
            // missing, the test fails with an AssertionError instead of leaving the upload loop
            // running.
            java.lang.reflect.Field job = cn.solroto.api.track.TrackReport.class.getDeclaredField("job");
            job.setAccessible(true);
            Object running = job.get(null);
            if (running != null) {
                ((kotlinx.coroutines.Job) running).cancel(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
    }

    private SharedPreferences antiPrefs() {
        return app.getSharedPreferences("anti", Context.MODE_PRIVATE);
    }

    /**
     * Counts stored events whose action is "cheating" and whose opt_value equals code.
     * query(Integer.MAX_VALUE) asks for every row. The null check must come first, because
     * comparing a null boxed value with == code unboxes it and throws NullPointerException.
     */
    private static int cheatingEvents(long code) {
        int n = 0;
        for (TrackEventStub stub : TrackEventStubDBHelper.INSTANCE.query(Integer.MAX_VALUE)) {
            if ("cheating".equals(stub.getAction()) && stub.getOpt_value() != null
                    && stub.getOpt_value() == code) {
                n++;
            }
        }
        return n;
    }

    /**
     * Polls the condition every 50 ms for up to 10 s of wall time and fails with "timed out" after
     * that. An exception from the condition passes straight through.
     */
    private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    @Test
    public void initAsyncReportsTheCleanDeviceCodesAndForwardsTheDmid() throws Exception {
        AntiSdk.initAsync(app);
        // The test relies on this empty task finishing only after the work initAsync put on the
        // same executor, so the prefs can be read right away.
        AntiSdk.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Robolectric's device has no sensors and no camera, and its data dir's parent is readable.
        assertEquals(",1003,1004,1009", antiPrefs().getString("cheatReportedCode", null));
        // Event rows appear asynchronously, so the test polls for one code before checking the
        // others once each.
        await(() -> cheatingEvents(1009) == 1);
        assertEquals(1, cheatingEvents(1003));
        assertEquals(1, cheatingEvents(1004));
        await(() -> ApiManager.INSTANCE.getKv().decodeBool("isDMIDRegistered", false));
        assertTrue(ApiManager.INSTANCE.getKv().decodeString("dmid").startsWith("D"));
        // Worked example: the twelve-slot list has zeros dropped and keeps its order, giving
        // "1003,1004,1009". Unlike the stored prefs value, it has no leading comma.
        assertEquals("1003,1004,1009",
                AntiSdkEx.codeToString(Arrays.asList(0, 0, 1003, 1004, 0, 0, 0, 0, 1009, 0, 0, 0)));
    }

    @Test
    public void mockLocationProxyAndUnreadySimRaiseTheirCodes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.0);
        fix.setLongitude(120.0);
        fix.setMock(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        System.setProperty("http.proxyHost", "127.0.0.1");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_NOT_READY);

        // The prefs are read right after this call returns, so the codes must be stored
        // synchronously.
        AntiSdk.collectParams(app, CheatReportParams.instance);

        String reported = antiPrefs().getString("cheatReportedCode", "");
        assertTrue(reported, reported.contains(",1002"));
        assertTrue(reported, reported.contains(",1005"));
        assertTrue(reported, reported.contains(",1007"));
    }

    @Test
    public void aCodeIsReportedOncePerCalendarDay() throws Exception {
        // Trace: the first 1008 is stored and logged once. The same-day repeat and the 0 add
        // nothing. Back-dating cheatReportTime by 24 h makes the last call a new day, so a second
        // event appears and the stored list restarts as ",1008" instead of growing.
        CheatReportParams.instance.reportCheat(1008);
        await(() -> cheatingEvents(1008) == 1);
        Thread.sleep(1100); // past the event collector's own 1 s throttle
        CheatReportParams.instance.reportCheat(1008);
        CheatReportParams.instance.reportCheat(0);
        // apply updates the in-memory map at once, so the next reportCheat already sees the
        // back-dated time.
        antiPrefs().edit().putLong("cheatReportTime",
                System.currentTimeMillis() - 24L * 3600 * 1000).apply();
        CheatReportParams.instance.reportCheat(1008);
        await(() -> cheatingEvents(1008) >= 2);
        // The pause gives a late, unwanted third event time to arrive before the exact count is
        // checked.
        Thread.sleep(300);
        assertEquals(2, cheatingEvents(1008));
        assertEquals(",1008", antiPrefs().getString("cheatReportedCode", null));
    }

    @Test
    public void riskSdkInitStoresTheAtidAndReRegisters() throws Exception {
        StandInServer server = TestBackend.INSTANCE.getServer();
        // Queues the reply to the next /ip request. The test then expects that request to have
        // been made, which the stored-atid test expects not to happen.
        server.respondNext("/ip", 200, "10.1.2.3", false);
        AntiSdk.initAsync(app);
        AntiSdk.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        RiskInitKt.initRiskSdk(app);

        await(() -> ApiManager.INSTANCE.getKv().decodeBool("isATIDRegistered", false));
        String atid = ApiManager.INSTANCE.getAtid();
        assertEquals(64, atid.length());
        assertTrue(server.requests.contains("GET /ip"));
        boolean sent = false;
        // Any device record the server received whose header carries the new atid counts as sent.
        for (com.google.gson.JsonObject device : server.devices.values()) {
            sent |= atid.equals(device.getAsJsonObject("header").get("atid").getAsString());
        }
        assertTrue(sent);
        assertFalse(antiPrefs().getString("security_session", "").isEmpty());
    }

    @Test
    public void aStoredAtidSkipsTheTokenLookup() throws Exception {
        StandInServer server = TestBackend.INSTANCE.getServer();
        ApiManager.INSTANCE.getKv().encode("atid", "known");
        // Calls the suspend function from Java. runBlocking passes the block a scope and a
        // continuation, and the continuation goes straight to initThirdSdkTask. The call returns
        // once that task has completed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> InitThirdSdkTaskKt.initThirdSdkTask(cont));
        assertEquals("known", ApiManager.INSTANCE.getAtid());
        assertFalse(server.requests.contains("GET /ip"));
    }
}
