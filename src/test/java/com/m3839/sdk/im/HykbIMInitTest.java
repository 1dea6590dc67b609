/*
 * Checks HykbIMManager initialisation end to end: success with the back end's sdkAppId, the back
 * end's error for an unknown game, -1 when the server is down, and failure when the SDK refuses
 * app id 0. init blocks until the listener reports, whether with success or failure.
 */
package com.m3839.sdk.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.m3839.sdk.Await;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.im.listener.HykbIMInitListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HykbIMInitTest {

    private BackendServer server;

    /** Hears the caller's listener and IMManager's adapter alike. */
    static class InitResult extends HykbIMManager.InitCallbackAdapter implements HykbIMInitListener {
        /**
         * done marks any report at all; on success, code and msg keep their defaults of 0 and
         * null.
         */
        boolean done;
        boolean success;
        int code;
        String msg;

        @Override
        public void onSuccess() {
            done = success = true;
        }

        @Override
        public void onFailed(int code, String msg) {
            done = true;
            this.code = code;
            this.msg = msg;
        }
    }

    @Before
    public void startBackEnd() throws Exception {
        server = new BackendServer(BackendServer.DATA_FILE);
        CommonMananger.getInstance().setServerUrl(server.getUrl());
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    private InitResult init(String gameId) throws InterruptedException {
        final InitResult result = new InitResult();
        HykbIMManager.SingletonHolder.instance.init(RuntimeEnvironment.getApplication(), gameId, 1, result);
        Await.until(() -> result.done);
        return result;
    }

    @Test
    public void knownGameInitialisesTheImSdkWithItsSdkAppId() throws Exception {
        assertTrue(init("10001").success);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HykbIMManager")) {
            // Looks for this exact info line under the HykbIMManager tag, which the known game's
            // sdkAppID is expected to produce.
            logged |= item.type == Log.INFO && item.msg.equals("initSDK sdkAppID=1400000001");
        }
        assertTrue("the SDK's log reaches LogListener", logged);
    }

    @Test
    public void unknownGameFailsWithTheBackEndsCodeAndMessage() throws Exception {
        InitResult result = init("99999");
        // Both the code and the message pass through unchanged from the back end's reply.
        assertEquals(2001, result.code);
        assertEquals("unknown game", result.msg);
    }

    @Test
    public void unreachableBackEndFails() throws Exception {
        // Stopping the server first makes the connection fail, and HttpUtils's catch turns that
        // into code -1.
        server.stop();
        InitResult result = init("10001");
        assertTrue(result.done && !result.success);
        assertEquals(-1, result.code);
    }

    @Test
    public void sdkRefusingTheAppIdFails() {
        InitResult result = new InitResult();
        IMManager.getInstance().initListener = result;
        // Calls init directly with app id 0, bypassing the back-end request. The asserts follow
        // with no Await, so the failure must be reported synchronously.
        IMManager.getInstance().init(new InitParams(0));
        assertEquals(-1, result.code);
        assertEquals("init failed", result.msg);
    }
}
