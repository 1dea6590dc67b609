/*
 * Ties an IMManager to a Repository that fetches the game's IM config from the back end. The
 * request carries only gameId, which is read from CommonMananger at call time. Its reply goes to
 * whatever listener is passed, such as TaskSchedulerCallback.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 向后端请求游戏的 IM 配置，结果交给 TaskSchedulerCallback
 */
public final class TaskScheduler {

    public final IMManager manager;
    public final Repository repository = new Repository();

    public TaskScheduler(IMManager manager) {
        this.manager = manager;
    }

    public static final class Repository {

        /**
         * 请求当前游戏的 IM 配置，成功时 data 含 sdkAppId
         */
        public final void request(OnRequestListener listener) {
            Map<String, String> params = new HashMap<>();
            params.put("gameId", CommonMananger.getInstance().getGameId());
            HttpUtils.request("/im/config", params, listener);
        }
    }
}
