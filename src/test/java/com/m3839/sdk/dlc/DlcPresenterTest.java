/*
 * Drives DlcPresenter against a BackendServer and checks which DlcView callback fires and with
 * what. Each test gets a fresh server and gameId 10001, and next returns the view's next recorded
 * line, so assertions follow the order in which callbacks arrive. Covered: parsing, back-end error
 * codes, decryption, the finishing guard and submission.
 */
package com.m3839.sdk.dlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.m3839.sdk.Await;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DlcPresenterTest {

    private BackendServer server;
    private final View view = new View();
    private final DlcPresenter presenter = new DlcPresenter(view);

    /** The game's view: records each callback as a line, with the object it got. */
    static class View implements DlcView {
        /**
         * finishing sets the answer to isFinishing, finishingAsked counts the calls, and data
         * keeps the last object passed to a success callback.
         */
        boolean finishing;
        int finishingAsked;
        final List<String> heard = new ArrayList<>();
        Object data;

        public boolean isFinishing() { finishingAsked++; return finishing; }
        public void onInitSuccess(HykbDLCInitData data) { this.data = data; heard.add("init"); }
        public void onInitFailed(int code, String msg) { heard.add("initFailed " + code + " " + msg); }
        public void onOrderInfoSuccess(int from, String kbOrderId, PaymentData data) { this.data = data; heard.add("order " + from + " " + kbOrderId); }
        public void onOrderInfoFailed(int code, String msg) { heard.add("orderFailed " + code + " " + msg); }
        public void onAgeResult(int result) { heard.add("age " + result); }
        /**
         * The age and encrypted failure lines keep only the code, so those asserts ignore the
         * message.
         */
        public void onAgeResultFailed(int code, String msg) { heard.add("ageFailed " + code); }
        public void onEncryptedResult(int result) { heard.add("encrypted " + result); }
        public void onEncryptedResultFailed(int code, String msg) { heard.add("encryptedFailed " + code); }
    }

    @Before
    public void startBackEnd() throws Exception {
        server = new BackendServer(BackendServer.DATA_FILE);
        CommonMananger.getInstance().setServerUrl(server.getUrl());
        // CommonMananger is a process-wide singleton, so gameId must be reset here, since one test
        // changes it.
        CommonMananger.getInstance().setGameId("10001");
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    /** Waits for the next callback and returns its line. */
    private String next() throws InterruptedException {
        final int count = view.heard.size();
        // If no callback arrives within Await's ten seconds, get(count) throws
        // IndexOutOfBoundsException.
        Await.until(() -> view.heard.size() > count);
        return view.heard.get(count);
    }

    @Test
    public void initDataListsTheGamesDlcs() throws Exception {
        presenter.requestInitData();
        assertEquals("init", next());
        List<PaymentData> dlcs = ((HykbDLCInitData) view.data).dlcList;
        assertEquals(2, dlcs.size());
        assertEquals("dlc-sword", dlcs.get(0).id);
        // A delta of 0 means the price must parse to exactly 6.
        assertEquals(6, dlcs.get(0).price, 0);
    }

    @Test
    public void orderInfoNamesTheDlc() throws Exception {
        // The test expects from 3 and kb-1 to come back unchanged in the callback; param is JSON
        // text naming the DLC to look up.
        presenter.requestOrderInfo(3, "kb-1", "{\"dlcId\":\"dlc-map\"}");
        assertEquals("order 3 kb-1", next());
        assertEquals("Snow Map", ((PaymentData) view.data).name);
        assertEquals(12, ((PaymentData) view.data).price, 0);
    }

    @Test
    public void failureRepliesReachTheFailedCallbacks() throws Exception {
        presenter.requestOrderInfo(3, "kb-2", "{\"dlcId\":\"dlc-none\"}");
        assertEquals("orderFailed 2002 unknown dlc", next());
        // The changed shared gameId makes the next request carry 99999, which the back end rejects
        // with 2001.
        CommonMananger.getInstance().setGameId("99999");
        presenter.requestInitData();
        assertEquals("initFailed 2001 unknown game", next());
    }

    @Test
    public void ageResultIsDecrypted() throws Exception {
        presenter.requestAgeResult(20);
        assertEquals("age 1", next());
    }

    @Test
    public void orderIsUnpaidUntilMarkedPaid() throws Exception {
        // The same order id reads 0 before markPaid and 1 after it, so each request must reflect
        // the back end's state at that moment.
        presenter.requestEncryptedResult(2, "order-7");
        assertEquals("encrypted 0", next());
        server.markPaid("order-7");
        presenter.requestEncryptedResult(2, "order-7");
        assertEquals("encrypted 1", next());
    }

    @Test
    public void answersThatDoNotDecryptFailWith1001() throws Exception {
        // Each reply is encrypted with the key its request sent; a new model holds another key.
        presenter.requestAgeResult(20);
        // Swapped while the reply is still pending: callbacks run only when next idles the main
        // looper, so the reply is decrypted with the new model's key.
        presenter.model = new DlcModelImpl(presenter);
        assertEquals("ageFailed 1001", next());
        presenter.requestEncryptedResult(2, "order-8");
        presenter.model = new DlcModelImpl(presenter);
        assertEquals("encryptedFailed 1001", next());
    }

    @Test
    public void finishingViewGetsNoReply() throws Exception {
        view.finishing = true;
        presenter.requestInitData();
        // No view callback will come, so the test waits on the isFinishing call itself and expects
        // it exactly once.
        Await.until(() -> view.finishingAsked > 0);
        assertEquals(1, view.finishingAsked);
        assertTrue(view.heard.isEmpty());
    }

    @Test
    public void realNameDataReachesTheBackEnd() throws Exception {
        // submitData has no listener, so the test watches the server's recorded submissions
        // instead of the view.
        presenter.submitData("Li Lei", "110101199003071234");
        Await.until(() -> !server.submissions.isEmpty());
        Map<String, String> submitted = server.submissions.get(0);
        // The model adds gameId; the test never passes it.
        assertEquals("10001", submitted.get("gameId"));
        assertEquals("Li Lei", submitted.get("name"));
        assertEquals("110101199003071234", submitted.get("idCode"));
    }
}
