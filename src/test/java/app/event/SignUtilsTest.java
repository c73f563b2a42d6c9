/*
 * Checks SignUtils: md5Hex gives lowercase hex digests, sign is the digest of the exact text
 * given, and getOuid enforces its preconditions in a fixed order, first init and then a background
 * thread.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUtilsTest {

    @Test
    public void md5HexGivesThirtyTwoLowerCaseDigitsAndSignIsTheDigestOfTheRawString() {
        // These are the standard MD5 digests of "abc" and of the empty string, each 32 lowercase
        // hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.md5Hex("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SignUtils.md5Hex(""));
        assertEquals(SignUtils.md5Hex("d_version=1.0&dt=x&cm=y"), SignUtils.sign("d_version=1.0&dt=x&cm=y"));
    }

    @Test
    public void getOuidNeedsInitFirstAndThenRefusesTheMainThread() {
        Application app = RuntimeEnvironment.getApplication();
        // Resetting the flag makes the first call see an uninitialised SDK. Robolectric runs the
        // test on the main thread, so after init the same call fails on the thread check instead,
        // which shows that the init check comes first.
        kotlin.reflect.AppGlobals.openIdInitialized = false;
        RuntimeException notInit = assertThrows(RuntimeException.class, () -> SignUtils.getOuid(app));
        assertEquals("SDK Need Init First!", notInit.getMessage());

        SignUtils.init();
        IllegalStateException mainThread = assertThrows(IllegalStateException.class, () -> SignUtils.getOuid(app));
        assertEquals("Cannot run on MainThread", mainThread.getMessage());
    }
}
