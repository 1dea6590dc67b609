/*
 * Sends every request on a shared thread pool as a URL-encoded form POST to the server URL plus
 * the path. It then reduces the outcome to a code, message and data triple and posts it to the
 * main looper. Code 0 goes to loadSuccess and anything else goes to loadFailure, while a null
 * listener simply drops the result.
 */
package com.m3839.sdk.common.util;

import android.os.Handler;
import android.os.Looper;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后端请求：在后台线程以表单 POST 到 CommonMananger 配置的后端地址，应答为
 * {"code":0,"msg":"...","data":...}，结果在主线程交给 OnRequestListener。
 * code 非 0、HTTP 错误或 IO 异常都走 loadFailure。
 */
public final class HttpUtils {

    /**
     * The cached pool makes threads on demand and reuses them, so concurrent requests run in
     * parallel and may reply out of order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void request(final String path, final Map<String, String> params, final OnRequestListener listener) {
        // Bound to the main looper rather than the caller's, so callbacks reach the main thread
        // even when request is called from another thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg = null;
                Object data = null;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        // String.valueOf turns a null value into the text null, so an unset gameId
                        // is sent as gameId=null. With a HashMap the order of the fields is
                        // unspecified.
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    URL url = new URL(CommonMananger.getInstance().getServerUrl() + path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();

                    code = connection.getResponseCode();
                    // A status such as 404 becomes the code itself, so it always fails, carrying
                    // the HTTP status message.
                    if (code != HttpURLConnection.HTTP_OK) {
                        msg = connection.getResponseMessage();
                    } else {
                        // The \A delimiter makes next read the whole body. An empty or non-JSON
                        // body throws, and the request fails as -1.
                        JSONObject reply = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                        // A missing code also becomes -1, which is a failure; a missing msg
                        // becomes an empty string.
                        code = reply.optInt("code", -1);
                        msg = reply.optString("msg");
                        data = reply.opt("data");
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    LogUtils.e("HttpUtils", path + " failed: " + e);
                    code = -1;
                    msg = String.valueOf(e.getMessage());
                }

                final int resultCode = code;
                final String resultMsg = msg;
                final Object resultData = data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The request is still sent when listener is null; only its result is
                        // discarded.
                        if (listener == null) {
                            return;
                        }
                        if (resultCode == 0) {
                            listener.loadSuccess(resultData);
                        } else {
                            listener.loadFailure(resultCode, resultMsg);
                        }
                    }
                });
            }
        });
    }
}
