/*
 * Parses the dlcs array of an init reply into PaymentData objects.
 */
package com.m3839.sdk.dlc.bean;

import com.m3839.sdk.dlc.PaymentData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的 DLC 初始化数据：DLC 列表
 */
public class HykbDLCInitData {

    public final List<PaymentData> dlcList = new ArrayList<>();

    public HykbDLCInitData(JSONObject json) {
        JSONArray dlcs = json.optJSONArray("dlcs");
        // A missing dlcs array leaves the list empty instead of throwing; otherwise the entries
        // keep the reply's order.
        for (int i = 0; dlcs != null && i < dlcs.length(); i++) {
            dlcList.add(new PaymentData(dlcs.optJSONObject(i)));
        }
    }
}
