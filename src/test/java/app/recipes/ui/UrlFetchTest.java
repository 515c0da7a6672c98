/*
 * fetch starts ScreenDataFetch as HomeActivity does, then polls until the Deferred completes and
 * returns its value. One test serves a fixed JSON body from a local HttpServer and expects that
 * exact string back. The other points at a port that was just closed and expects Unit.INSTANCE,
 * the value a failed fetch yields.
 */
package app.recipes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlFetchTest {
    /** Started as HomeActivity starts it: async on the IO dispatcher in the activity's lifecycle scope. */
    private static Object fetch(URL url) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Deferred deferred = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScreenDataFetch(url, null));
        // Java can't suspend on await, so it polls: 3000 rounds of 10 ms wait for up to 30
        // seconds.
        for (int i = 0; i < 3000 && !deferred.isCompleted(); i++) {
            Thread.sleep(10);
        }
        assertTrue(deferred.isCompleted());
        // getCompleted throws while the job is still running, so the assertion before it gives the
        // clearer failure.
        return deferred.getCompleted();
    }

    @Test
    public void readsTheBodyOfALocalServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/home.php", exchange -> {
            byte[] body = "{\"data\":[\"chocolate\"]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/home.php");
            assertEquals("{\"data\":[\"chocolate\"]}", fetch(url));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableServerGivesTheUnitValue() throws Exception {
        // Binding port 0 and closing it at once leaves a port nobody listens on, so the connection
        // fails.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        assertEquals(Unit.INSTANCE, fetch(new URL("http://127.0.0.1:" + port + "/home.php")));
    }
}
