/*
 * Holds HykbIMEvent, a value the game builds with login or logout and passes on. Type 1 is login
 * and type 2 is logout, and logout always carries a null uid and token.
 */
package com.m3839.sdk.im;

public final class HykbIM {

    /**
     * 游戏转发给 IM 的事件：登录（uid、token）或登出
     */
    public static final class HykbIMEvent {
        public static final int LOGIN = 1;
        public static final int LOGOUT = 2;

        public final int type;
        public final String uid;
        public final String token;

        public HykbIMEvent(int type, String uid, String token) {
            this.type = type;
            this.uid = uid;
            this.token = token;
        }

        public static HykbIMEvent login(String uid, String token) {
            return new HykbIMEvent(LOGIN, uid, token);
        }

        public static HykbIMEvent logout() {
            return new HykbIMEvent(LOGOUT, null, null);
        }
    }
}
