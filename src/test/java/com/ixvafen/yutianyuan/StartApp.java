/*
 * Boots a StandInServer, points HttpUtils.SERVER at it, and launches WelcomeActivity with the
 * package's launcher intent under Robolectric with native graphics. After letting the main looper
 * run for one simulated second, it picks the latest dialog's window if that dialog is showing,
 * otherwise the activity's window. It prints every visible, non-empty TextView in that tree, depth
 * first, and renders the same tree to a PNG under target. The server is stopped in a finally
 * block, so it is released even when launching or drawing throws.
 */
package com.ixvafen.yutianyuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.yutianyuan.activity.WelcomeActivity;
import com.ixvafen.yutianyuan.network.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does: the stand-in server, then WelcomeActivity through the launcher
 * intent. Prints the texts on the screen and writes target/start.png.
 * Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port is read back from port() rather than assumed, so the base URL follows whatever
        // port the server actually bound.
        StandInServer server = StandInServer.start(0);
        // HttpUtils.SERVER is set before any activity starts, so the app's requests built from it
        // reach this server. The trailing slash belongs to the base that paths are appended to.
        HttpUtils.SERVER = "http://127.0.0.1:" + server.port() + "/";
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
            // Advances the main looper's clock by one second and runs every task due by then, so
            // UI work posted during setup has appeared before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog covers the activity, so its decor view is what a user sees. A null
            // or dismissed dialog falls back to the activity's window.
            View screen = dialog != null && dialog.isShowing()
                    ? dialog.getWindow().getDecorView() : welcome.getWindow().getDecorView();
            System.out.println("== " + welcome.getClass().getSimpleName() + " ==");
            printTexts(screen);
            // Width and height are clamped to at least 1 because createBitmap rejects a zero
            // dimension, which a view that was never laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree; for example, a GONE container of three labels prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
