/*
 * Looks for emulator signs in the sensor stack and returns 1003 at the first one, 0 otherwise.
 */
package com.solroto.anti.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.Locale;

/**
 * Sensor check: a device without an accelerometer, or with emulator (goldfish) sensors, gives 1003.
 */
public final class EnvironmentDetector {
    private EnvironmentDetector() {
    }

    public static final class Checker {
        private Checker() {
        }

        public static int check(Context context) {
            SensorManager sensorManager =
                    (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // A missing SensorManager is treated the same as a missing accelerometer.
            if (sensorManager == null
                    || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                return 1003;
            }
            // TYPE_ALL lists every sensor, so one goldfish sensor is enough.
            for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                // Name and vendor are joined and lowercased with Locale.ROOT, so the match ignores
                // case and does not change under locales such as Turkish.
                String text = (sensor.getName() + " " + sensor.getVendor()).toLowerCase(Locale.ROOT);
                if (text.contains("goldfish")) {
                    return 1003;
                }
            }
            return 0;
        }
    }
}
