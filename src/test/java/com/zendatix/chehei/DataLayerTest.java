/*
 * Checks the Retrofit path the profile screen uses. It builds the `getUserInfo` body and signs it
 * by hand, sends it on an IO thread with the result delivered on the main thread, then blocks
 * until a bean or an error arrives. The test sets the user's profile on the server, reads it back
 * parsed into `UserInfoBean`, and then logs the same user in again on the server. After that, the
 * old secret's request reads status 102 inside the bean rather than as an error.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.UserInfoBean;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.util.SignatureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Users;

/** The Retrofit data layer: a reply the backend computes, parsed into the bean the screens read. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final StubServer server = TestSupport.server();

    /** getMyData as PersonFragment.requestUserInfo signs and sends it, delivered on the main thread. */
    private UserInfoBean myData(int userId) {
        // `TreeMap` keeps the keys sorted (channelId, userId, uuid), so the signature is taken
        // over the values joined in that key order, with no separator. The "signature" entry is
        // added only after signing, so it is not part of the signed text.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", userId + "");
        params.put("channelId", AppConfig.channelId);
        params.put("uuid", AppConfig.accessToken);
        String signature = SignatureUtils.sign(String.join("", params.values()), UserModel.getInstance().getSecretKey());
        params.put("signature", signature);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // This holder ends up with either the bean or the `Throwable`. The wait polls until it is
        // non-null, and an error is rethrown as an `AssertionError` so the test fails with its
        // cause.
        Object[] got = {null};
        // Retrofit requires a base URL that ends in "/", which the "pjms/" path keeps.
        RetrofitFactory.createService("https://app.example/pjms/").getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> got[0] = bean, error -> got[0] = error);
        TestSupport.waitUntil(() -> got[0] != null, 10);
        if (got[0] instanceof Throwable) {
            throw new AssertionError((Throwable) got[0]);
        }
        return (UserInfoBean) got[0];
    }

    /** J15: the "me" page's profile and point tasks; a secret replaced by a later login reads 102. */
    @Test
    public void profileReplyParsesIntoUserInfoBeanAndAReplacedSecretReads102() {
        TestSupport.phone();
        Users.User user = server.users.create();
        user.nickName = "老司机";
        user.tel = "13800138000";
        user.usablePoint = 120;
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);

        UserInfoBean bean = myData(user.id);
        assertEquals(0, bean.getStatus());
        UserInfoBean.DataBean data = bean.getData();
        assertEquals("老司机", data.getNickName());
        assertEquals("13800138000", data.getTel());
        assertEquals(120, data.getUsablePoint());
        // No plate number was set on the server user, so the bean's field stays null.
        assertNull(data.getPlateNo());
        UserInfoBean.DataBean.PointTaskListBean firstJourney = data.getPointTaskList().get(0);
        assertEquals("开始首次行程", firstJourney.getTaskName());
        assertEquals(10, firstJourney.getTaskPoint());
        assertEquals(0, firstJourney.getTaskStatus());

        // The new login replaces the secret on the server while `UserModel` keeps the old one. The
        // next signed call therefore reads 102, with the message in `getMsg`.
        server.users.login(user);
        UserInfoBean stale = myData(user.id);
        assertEquals(102, stale.getStatus());
        assertEquals("该账号已在其他设备登录，您需要重新登录", stale.getMsg());
    }
}
