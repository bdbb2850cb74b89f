package com.obmefen.ecommercemobileappdevelop;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the stand-in web API (stubs/ShopApi.java), started in its own JVM when
 * nothing answers on its ports and ended with this JVM, Picasso's provider as the phone creates
 * it, and a wait for answers that arrive through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    @Before
    public void startShop() throws Exception {
        if (!listening(443)) {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process server = new ProcessBuilder(java, "stubs/ShopApi.java").redirectErrorStream(true)
                    .redirectOutput(new File("target/shop-api.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            waitFor(() -> listening(443));
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obmefen.ecommercemobileappdevelop.com.squareup.picasso");
        MainActivity.notificationCountCart = 0;
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Starts the app as the phone's launcher does and waits until the category grid is filled.
    static MainActivity launch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter() != null);
        return main;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
