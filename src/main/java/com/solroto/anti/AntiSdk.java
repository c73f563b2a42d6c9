/*
 * Runs a fixed sequence of device and environment checks and passes each result code to a
 * CheatReportParams, which records and tracks only the nonzero ones. Each check yields zero when
 * it finds nothing, or its own code. initAsync only queues a PostedTask on this class's executor
 * and returns at once, while collectParams runs every check on the caller's thread. The static
 * contextHolder is shared with CheatReportParams.reportCheat, which stores and sends nothing until
 * it has been assigned.
 */
package com.solroto.anti;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.PostedTask;

import app.retrofit.EcpmFormatter;

import com.solroto.anti.internal.EnvironmentDetector;
import com.solroto.anti.internal.IntegrityChecker;
import com.solroto.anti.internal.LocationChecker;
import com.solroto.anti.internal.RiskDetector;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;

import kotlin.reflect.AppGlobals;

import threadpool.ExecutorFactory;

public class AntiSdk {
    /**
     * Created once at class load and shared by every initAsync call.
     */
    public static final ExecutorService executor;
    public static boolean reportStarted;
    /**
     * While this is null, CheatReportParams.reportCheat drops every code without storing or
     * tracking it.
     */
    public static ContextHolder contextHolder;

    static {
        executor = ExecutorFactory.newExecutor("\u200bcom.solroto.anti.AntiSdk");
        reportStarted = false;
    }

    public static void initAsync(final Context context) {
        executor.execute(new PostedTask(context, 6));
    }

    /**
     * Checks run in the order written and each result is reported as soon as it is known, so a
     * check that throws an unhandled exception stops the later ones from reporting.
     */
    public static void collectParams(final Context context, final CheatReportParams cheatReportParams) {
        int proxyCertStat = 0;
        final int deviceClueStat = RiskDetector.check(context);
        cheatReportParams.reportCheat(deviceClueStat);

        final int mockLoc = LocationChecker.checkMockLocation(context);
        cheatReportParams.reportCheat(mockLoc);

        final int sensorClueStat = EnvironmentDetector.Checker.check(context);
        cheatReportParams.reportCheat(sensorClueStat);

        // Reports 1004 when the package manager lists no camera of any kind, otherwise 0.
        cheatReportParams.reportCheat(context.getPackageManager().hasSystemFeature("android" +
                ".hardware.camera.any") ? 0 : 1004);

        int emulatorStat = EcpmFormatter.getSimErrorCode(context);
        cheatReportParams.reportCheat(emulatorStat);

        // Passed on exactly as returned, with no mapping to a local code.
        int virtualStat = AppGlobals.virtualAppCode();

        cheatReportParams.reportCheat(virtualStat);

        String httpProxy = System.getProperty("http.proxyHost");
        // A null or empty http.proxyHost property gives 0; any other value gives 1007.
        cheatReportParams.reportCheat(!TextUtils.isEmpty(httpProxy) ? 1007 : 0);

        int xposedStat;
        // Any Throwable from AntiLoader, including a failure to load it, is treated as a zero
        // result, so the remaining checks still run.
        try {
            int xposedNum = AntiLoader.getXposedStat();
            xposedStat = (xposedNum > 0) ? 1008 : 0;
        } catch (Throwable th) {
            xposedStat = 0;
        }

        cheatReportParams.reportCheat(xposedStat);
        int fridaStat;
        try {
            int fridaNum = AntiLoader.getFridaStat();
            // Only a positive count maps to 1017; zero or a negative count gives 0.
            fridaStat = (fridaNum > 0) ? 1017 : 0;
        } catch (Throwable unused) {
            fridaStat = 0;
        }
        cheatReportParams.reportCheat(fridaStat);

        // Flags a non-primary user or a readable parent of the app's data directory
        int result = 0;
        // Points at the parent of the app's own data directory, which is checked for read access
        // below.
        File dataDirFile = new File(context.getApplicationInfo().dataDir + File.separator + "..");
        // The Android user id is the uid divided by 100000: uid 1010123 gives 10, so the user is
        // not the primary one, while uid 10123 gives 0.
        boolean secondaryUser = ((android.os.Process.myUid() / 100000) != 0);
        if(secondaryUser || dataDirFile.canRead()) {
            result = 1009;
        }
        cheatReportParams.reportCheat(result);

        try {
            // Scans the system CA store; the first certificate whose issuer name matches either
            // listed word sets 1010 and ends the loop.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            if (keyStore != null) {
                keyStore.load(null, null);
                Enumeration<String> aliases = keyStore.aliases();
                while (true) {
                    if (aliases.hasMoreElements()) {
                        String issuerDN =
                                ((X509Certificate) keyStore.getCertificate(aliases.nextElement()))
                                        .getIssuerDN().getName();
                        // Lowercased so that the matching ignores case.
                        issuerDN = issuerDN.toLowerCase();
                        if (issuerDN.contains("fiddler")) {
                            proxyCertStat = 1010;
                            break;
                        } else if (issuerDN.contains("charles")) {
                            proxyCertStat = 1010;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            // If the store cannot be loaded, proxyCertStat stays 0 and the integrity check still
            // runs.
            e.printStackTrace();
        }

        cheatReportParams.reportCheat(proxyCertStat);

        cheatReportParams.reportCheat(IntegrityChecker.check(context));
    }
}
