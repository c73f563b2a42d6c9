/*
 * Checks that PrefDelegate reads and writes SharedPreferences by the type of its default value
 * (Int, Long, Float, Boolean or String), rejects other types, and agrees with the keys
 * PrivacyCache uses. roundTrip reads once before and once after a write, so each pair shows the
 * default and then the stored value.
 */
package app.prefs

import android.app.Application
import com.ixnovik.privacy.utils.PrivacyCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefDelegateTest {
    /**
     * The property reference only fills the KProperty argument; each delegate uses its own key.
     */
    private val property = PrivacyCache::app_channel

    private fun <T> roundTrip(key: String, default: T, stored: T): Pair<T, T> {
        val delegate = PrefDelegate(key, default)
        val before = delegate.getValue(PrivacyCache, property)
        delegate.setValue(PrivacyCache, property, stored)
        return before to delegate.getValue(PrivacyCache, property)
    }

    @Test
    fun eachTypeOfDefaultReadsAndWritesItsOwnKind() {
        assertEquals(3 to 7, roundTrip("t_int", 3, 7))
        // 9_000_000_000 lies beyond the Int range, so the Long value must be stored and read back
        // as a long to survive.
        assertEquals(3L to 9_000_000_000L, roundTrip("t_long", 3L, 9_000_000_000L))
        assertEquals(0.5f to 1.5f, roundTrip("t_float", 0.5f, 1.5f))
        assertEquals(false to true, roundTrip("t_bool", false, true))
        assertEquals("" to "huawei", roundTrip("t_string", "", "huawei"))
    }

    @Test
    fun thePrivacyStoreKeepsConsentThroughItsDelegates() {
        PrivacyCache.userClickProtocol = true
        // Setting userClickProtocol on PrivacyCache stores it under "key_user_click_protocol",
        // which a new delegate with that key reads back.
        assertEquals(true, PrefDelegate("key_user_click_protocol", false).getValue(PrivacyCache, property))
    }

    @Test
    fun otherTypesAreRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            // A list default is refused on read.
            PrefDelegate("t_list", listOf(1)).getValue(PrivacyCache, property)
        }
        assertThrows(IllegalArgumentException::class.java) {
            // A null value is refused on write even though the default is a String.
            PrefDelegate<Any?>("t_null", "x").setValue(PrivacyCache, property, null)
        }
    }
}
