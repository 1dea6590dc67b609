/*
 * Presenter for the DLC screen: each request method asks the DlcModel built in initModel for data
 * and passes a listener whose callbacks write the outcome back to the DlcView. Every callback
 * first checks isFinishing and drops the result if the view is closing. The age path and the
 * encrypted-result path share the same decoding. They Base64-decode the payload, split it into
 * ciphertext and a trailing 16-byte IV, and AES/CBC-decrypt it with the first 16 characters of the
 * model's key. They then parse the trimmed text as an int, and any exception in those steps
 * reaches the view with code 1001.
 */
package com.m3839.sdk.dlc;

import android.util.Base64;

import com.m3839.sdk.common.bean.BaseBean;
import com.m3839.sdk.common.interfaces.IBaseModel;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.presenter.AbstractPresenter;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DLC 业务 Presenter：负责调用 Model 并把结果回写给 View。
 */
public final class DlcPresenter extends AbstractPresenter implements DlcPresenterContract {

    public DlcPresenter(DlcView view) {
        super(view);
    }

    @Override
    public final IBaseModel initModel() {
        // Each presenter builds its own DlcModelImpl bound to itself. Every request method casts
        // the inherited model field to DlcModel, so whatever is returned here must implement it or
        // the cast throws ClassCastException.
        return new DlcModelImpl(this);
    }

    /**
     * 请求 DLC 初始化信息。
     */
    public void requestInitData() {
        ((DlcModel) model).loadInitData(new OnRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                // The result is cast to InitResponse and its data to HykbDLCInitData; this
                // callback has no try, so a payload of another type throws ClassCastException out
                // of the callback.
                BaseBean bean = (InitResponse) result;
                // 请求成功，回写从服务器获取到的DLC数据
                if (!((DlcView) view).isFinishing()) {
                    ((DlcView) view).onInitSuccess((HykbDLCInitData) bean.getData());
                }
            }

            // Server failures are passed to the view unchanged, with the model's own code and
            // description.
            @Override
            public void loadFailure(int code, String desc) {
                // 请求失败
                if (!((DlcView) view).isFinishing()) {
                    ((DlcView) view).onInitFailed(code, desc);
                }
            }
        });
    }

    /**
     * 请求订单信息，成功后连同 from 和 kbOrderId 一起回写给 View。
     *
     * @param from 回写给 View 的入口标识，同时作为请求参数
     * @param kbOrderId 回写给 View 的订单号
     * @param orderJson 请求参数
     */
    public void requestOrderInfo(final int from, final String kbOrderId, final String orderJson) {
        ((DlcModel) model).loadByType(from, orderJson, new OnRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                // from and kbOrderId are captured from the call, so the view gets back the same
                // values it passed in, next to the PaymentData.
                BaseBean bean = (PaymentResponse) result;
                if (!((DlcView) view).isFinishing()) {
                    ((DlcView) view).onOrderInfoSuccess(from, kbOrderId, (PaymentData) bean.getData());
                }
            }

            @Override
            public void loadFailure(int code, String desc) {
                if (!((DlcView) view).isFinishing()) {
                    ((DlcView) view).onOrderInfoFailed(code, desc);
                }
            }
        });
    }

    /**
     * 请求加密结果，解密为整数后回写给 View。
     *
     * @param age 请求参数
     */
    public void requestAgeResult(int age) {
        ((DlcModel) model).loadAgeResult(age, new OnRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                // The bean cast sits outside the try; only the decoding steps below are caught and
                // turned into onAgeResultFailed.
                BaseBean bean = (EncryptedResponse) result;
                if (!((DlcView) view).isFinishing()) {
                    try {
                        //解析加密数据
                        String aesData = ((EncryptedData) bean.getData()).data;
                        byte[] allEncryptedResult = Base64.decode(aesData, Base64.DEFAULT);

                        // Only the first 16 characters of the model's key are used, and a shorter
                        // key makes substring throw into the catch. If those characters are
                        // single-byte in the default charset, getBytes yields a 16-byte key, which
                        // is AES-128.
                        String keyForAES = ((DlcModel) model).getKey().substring(0, 16);
                        // Worked example: a 49-byte decoded payload gives a 32-byte ciphertext
                        // from bytes 0 to 31 and an IV from bytes 33 to 48, and byte 32 goes into
                        // neither array. A payload under 17 bytes makes this size negative, which
                        // throws NegativeArraySizeException into the catch.
                        byte[] encrypted = new byte[allEncryptedResult.length - 17];
                        byte[] iv = new byte[16];
                        // 提取原始加密数据
                        for (int i = 0; i < allEncryptedResult.length - 17; i++) {
                            encrypted[i] = allEncryptedResult[i];
                        }
                        // 提取IV向量
                        for (int i = 0; i < 16; i++) {
                            iv[i] = allEncryptedResult[allEncryptedResult.length - 16 + i];
                        }
                        // NoPadding makes doFinal require a ciphertext length that is a multiple
                        // of 16, or it throws IllegalBlockSizeException. It also strips nothing,
                        // so any filler in the last block stays in the decrypted text.
                        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                        SecretKeySpec secretKeySpec = new SecretKeySpec(keyForAES.getBytes(), "AES");
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

                        // 解密
                        byte[] decryptedResult = cipher.doFinal(encrypted);
                        // trim removes leading and trailing characters up to U+0020, including NUL
                        // and space filler, before parseInt. Text that is still not a plain
                        // integer throws NumberFormatException into the catch.
                        int decryptInfo = Integer.parseInt(new String(decryptedResult, "UTF-8").trim());

                        ((DlcView) view).onAgeResult(decryptInfo);

                    } catch (Exception e) {
                        // 1001 marks a local decoding failure, as opposed to a server code from
                        // loadFailure; the exception message, which may be null, becomes the
                        // description.
                        e.printStackTrace();
                        ((DlcView) view).onAgeResultFailed(1001, e.getMessage());
                    }
                }
            }

            @Override
            public void loadFailure(int code, String desc) {
                // 请求失败
                if (!((DlcView) view).isFinishing()) {
                    ((DlcView) view).onAgeResultFailed(code, desc);
                }
            }
        });
    }


    /**
     * 请求加密结果，解密为整数后回写给 View。
     *
     * @param type 请求参数
     * @param orderId 请求参数
     */
    public void requestEncryptedResult(final int type, final String orderId) {
        ((DlcModel) model).loadByType(type, orderId, new OnRequestListener() {
            @Override
            public void loadSuccess(Object result) {
                // loadByType is shared with requestOrderInfo, so the type value decides which
                // response the model produces; this callback assumes an EncryptedResponse and then
                // decodes exactly as requestAgeResult does.
                BaseBean bean = (EncryptedResponse) result;
                if (!((DlcView) view).isFinishing()) {
                    try {
                        // 1. 解析加密数据
                        String aesData = ((EncryptedData) bean.getData()).data;
                        byte[] allEncryptedResult = Base64.decode(aesData, Base64.DEFAULT);

                        // 2. 准备AES解密参数
                        // 密钥取 key 的前16位
                        String keyForAES = ((DlcModel) model).getKey().substring(0, 16);


                        // 密文为除去末尾17字节的部分
                        byte[] encrypted = new byte[allEncryptedResult.length - 17];

                        // iv为末尾16字节
                        byte[] iv = new byte[16];

                        // 3. 提取原始加密数据
                        for (int i = 0; i < allEncryptedResult.length - 17; i++) {
                            encrypted[i] = allEncryptedResult[i];
                        }

                        // 4. 提取IV向量
                        for (int i = 0; i < 16; i++) {
                            iv[i] = allEncryptedResult[allEncryptedResult.length - 16 + i];
                        }

                        // 5. 执行AES解密
                        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                        SecretKeySpec secretKeySpec = new SecretKeySpec(keyForAES.getBytes(), "AES");
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

                        // 6. 解密
                        byte[] decryptedResult = cipher.doFinal(encrypted);
                        // Any bytes beyond the digits, other than whitespace or control characters
                        // at the ends, make parseInt fail rather than being ignored.
                        int decryptInfo = Integer.parseInt(new String(decryptedResult, "UTF-8").trim());

                        // 7. 根据结果执行相应操作
                        ((DlcView) view).onEncryptedResult(decryptInfo);

                    } catch (Exception e) {
                        // Local decoding failures and server failures both end in
                        // onEncryptedResultFailed; only the code tells them apart.
                        e.printStackTrace();
                        ((DlcView) view).onEncryptedResultFailed(1001, e.getMessage());
                    }
                }
            }

            @Override
            public void loadFailure(int code, String desc) {
                // 请求失败
                if (!((DlcView) view).isFinishing()) {
                    ((DlcView) view).onEncryptedResultFailed(code, desc);
                }
            }
        });
    }

    /**
     * 将数据交给 Model 提交。
     *
     * @param name 第一个参数
     * @param IDCode 第二个参数
     */
    public void submitData(String name, String IDCode) {
        ((DlcModel) model).submitData(name, IDCode);
    }

}
