package com.zenlero.digital.polaroid.android.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.nio.file.Paths;

import stubserver.FrameServer;

/**
 * Starts the app as the host would: Robolectric creates the Application from the manifest, then
 * this starts the launcher activity (or -Dactivity=.ui.SomeActivity) and writes a PNG of what it
 * shows to target/screen-*.png. Each activity it starts in turn is drawn too. -Dtaps=id,id taps
 * those views, in turn, as a user would, where a screen waits for the user. The server stand-in
 * runs beside it, unless one started from the README already does.
 * Run with: mvn test -Dtest=AppStart [-Dactivity=.ui.About1Activity] [-Dtaps=iv_select,btn_accept]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FrameServer server = new FrameServer(Paths.get("stubs/server/data.txt"));
        try {
            server.start("127.0.0.1");
        } catch (BindException e) {
            server = null;
        }
        try {
            run();
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private void run() throws Exception {
        String name = System.getProperty("activity", "");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        } else {
            intent = new Intent();
            intent.setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        }
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        int n = 0;
        while (intent != null && n < 8) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            if (!activity.isFinishing()) {
                draw(activity, ++n);
            }
            intent = Screens.next(activity);
            while (intent == null && !taps.isEmpty()) {
                String tap = taps.poll();
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", pkg)).performClick();
                System.out.println("Tapped " + tap);
                settle();
                intent = Screens.next(activity);
            }
        }
    }

    /** Lets the screen's requests and database work finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static void draw(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getName() + " written to " + file.getPath());
    }
}
