package thwy.cust.android;

import org.junit.After;

/** Every test runs App as a new process would, so each ends the process's singletons after it. */
public abstract class AppTestCase {
    @After
    public void endProcess() throws Exception {
        AppDriver.endProcess();
    }
}
