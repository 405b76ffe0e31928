/*
 * Starts one HTTP server on loopback when the class is first used and puts its /admin/Api address
 * into the apps.url system property. Every request is answered with the static status and body
 * current at that moment. setUp replaces those per test and also chooses the network state and how
 * AsyncTasks run. The other helpers build the start screen, follow the activity the app started
 * last and advance the main looper's clock.
 */
package welrero.photosuit.armyphotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The apps-list server on loopback, and the steps the tests share. */
class Fixtures {
    /**
     * Read on each request, so setUp must run before anything fetches; a null body would fail
     * inside the handler.
     */
    static int status;
    static String body;

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back to build the URL.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/admin/Api", exchange -> {
                byte[] bytes = body.getBytes("UTF-8");
                // The length sent is the UTF-8 byte count, so a body with non-ASCII text is sent
                // whole.
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            System.setProperty("apps.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/admin/Api");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the server's reply and the network, and runs each AsyncTask where it starts. */
    static void setUp(boolean online, int status, String body) {
        Fixtures.status = status;
        Fixtures.body = body;
        // Background work runs inline where execute is called instead of on a worker thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (!online) {
            // A null active network is how offline is modelled; online keeps the default network.
            shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
    }

    static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    static Start_Activity start() {
        return Robolectric.buildActivity(Start_Activity.class).setup().get();
    }

    /** Brings up the activity the app started last, which must be of that type. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed once.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idleFor(long millis) {
        // Runs main-looper posts whose delay falls inside the span, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
