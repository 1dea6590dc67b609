/*
 * Wraps an IM SDK friend application in this subclass. It does this by reflectively copying the
 * source's private "friendApplication" record into a fresh instance. If that fails, the error is
 * logged and a wrapper without the record is still returned.
 */
package com.m3839.sdk.im.bean;

import com.m3839.sdk.common.util.LogUtils;
import com.tencent.imsdk.relationship.FriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.lang.reflect.Field;

public class HykbIMFriendApplication extends V2TIMFriendApplication {

    public static HykbIMFriendApplication clone(V2TIMFriendApplication friendApplication) {
        HykbIMFriendApplication app = new HykbIMFriendApplication();
        try {
            // A null source, or a runtime class that does not itself declare this field, throws
            // here and ends in the catch below.
            Field declaredField = friendApplication.getClass().getDeclaredField("friendApplication");
            declaredField.setAccessible(true);

            app.setFriendApplication((FriendApplication) declaredField.get(friendApplication));
        } catch (Exception ex) {
            LogUtils.e("HykbIMFriendApplication", "e = " + ex.getMessage());
        }

        return app;
    }

    /**
     * No conversion is needed, because the wrapper already is a V2TIMFriendApplication.
     */
    public V2TIMFriendApplication getV2TIMFriendApplication() {
        return this;
    }
}
