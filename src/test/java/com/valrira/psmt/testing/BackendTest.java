package com.valrira.psmt.testing;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen test's common ground: the app's static state cleared and the stub backend running,
 * with the app pointed at it.
 */
public abstract class BackendTest {
    public TestBackend backend;
    public Application app;

    @Before
    public void startBackend() throws Exception {
        Screens.reset();
        backend = new TestBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
