/*
 * Launches the app the way the home screen would. It asks the package manager for the
 * MAIN/LAUNCHER intent, builds that activity through its full start-up, gives the main looper one
 * pass, then walks the visible view tree depth first and prints every non-empty text. It asserts
 * only that a launcher activity exists and that its window is shown.
 */
package com.renvonor.newseller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvonor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does: the activity the manifest names MAIN/LAUNCHER, against the stub
 * server, and prints the texts the screen shows. `mvn -q test -Dtest=StartAppTest` runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherActivityStartsAndShowsItsScreen() throws Exception {
        // The shared stub server is started first, so the activity's first requests have somewhere
        // to go.
        StubServer.shared();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity; the assert below
        // reports that instead of a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        // The launcher class is loaded by name and narrowed to Activity, so a non-activity
        // component fails here with a ClassCastException.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and the first visible pass, leaving
        // the screen as a user would first see it.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // A condition that is always true still runs one idle pass of the main looper, so work
        // posted during start-up is handled before the texts are read.
        Wait.until(() -> true);
        List<String> texts = new ArrayList<>();
        // Collection starts at the decor view, so toolbar and content texts are both picked up.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(type.getSimpleName() + " shows: " + texts);
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so hidden children
        // are never listed even if they are themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their texts are listed too; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
