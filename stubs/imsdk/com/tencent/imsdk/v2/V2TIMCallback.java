// Stand-in for the IM SDK (stubs/, see README): only the members this project calls.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
