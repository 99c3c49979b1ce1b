/*
 * Checks the splash's version gate: each case writes its own database JSON, starts SplashActivity
 * and advances the main looper clock by hand. A current or missing AppVersions value leads to
 * HomeActivity after 2000 ms, a higher one shows an update dialog, and unreadable JSON leaves the
 * splash in place.
 */
package net.zenvetix.moviefonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import net.zenvetix.moviefonts.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class SplashActivityTest extends AppTestCase {

    private SplashActivity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void waitFor(long millis) {
        // idleFor moves the looper clock forward, running every message that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensHomeAfterTwoSecondsWhenTheAppIsCurrentOrNoVersionIsSet() throws Exception {
        // A value of 1 and no value at all both count as current.
        for (String json : new String[]{"{\"AppVersions\": 1}", "{}"}) {
            useDatabase(json);
            SplashActivity splash = startSplash();
            waitFor(1990);
            assertNull(shadowOf(splash).getNextStartedActivity());
            // Nothing has started at 1990 ms and HomeActivity starts 10 ms later, which pins the
            // delay at 2000 ms.
            waitFor(10);
            follow(splash, HomeActivity.class);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void newerVersionShowsAnUpdateDialogThatCannotBeCancelled() throws Exception {
        useDatabase("{\"AppVersions\": 2}");
        SplashActivity splash = startSplash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click left queued on the main looper before the started intent is
        // read.
        waitFor(0);
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=net.zenvetix.moviefonts", market.getDataString());

        waitFor(3000);
        // After the update button, neither HomeActivity nor finish follows, even past the usual
        // 2000 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void unreadableDatabaseKeepsTheSplash() throws Exception {
        useDatabase("{not json");
        SplashActivity splash = startSplash();
        waitFor(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
