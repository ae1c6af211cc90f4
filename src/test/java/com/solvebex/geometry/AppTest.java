/*
 * Base for Robolectric tests with shared helpers. start drives an activity through its setup
 * lifecycle, and follow takes the intent an activity last fired and starts its target. idle drains
 * the main looper, and names reads the text that each adapter cell shows.
 */
package com.solvebex.geometry;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as Android would and follows the intents they send. AsyncTasks run on the main
 * thread, so that a request has ended when the task's execute returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runAsyncTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the activity is on screen
        // and its menu can be clicked.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Starts the activity that from asked for last, which must be of the class given. */
    static <T extends Activity> T follow(Activity from, Class<T> activityClass) {
        // Taking the intent removes it, so a second follow on the same activity gets the next
        // intent, or null when none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertClass(intent, activityClass);
        return start(activityClass, intent);
    }

    static void assertClass(Intent intent, Class<?> activityClass) {
        // Compares the class name of the intent's component, so an intent with no explicit
        // component throws NullPointerException here.
        org.junit.Assert.assertEquals(activityClass.getName(), intent.getComponent().getClassName());
    }

    static void idle() {
        // Runs every task already posted to the main thread, such as work that a dialog button
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names that the grid or list cells of an adapter view show. */
    static List<String> names(AdapterView<?> view) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each cell is built fresh, with no old view to reuse.
            View cell = view.getAdapter().getView(i, null, view);
            names.add(((TextView) cell.findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }
}
