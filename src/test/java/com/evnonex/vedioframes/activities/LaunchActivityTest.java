/*
 * Robolectric tests of the app's launch screen, reached through the package's launcher intent just
 * as a home screen would reach it. launch() builds and resumes the activity, and each test then
 * inspects the animated background or taps the start button and reads what the shadow activity
 * recorded as started. The storage permission state decides the path. If it is granted up front,
 * the tap opens the grid at once; otherwise the tap asks for both permissions and only a granting
 * answer opens it.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.evnonex.vedioframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Starts the app as its launcher entry does: `mvn -B test -Dtest=LaunchActivityTest`. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Order matters here, because the request test compares this array element by element with
     * what the activity asked for.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Fails on the assertion when the manifest's launcher no longer points at LaunchActivity, or
     * with a NullPointerException when there is no launcher entry at all. setup() runs create,
     * start and resume, so the views and the background animation exist when the tests read them.
     */
    private static LaunchActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    @Test
    public void appStartsAnimatedAndStartOpensTheGridWhenPermitted() {
        // Granting before launch means the click finds the permissions already held and skips the
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LaunchActivity activity = launch();
        AnimationDrawable background = (AnimationDrawable) activity.findViewById(R.id.relativeLayout).getBackground();
        assertTrue(background.isRunning());
        Drawable first = background.getCurrent();
        // Advances the paused main-looper clock by 1.1 s so the animation's scheduled frame change
        // runs; the current frame must then be a different drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotSame(first, background.getCurrent());

        activity.findViewById(R.id.start_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startAsksForStorageAndOnlyAGrantOpensTheGrid() {
        LaunchActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.start_btn).performClick();
        // Robolectric records requestPermissions as a started activity with this action. Reading
        // it also takes it off the started-activity queue, so the null check below means that
        // nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        activity.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial neither opens the grid nor closes the screen.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(GridSelectionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
