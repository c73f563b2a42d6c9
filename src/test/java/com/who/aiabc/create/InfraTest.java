package com.who.aiabc.create;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfraTest {
    @Test
    public void resources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("钓鱼资讯", app.getString(R.string.app_name));
    }
}
