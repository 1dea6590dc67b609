/*
 * Turns the config reply into IM set-up. Both paths first check whether the manager is finishing,
 * and a finishing manager gets neither init nor any error report.
 */
package com.m3839.sdk.im;

import com.m3839.sdk.common.bean.ErrorBean;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONObject;

/**
 * IM 配置请求的结果：成功时用 sdkAppId 初始化 IM SDK，失败时通知初始化监听器
 */
public final class TaskSchedulerCallback implements OnRequestListener {

    public final TaskScheduler scheduler;

    public TaskSchedulerCallback(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void loadSuccess(Object result) {
        IMManager manager = scheduler.manager;
        if (!manager.isFinishing()) {
            // If sdkAppId is missing, optInt returns 0, so init still runs, with 0.
            manager.init(new InitParams(((JSONObject) result).optInt("sdkAppId")));
        }
    }

    @Override
    public void loadFailure(int code, String msg) {
        IMManager manager = scheduler.manager;
        if (!manager.isFinishing()) {
            // The dialog comes before the listener hears the error; a null initListener skips only
            // the listener.
            manager.showNetworkBadDialog(new ErrorBean(code, msg));
            if (manager.initListener != null) {
                manager.initListener.onError(code, msg);
            }
        }
    }
}
