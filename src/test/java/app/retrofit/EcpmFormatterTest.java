/*
 * Checks the helper methods gathered in EcpmFormatter one by one. It covers hex-digit parsing,
 * closing with a primary failure, UTF-8 encoding, conversion of a price from cents, the SIM state
 * code, click throttling and view-binding creation. The SIM and click tests use Robolectric
 * shadows to set the SIM state and to move the system clock.
 */
package app.retrofit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.mc.fish_news.databinding.FishNewsItemHomeVideoBinding;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EcpmFormatterTest {

    @Test
    public void hexDigitsOfEitherCaseAndNothingElse() {
        assertEquals(0, EcpmFormatter.hexCharToInt('0'));
        assertEquals(10, EcpmFormatter.hexCharToInt('a'));
        assertEquals(15, EcpmFormatter.hexCharToInt('F'));
        // Upper and lower case hex digits are both accepted, and a letter past 'f' throws.
        assertThrows(IllegalArgumentException.class, () -> EcpmFormatter.hexCharToInt('g'));
    }

    @Test
    public void closeFinallyKeepsTheFirstFailureAndAddsTheCloseFailure() throws Exception {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        RuntimeException cause = new RuntimeException("work");
        // When a cause is given, the close failure is added to it as a suppressed exception and
        // not thrown; without a cause it is thrown, and a null Closeable does nothing.
        EcpmFormatter.closeFinally(failing, cause);
        assertSame(closeFailure, cause.getSuppressed()[0]);
        assertThrows(IOException.class, () -> EcpmFormatter.closeFinally(failing, null));
        EcpmFormatter.closeFinally(null, null);
    }

    @Test
    public void toBytesIsUtf8AndNullStaysNull() {
        // "鱼" takes three bytes in UTF-8, so the array has four bytes in all.
        assertArrayEquals("鱼a".getBytes(StandardCharsets.UTF_8), EcpmFormatter.toBytes("鱼a"));
        assertNull(EcpmFormatter.toBytes(null));
    }

    @Test
    public void ecpmValueTurnsCentsIntoYuanAndUnreadablePricesIntoZero() {
        // The price is in cents: "1250" becomes 12.5. An unparsable price, a null price or a null
        // info object all give 0.
        assertEquals(12.5, EcpmFormatter.getEcpmValue(new GMAdEcpmInfo("1250")), 0.0);
        assertEquals(0.0, EcpmFormatter.getEcpmValue(new GMAdEcpmInfo("n/a")), 0.0);
        assertEquals(0.0, EcpmFormatter.getEcpmValue(new GMAdEcpmInfo(null)), 0.0);
        assertEquals(0.0, EcpmFormatter.getEcpmValue(null), 0.0);
    }

    @Test
    public void simCodeIs1005UnlessTheSimIsReady() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(1005, EcpmFormatter.getSimErrorCode(context));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
        // Both an absent SIM and a PIN lock give 1005; only SIM_STATE_READY gives 0.
        assertEquals(1005, EcpmFormatter.getSimErrorCode(context));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals(0, EcpmFormatter.getSimErrorCode(context));
    }

    @Test
    public void throttledClickLetsOneClickThroughPerInterval() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = new int[1];
        EcpmFormatter.setThrottledClickListener(view, v -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        // The second click comes with no time passed and is dropped.
        assertEquals(1, clicks[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        // After 600 ms on the shadow clock the next click gets through again.
        assertEquals(2, clicks[0]);
    }

    @Test
    public void createBindingInflatesIntoTheGivenParent() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        FishNewsItemHomeVideoBinding binding = (FishNewsItemHomeVideoBinding) EcpmFormatter.createBinding(
                new ArrayList<FishNewsItemHomeVideoBinding>() {}, LayoutInflater.from(context), parent, true);
        assertSame(parent, binding.getRoot().getParent());
        // With attach set to true, the root is added to parent and gets FrameLayout layout params.
        assertTrue(binding.getRoot().getLayoutParams() instanceof FrameLayout.LayoutParams);
    }
}
