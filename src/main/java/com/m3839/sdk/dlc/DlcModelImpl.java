/*
 * Implements the DLC calls by building a form map that always starts with gameId and handing it to
 * HttpUtils. An anonymous Converter wraps the success data in the Response type the caller
 * expects, and failures pass through unchanged. This instance's key goes out with the type and age
 * requests, so replies to those requests match this key alone.
 */
package com.m3839.sdk.dlc;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.util.HttpUtils;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class DlcModelImpl implements DlcModel {

    public final DlcPresenterContract presenter;
    /**
     * 每个 Model 自己的随机密钥
     */
    public final String key = UUID.randomUUID().toString().replace("-", "");

    public DlcModelImpl(DlcPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadInitData(OnRequestListener listener) {
        HttpUtils.request("/dlc/init", params(), new Converter(listener) {
            @Override
            Object convert(Object data) {
                return new InitResponse(new HykbDLCInitData((JSONObject) data));
            }
        });
    }

    @Override
    public void loadByType(int type, String param, OnRequestListener listener) {
        Map<String, String> params = params();
        params.put("type", String.valueOf(type));
        params.put("param", param);
        params.put("key", key);
        HttpUtils.request("/dlc/type", params, new Converter(listener) {
            @Override
            Object convert(Object data) {
                // JSONObject.opt returns a String for a JSON string, so this check picks the
                // encrypted kind. Any data that is not a string is cast to JSONObject and read as
                // order info.
                if (data instanceof String) {
                    return new EncryptedResponse(new EncryptedData((String) data));
                }
                return new PaymentResponse(new PaymentData((JSONObject) data));
            }
        });
    }

    @Override
    public void loadAgeResult(int age, OnRequestListener listener) {
        Map<String, String> params = params();
        params.put("age", String.valueOf(age));
        params.put("key", key);
        HttpUtils.request("/dlc/age", params, new Converter(listener) {
            @Override
            Object convert(Object data) {
                // Assumes the back end always answers this path with a string; unlike loadByType,
                // there is no JSONObject branch here.
                return new EncryptedResponse(new EncryptedData((String) data));
            }
        });
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void submitData(String name, String IDCode) {
        Map<String, String> params = params();
        params.put("name", name);
        params.put("idCode", IDCode);
        // Passing no listener means HttpUtils drops the reply, whether it is a success or a
        // failure.
        HttpUtils.request("/dlc/submit", params, null);
    }

    /**
     * Builds a new map per call, so one request's extra fields never reach another. gameId is read
     * at call time, so changing it affects the next request.
     */
    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", CommonMananger.getInstance().getGameId());
        return params;
    }

    /**
     * 把应答的 data 转为对应的 Response，失败原样转交
     */
    private abstract static class Converter implements OnRequestListener {
        private final OnRequestListener listener;

        Converter(OnRequestListener listener) {
            this.listener = listener;
        }

        abstract Object convert(Object data);

        @Override
        public void loadSuccess(Object result) {
            listener.loadSuccess(convert(result));
        }

        @Override
        public void loadFailure(int code, String msg) {
            listener.loadFailure(code, msg);
        }
    }
}
