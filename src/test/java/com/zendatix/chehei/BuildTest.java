package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: aapt's R and resource package reach Robolectric through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void appResourcesLoad() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("com.zendatix.chehei", app.getPackageName());
        assertEquals("评驾保宝", app.getString(R.string.app_name));
    }
}
