/*
 * Starts the app as a launcher would, under Robolectric with native graphics, and waits for the
 * splash to hand over. It then builds whichever screen the splash started. That screen's view tree
 * is printed as indented lines and drawn into a 1080x1920 PNG, so one run gives both a text and a
 * picture of the first real screen.
 */
package com.lorlatra.photoblendeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatra.photoblendeditor.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): launches the app from its launcher intent, lets the splash hand
 * over, prints the shown screen's views and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Matches what a launcher sends: the main action, the launcher category and an explicit
        // WelcomeActivity component.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lorlatra.photoblendeditor", WelcomeActivity.class.getName());
        // setup() runs create, start and resume, so the splash is on screen and has posted
        // whatever it schedules.
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Advances the paused main looper by 2.5 s so that work the splash posted for later gets
        // to run; idle() alone runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A started activity is only recorded, not created, so it is built here from the intent's
        // class name and given that same intent.
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(root, "");
        // Views off a real screen have no size, so the decor view is measured and laid out at
        // exactly 1080x1920 to give the drawn views real bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png");
    }

    /**
     * Prints a view with its id name and text, then its children two spaces deeper; a view that is
     * not VISIBLE is skipped along with its whole subtree.
     */
    private static void print(View view, String indent) {
        // A name is looked up only for ids above zero whose top byte is 0x7f; any other id prints
        // nothing and is never looked up.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
