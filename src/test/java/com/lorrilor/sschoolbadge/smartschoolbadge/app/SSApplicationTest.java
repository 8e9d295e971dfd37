/*
 * Checks that the application object Robolectric creates has set its static context and instance
 * and installed CrashHandler as the default uncaught-exception handler. It then exercises the
 * handler. A recording handler is made the default, init is run again, and an uncaught exception
 * is passed in. The test expects both a log file under the files dir's crash folder containing the
 * exception and the same exception passed on to the recording handler.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorrilor.sschoolbadge.smartschoolbadge.log.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SSApplicationTest {

    @Test
    public void startSetsContextAndCrashHandlerWritesAndHandsOn() throws Exception {
        SSApplication app = (SSApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), SSApplication.mContext);
        assertSame(app, SSApplication.getInstance());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // The recording handler has to be the default before init, because the test expects init
        // to take the current default as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            CrashHandler.getInstance().init(app);
            IllegalStateException crash = new IllegalStateException("boom");
            // Calls the installed default directly instead of throwing on a thread, so the handler
            // runs synchronously and the asserts can follow at once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertEquals(List.of(crash), handedOn);
            // listFiles returns null when the crash folder does not exist, which would fail with a
            // NullPointerException on the next line.
            File[] logs = new File(app.getFilesDir(), "crash").listFiles();
            assertEquals(1, logs.length);
            assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom"));
        } finally {
            // Restoring the earlier default keeps the recording lambda from catching crashes in
            // later tests.
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
