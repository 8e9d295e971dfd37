package com.lorrilor.sschoolbadge.smartschoolbadge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The server stand-in for the tests: a fresh one on a free port, which the app reaches through the
 * ssbadge.server property; and a bounded wait for results that arrive on the paused main looper.
 */
public final class TestServer {
    private TestServer() {
    }

    public static StubServer start() {
        try {
            StubServer server = StubServer.start(0);
            System.setProperty("ssbadge.server", server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
