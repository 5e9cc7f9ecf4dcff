/*
 * Gives each test class one StubServer, started before the first test's App is created and stopped
 * after the last test. The app's host settings are set as system properties pointing at that
 * server. Screens left open by a test are destroyed after it, so the next test starts from a new
 * App with nothing from the previous one still listening.
 */
package com.ixnovel.comic;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import app.util2.ActivityStack;

import stubs.server.StubServer;

/**
 * Tests that drive the app against the server stand-in: one stand-in per test class, started
 * before the first test's App is created so that App's client points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Must run before App reads these properties. That is why this happens in @BeforeClass and
        // not in each test.
        server = StubServer.start(0);
        pointHostsAt(server);
    }

    /** Every host setting the README lists, pointed at the stand-in. */
    static void pointHostsAt(StubServer server) {
        System.setProperty("app.baseUrl", server.baseUrl());
        System.setProperty("app.ossTokenUrl", server.baseUrl() + "oss_token");
        // The OSS endpoint is built from the port alone, while the other settings reuse baseUrl.
        System.setProperty("app.ossEndpoint", "http://127.0.0.1:" + server.port());
        System.setProperty("app.userAgreementUrl", server.baseUrl() + "agreement/user.html");
        System.setProperty("app.privacyPolicyUrl", server.baseUrl() + "agreement/privacy.html");
    }

    /**
     * The screens a test leaves open are destroyed, so that what they observe (the signed-in user,
     * the event bus) does not act in the next test, which starts its App anew.
     */
    @After
    public void destroyOpenScreens() {
        // Iterates over a copy, so the loop is unaffected if destroying a screen changes
        // ActivityStack.activities.
        for (Activity screen : new ArrayList<>(ActivityStack.activities)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
