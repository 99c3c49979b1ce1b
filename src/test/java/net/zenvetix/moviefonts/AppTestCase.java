package net.zenvetix.moviefonts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import net.zenvetix.moviefonts.activities.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the host's part (Picasso's provider), a database file of the test's own,
 * and ways to let the main looper and the window catch up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Two categories: one with five movies, one with none. */
    protected static final String DATABASE = "{\"AppVersions\": 1, \"Categories\": {"
            + "\"c1\": {\"catName\": \"Action\", \"details\": {"
            + movie(1, "Avatar") + "," + movie(2, "Avengers") + "," + movie(3, "Heat") + ","
            + movie(4, "Speed") + "," + movie(5, "The Matrix") + "}},"
            + "\"c2\": {\"catName\": \"Documentary\"}}}";

    private static String movie(int key, String name) {
        return "\"m" + key + "\": {\"movieName\": \"" + name + "\", \"image\": \"https://example.com/" + key + ".jpg\"}";
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected void useDatabase(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    protected HomeActivity startHome() throws Exception {
        useDatabase(DATABASE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(home);
        return home;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Draws the window while the main looper advances, as frames would on a device. */
    protected static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits for work that another thread hands back to the main looper, as a filter does. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that the given one has just started, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
