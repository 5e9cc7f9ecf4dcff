package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.device.fp.DeviceFpClient;
import app.device.fp.model.DeviceFpRequest;
import app.device.fp.model.DeviceFpResult;
import app.device.fp.report.DeviceFpReporter;
import stubs.server.StubServer;

/** Device fingerprint report through the RPC client stand-in, answered by the local server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFpTest extends ServerTestBase {
    private DeviceFpReporter reporter;

    @Before
    public void setUp() {
        DeviceFpClient.instance = null;
        DeviceFpReporter.instance = null;
        reporter = (DeviceFpReporter) PayResultActivity.PayUtils.getInstance(RuntimeEnvironment.getApplication(),
                server.baseUrl() + "rpc");
    }

    private static DeviceFpRequest request(String model) {
        DeviceFpRequest request = new DeviceFpRequest();
        request.os = "android";
        request.rpcVersion = "8";
        request.dynamicKey = "dk-1";
        request.deviceData = new HashMap<>();
        if (model != null) {
            request.deviceData.put("model", model);
        }
        return request;
    }

    @Test
    public void reportReturnsTheDeviceIdTheServerGives() throws Exception {
        DeviceFpResult first = reporter.reportDeviceInfo(request("Pixel"));
        assertTrue(first.success);
        assertTrue(first.apdid.startsWith("ap"));
        assertEquals("dk-1", first.dynamicKey);
        assertEquals("86400", first.timeInterval);

        DeviceFpResult again = reporter.reportDeviceInfo(request("Pixel"));
        assertEquals(first.apdid, again.apdid);
        assertNotEquals(first.apdidToken, again.apdidToken);
        assertNotEquals(first.apdid, reporter.reportDeviceInfo(request("Other")).apdid);
    }

    @Test
    public void reportWithoutDeviceDataFailsWithoutTokens() throws Exception {
        DeviceFpResult result = reporter.reportDeviceInfo(request(null));
        assertFalse(result.success);
        assertEquals("NO_DEVICE_DATA", result.resultCode);
        assertNull(result.apdid);
    }

    @Test
    public void collectedLogArrivesUnzipped() throws Exception {
        assertTrue(reporter.collectLog("crash at reader page 3"));
        assertTrue(server.sdk.logs().contains("crash at reader page 3"));
        assertFalse(reporter.collectLog(" "));
    }

    @Test
    public void unreachableGatewayEndsThePollWithAFailure() throws Exception {
        DeviceFpClient.instance = null;
        DeviceFpReporter.instance = null;
        StubServer other = StubServer.start(0);
        String gateway = other.baseUrl() + "rpc";
        other.stop();
        DeviceFpReporter offline = (DeviceFpReporter) PayResultActivity.PayUtils.getInstance(
                RuntimeEnvironment.getApplication(), gateway);

        DeviceFpResult result = offline.reportDeviceInfo(request("Pixel"));
        assertFalse(result.success);
        assertFalse(offline.collectLog("lost"));
    }
}
