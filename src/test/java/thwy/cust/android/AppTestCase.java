/*
 * Brackets each test: @Before starts the StubServer and then calls beginProcess; @After stops the
 * server and then clears the singletons through endProcess.
 */
package thwy.cust.android;

import org.junit.After;
import org.junit.Before;
import stubserver.StubServer;

/**
 * Every test runs App as a new process would, against a fresh stand-in server on SERVICE_URL's
 * port; after it the server stops and the process's singletons end.
 */
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8099);
        AppDriver.beginProcess();
    }

    @After
    public void endProcess() throws Exception {
        server.stop();
        AppDriver.endProcess();
    }
}
