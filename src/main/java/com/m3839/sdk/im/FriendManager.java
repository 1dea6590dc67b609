/*
 * Exposes the IM SDK's friend operations as static calls that take the SDK's own listener types.
 * Each method hands a request to V2TIMManager.getFriendshipManager(). When the SDK answers, the
 * method turns the SDK result into the matching Hykb bean, either through a static converter or by
 * copying fields, and passes it on. Error codes and descriptions are forwarded unchanged, and the
 * SDK callbacks skip a null listener. In this file only addFriend2 checks its input locally and
 * can fail before reaching the SDK.
 */
package com.m3839.sdk.im;

import android.text.TextUtils;

import com.m3839.sdk.im.bean.HykbIMFriendApplication;
import com.m3839.sdk.im.bean.HykbIMFriendApplicationResult;
import com.m3839.sdk.im.bean.HykbIMFriendInfo;
import com.m3839.sdk.im.bean.HykbIMFriendOperationResult;
import com.m3839.sdk.im.listener.HykbIMCallback;
import com.m3839.sdk.im.listener.HykbIMValueListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendSearchParam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友管理器
 */
public final class FriendManager {

    /**
     * 查询涉及自己的好友请求记录
     */
    public static void getFriendApplications(final HykbIMValueListener valueListener) {
        // The SDK's result object is converted in one step by HykbIMFriendApplicationResult.clone
        // and handed to the listener as its value.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(
                new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (valueListener != null) {
                            valueListener.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                        if (valueListener != null) {
                            valueListener.onSuccess(HykbIMFriendApplicationResult.clone(v2TIMFriendApplicationResult));
                        }
                    }
                });
    }

    /**
     * 获取我的好友列表
     */
    public static void getFriendList2(final HykbIMValueListener valueListener) {
        // The raw V2TIMFriendInfo list goes through
        // FriendApplicationWrapper.convertFriendInfoList, so the listener receives the converted
        // list rather than the SDK objects.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (valueListener != null) {
                    valueListener.onSuccess(FriendApplicationWrapper.convertFriendInfoList(v2TIMFriendInfos));
                }
            }
        });
    }

    /**
     * 【批量】搜索好友
     */
    public static void searchFriends2(String userId, final HykbIMValueListener valueListener) {
        // The search holds one keyword, the userId argument, matched against nicknames and user
        // IDs but not remarks; for example, a term that appears only in a remark finds nothing.
        V2TIMFriendSearchParam v2TIMFriendSearchParam = new V2TIMFriendSearchParam();

        List<String> keywordList = new ArrayList<>();
        keywordList.add(userId);
        v2TIMFriendSearchParam.setKeywordList(keywordList); // 搜索的关键字列表
        v2TIMFriendSearchParam.setSearchNickName(true);    // 搜索昵称
        v2TIMFriendSearchParam.setSearchUserID(true);      // 搜索 userID
        v2TIMFriendSearchParam.setSearchRemark(false);     // 不搜索备注

        V2TIMManager.getFriendshipManager().searchFriends(v2TIMFriendSearchParam, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                // Only two-way friends pass the filter, and a null entry or a one-way relation is
                // dropped. A null or empty SDK list still reaches the listener as an empty list,
                // so a successful search always hands over a list, possibly empty.
                List<HykbIMFriendInfo> list = new ArrayList<>();
                if (v2TIMFriendInfoResults != null && !v2TIMFriendInfoResults.isEmpty()) {
                    for (int i = 0; i < v2TIMFriendInfoResults.size(); i++) {
                        V2TIMFriendInfoResult v2TIMFriendInfoResult = v2TIMFriendInfoResults.get(i);
                        if (v2TIMFriendInfoResult != null && v2TIMFriendInfoResult.getRelation() == V2TIMFriendInfo.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY) {
                            // For each kept result, getFriendInfo is converted through a new
                            // HykbIMFriendInfo's clone method, and that return value is what goes
                            // into the list.
                            list.add(new HykbIMFriendInfo().clone(v2TIMFriendInfoResult.getFriendInfo()));

                        }
                    }
                }

                if (valueListener != null) {
                    valueListener.onSuccess(list);
                }
            }
        });
    }

    /**
     * 【批量】删除好友
     */
    public static void deleteFriends(List list, final HykbIMValueListener valueListener) {
        // V2TIM_FRIEND_TYPE_BOTH asks the SDK to remove the friendship as a two-way relation; the
        // per-user outcomes come back converted by convertFriendOperationResults.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(list, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                if (valueListener != null) {
                    valueListener.onSuccess(FriendApplicationWrapper.convertFriendOperationResults(v2TIMFriendOperationResults));
                }
            }
        });
    }

    /**
     * V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD both agrees to the application and adds the applicant
     * back, so the friendship becomes two-way. friend must not be null, because its wrapped
     * V2TIMFriendApplication is read before any SDK call.
     */
    public static void acceptFriendApplication2(HykbIMFriendApplication friend, final HykbIMValueListener valueListener) {
        V2TIMManager.getFriendshipManager().acceptFriendApplication(friend.getV2TIMFriendApplication(), V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                // The SDK result's userID, result code and result info are copied into a
                // HykbIMFriendOperationResult; refuse and addFriend2 use the same three-field
                // copy.
                HykbIMFriendOperationResult hykbIMFriendOperationResult = new HykbIMFriendOperationResult(v2TIMFriendOperationResult.getUserID(), v2TIMFriendOperationResult.getResultCode(), v2TIMFriendOperationResult.getResultInfo());

                if (valueListener != null) {
                    valueListener.onSuccess(hykbIMFriendOperationResult);
                }
            }
        });
    }

    /**
     * Refuses through the same wrapped V2TIMFriendApplication as accept, and reports the outcome
     * in the same converted form.
     */
    public static void refuseFriendApplication2(HykbIMFriendApplication friend, final HykbIMValueListener valueListener) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(friend.getV2TIMFriendApplication(), new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                HykbIMFriendOperationResult hykbIMFriendOperationResult = new HykbIMFriendOperationResult(v2TIMFriendOperationResult.getUserID(), v2TIMFriendOperationResult.getResultCode(), v2TIMFriendOperationResult.getResultInfo());

                if (valueListener != null) {
                    valueListener.onSuccess(hykbIMFriendOperationResult);
                }
            }
        });
    }

    /**
     * Unlike accept and refuse, the SDK returns no operation result here, so the listener is a
     * value-less HykbIMCallback.
     */
    public static void deleteFriendApplication2(HykbIMFriendApplication friend, final HykbIMCallback listener) {
        V2TIMManager.getFriendshipManager().deleteFriendApplication(friend.getV2TIMFriendApplication(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * 发送好友请求
     *
     * @param addWord 添加好友申请理由，不能超过30个字符
     */
    public static void addFriend2(String userId, String addWord, final HykbIMValueListener valueListener) {
        // These checks run before any SDK call and end the request on failure. A null or empty
        // addWord is allowed; a 31-character addWord fails with 600001, while a 30-character one
        // passes.
        if (!TextUtils.isEmpty(addWord) && addWord.length() > 30) {
            valueListener.onError(600001, "addWord Text cannot exceed 30 words ");

            return;
        }

        // Adding one's own user ID, as held by IMManager after login, fails with 600002.
        if ((IMManager.getInstance().getUserId()).equals(userId)) {
            valueListener.onError(600002, "you cannot add yourself");

            return;
        }

        // The application asks for a two-way friendship and carries addWord as the reason text.
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(userId);
        v2TIMFriendAddApplication.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        v2TIMFriendAddApplication.setAddWording(addWord);

        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                if (valueListener != null) {
                    valueListener.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                if (v2TIMFriendOperationResult != null) {
                    HykbIMFriendOperationResult hykbIMFriendOperationResult = new HykbIMFriendOperationResult(v2TIMFriendOperationResult.getUserID(), v2TIMFriendOperationResult.getResultCode(), v2TIMFriendOperationResult.getResultInfo());

                    if (valueListener != null) {
                        valueListener.onSuccess(hykbIMFriendOperationResult);
                    }
                }
            }
        });
    }
}
