/*
 * Robolectric tests that start the launcher activity and check its title and the application's
 * icon, round icon, banner and network security config ids, then check that each id in every
 * nested R class maps back to its own package:type/name and, except strings, opens as a raw
 * resource.
 */
package com.seltevex.apk.ConnectTheDotsAll;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void starts() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the launcher component is not an Activity subclass, asSubclass throws
        // ClassCastException and the test fails here.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume before its title is read.
        assertEquals("Program", Robolectric.buildActivity(main, launch).setup().get().getTitle().toString());
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
    }

    @Test
    public void everyIdNamesAResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so the instance argument is null.
                int id = field.getInt(null);
                assertEquals("com.seltevex.apk.ConnectTheDotsAll:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(id));
                // String values are table entries rather than files, so only other resource types
                // are opened and closed.
                if (type != R.string.class) {
                    context.getResources().openRawResource(id).close();
                }
            }
        }
    }
}
