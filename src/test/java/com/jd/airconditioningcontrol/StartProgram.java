/*
 * Launches the app the way the Android launcher would, inside Robolectric with native graphics. It
 * waits for the app to settle, prints every visible non-empty text on the screen and saves a
 * 1080×1920 PNG screenshot. The sign-in state, the `server` and the `settle()` helper all come
 * from `AppTestBase`.
 */
package com.jd.airconditioningcontrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity as Android would, prints the text the screen shows and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so the activity that starts is the
        // manifest's launcher entry rather than a class named here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // `asSubclass` makes the test fail with a `ClassCastException` if the launcher component
        // is not an `Activity`.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Lets the launch's pending work run before the screen is read.
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + type.getSimpleName() + " (stand-in server " + server.baseUrl() + "):");
        print(root);
        // The root is measured and laid out at exactly the bitmap's size, so the drawing fills the
        // whole 1080×1920 bitmap with nothing cut off.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and `FileOutputStream` fails if the
        // `target` directory does not exist.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Returning here skips `INVISIBLE` and `GONE` views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Edit fields and buttons are `TextView`s too, so their text is printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
