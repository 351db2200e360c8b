/*
 * Walks the app screen by screen under Robolectric. run() builds each activity from the intent the
 * previous one started. show() lays out and draws the window at the configured screen size, prints
 * its texts and writes a PNG. The main looper is advanced one second at a time, up to 15 seconds,
 * until the current activity starts another.
 */
package com.drabeno.sonu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part. Starts the launcher activity, lets the main looper's clock run,
 * follows each activity the app starts, and prints each screen as it is reached with its visible
 * texts, saving a PNG of it under target/screens/; the last screen is shown again once the clock has
 * run. Run with: mvn -B -ntp test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // The loop ends when an activity starts nothing within 15 seconds; screen numbers the
        // saved files, e.g. 1-<simple class name>.png, then 2-...
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The lifecycle is driven by hand up to resume; visible() is called only after the
            // first snapshot.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
            activity = controller.get();
            show(screen + "-" + type.getSimpleName(), activity);
            controller.visible();
            // Reset so that the inner loop runs; that loop stops at the first second after which a
            // started activity is found.
            intent = null;
            for (int second = 0; second < 15 && intent == null; second++) {
                // Each step advances the fake clock by a second and runs every timer due by then,
                // such as a splash screen's delayed start.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        // activity is the last screen reached, shown again after its 15 idle seconds, so any late
        // changes appear in the second snapshot.
        show("last-" + activity.getClass().getSimpleName(), activity);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // An exact measure and layout at the display size give the decor view non-zero bounds for
        // the bitmap, since createBitmap rejects a zero width or height. At the configured 360 by
        // 640 dp and xhdpi (2x) this is 720 by 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // The texts follow the name, one per indented line, in depth-first view order.
        System.out.println("== " + name + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // mkdirs creates target/screens on first use; a file with the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Both GONE and INVISIBLE views stop the walk, so their whole subtree's texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; buttons are included because Button extends TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                collectTexts(((ViewGroup) view).getChildAt(child), texts);
            }
        }
    }
}
