/*
 * Runs OssUploader against the shared local server. Each test points the token endpoint system
 * property at some server, starts one upload of a small temp file, and then blocks on a one-shot
 * latch that either listener callback releases. Every callback is also recorded as a string in
 * outcomes, so a test can check both which callback ran and that it ran exactly once. Before each
 * test, setUp clears App.sdkHelper and points AdState.appKey and the token URL at the shared
 * server.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnovel.comic.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.activity.bridge.OssUploader;
import app.ad.AdState;
import stubs.server.StubServer;

/** Object-storage upload with the storage SDK against the local token endpoint and storage. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest extends ServerTestBase {
    /**
     * Filled by the listener callbacks and compared through toString. "[ok avatar/u1.png]"
     * therefore means exactly one success and no error.
     */
    private final List<String> outcomes = new ArrayList<>();
    /**
     * The count is one, so the first callback of either kind releases await(). A later callback
     * does not block but still lands in outcomes.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    @Before
    public void setUp() {
        App.sdkHelper = null;
        AdState.appKey = "http://127.0.0.1:" + server.port();
        System.setProperty("app.ossTokenUrl", server.baseUrl() + "oss_token");
    }

    private OssUploader uploader() {
        OssUploader uploader = new OssUploader(RuntimeEnvironment.getApplication());
        uploader.listener = new OssUploader.UploadListener() {
            @Override
            public void onSuccess(String path) {
                outcomes.add("ok " + path);
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                outcomes.add("error");
                done.countDown();
            }
        };
        return uploader;
    }

    private static File avatar() throws IOException {
        File file = File.createTempFile("avatar", ".png");
        // The content is arbitrary bytes. The first test only compares it byte for byte with what
        // storage holds.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file;
    }

    private void await() throws InterruptedException {
        // Fails the test when neither callback arrives within 20 s.
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        // This pause after the first callback gives a late second callback time to reach outcomes,
        // so the single-element assertions catch a duplicate.
        Thread.sleep(200);
    }

    @Test
    public void avatarIsStoredWithIssuedCredentials() throws Exception {
        File file = avatar();
        uploader().upload("avatar/u1.png", file.getPath());
        await();

        assertEquals("[ok avatar/u1.png]", outcomes.toString());
        // The stored object's key is the path given to upload, placed under /comic.
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.sdk.object("/comic/avatar/u1.png"));
    }

    @Test
    public void credentialsFromAnotherServerAreRefusedOnce() throws Exception {
        // A second server on a free port issues the credentials. The test expects exactly one
        // error and no object in the shared server's storage.
        StubServer other = StubServer.start(0);
        System.setProperty("app.ossTokenUrl", other.baseUrl() + "oss_token");
        try {
            uploader().upload("avatar/u2.png", avatar().getPath());
            await();
        } finally {
            // Stopped in finally, so the extra server is shut down even when await fails.
            other.stop();
        }
        assertEquals("[error]", outcomes.toString());
        assertEquals(null, server.sdk.object("/comic/avatar/u2.png"));
    }

    @Test
    public void unreachableTokenEndpointEndsInOneError() throws Exception {
        StubServer gone = StubServer.start(0);
        System.setProperty("app.ossTokenUrl", gone.baseUrl() + "oss_token");
        // Stopped before the upload, so the token URL names a port with nothing listening.
        gone.stop();

        uploader().upload("avatar/u3.png", avatar().getPath());
        await();

        assertEquals("[error]", outcomes.toString());
    }
}
