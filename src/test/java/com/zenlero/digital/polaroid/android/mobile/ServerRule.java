package com.zenlero.digital.polaroid.android.mobile;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.FrameServer;

/**
 * Runs the server stand-in, with the frames and notices of stubs/server/data.txt, around a test.
 */
public class ServerRule extends ExternalResource {

    public FrameServer server;

    @Override
    public void before() throws Throwable {
        server = new FrameServer(Paths.get("stubs/server/data.txt"));
        server.start("127.0.0.1");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Registers the app's user with the server and binds these frames to it; gives the user's id. */
    public String bindFrames(String... sns) {
        String userId = CustomApplication.getInstance().getUserInfo().getId();
        server.users.put(userId, new FrameServer.User());
        for (String sn : sns) {
            server.bindings.add(userId + "\n" + sn);
        }
        return userId;
    }

    /** Runs the main looper for half a second. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds; the app's work runs on other threads too. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
