/*
 * Starts the StubServer, launches the app, lets eight seconds of app time pass, then saves the
 * window to a PNG and prints the first and the last activity.
 */
package thwy.cust.android;

import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The start command (see README): runs the stand-in server on SERVICE_URL's port and the app from
 * its launcher until it waits for input, then saves target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8099);
        try {
            AppDriver app = AppDriver.launch();
            System.out.println("launcher: " + app.current().getClass().getName());
            app.settle(Duration.ofSeconds(8));
            File screen = app.screenshot(new File("target/screen.png"));
            System.out.println("waiting for input on: " + app.current().getClass().getName() + ", screen: " + screen);
        } finally {
            // Stopping in finally frees the port even when the launch or the screenshot throws.
            server.stop();
        }
    }
}
