/*
 * Returns 1002 when mock locations are allowed in the secure settings, or when the last known
 * location is flagged as coming from a mock provider; otherwise it returns 0.
 */
package com.solroto.anti.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class LocationChecker {

    @SuppressLint({"MissingPermission"})
    public static int checkMockLocation(Context context) {
        int result = 0;

        // A missing setting reads as 0, meaning disabled. A nonzero value returns at once, without
        // any location lookup.
        boolean mockLocation = Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
        if (mockLocation) {
            return 1002;
        }

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService
                    (Context.LOCATION_SERVICE);
            Location location = null;
            // Below API 23 no location is looked up, so only the setting above decides the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fine permission tries GPS, then passive; coarse permission adds the network
                // provider only if still nothing was found. For example, with both granted and GPS
                // and passive empty, the network provider is asked.
                if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") ==
                        PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager
                                .PASSIVE_PROVIDER);
                    }
                }
                if (location == null && context.checkSelfPermission("android.permission" +
                        ".ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager
                            .NETWORK_PROVIDER);
                }
            }

            // With no permission or no fix, location stays null and the result is 0.
            if (location != null) {
                if (location.isFromMockProvider()) {
                    result = 1002;
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup leaves the result at 0 instead of failing the
            // caller.
            e.printStackTrace();
        }
        return result;
    }
}
