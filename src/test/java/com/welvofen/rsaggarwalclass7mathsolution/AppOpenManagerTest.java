package com.welvofen.rsaggarwalclass7mathsolution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

/** Alone in its class: the process lifecycle reaches ON_START only for the first start in a JVM. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void startTriesToShowThenLoadsAndTheNextStartShowsTheLoadedAd() {
        MobileAds.setTestFill(true);
        ActivityController<FirstActivity> home = Screens.startApp();
        home.pause().stop();
        // The process lifecycle reports the app stopped a moment after its last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.start().resume();
        Screens.idle();

        assertEquals(Arrays.asList("Can not show ad.", "onStart", "Will show ad.", "onStart"),
                ShadowLog.getLogsForTag("AppOpenManager").stream().map(log -> log.msg).collect(Collectors.toList()));
        MobileAds.setTestFill(false);
    }
}
