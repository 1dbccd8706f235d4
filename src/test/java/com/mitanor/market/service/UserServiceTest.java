package com.mitanor.market.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.market.IUserCallback;
import com.mitanor.market.IUserService;
import com.mitanor.market.Screens;
import com.mitanor.market.data.json.UserJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** Another game binds UserService by its action and logs in through the market account, or by its QQ/WeChat openid, or registers one (API stand-in). */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    private ApiServer server;
    private IUserService service;
    private Integer code;
    private String msg;
    private UserJson user;
    private final IUserCallback callback = new IUserCallback.Stub() {
        @Override
        public void onResult(int c, String m, UserJson u) {
            code = c;
            msg = m;
            user = u;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        SPUtils.getInstance("user").clear();
        Intent bind = new Intent("com.mitanor.market.IUserService");
        service = IUserService.Stub.asInterface(Robolectric.buildService(UserService.class, bind).create().get().onBind(bind));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneLoginHandsTheGameTheMarketUser() throws Exception {
        service.phoneLogin("13800000001", "135790", callback);
        Screens.idleUntil(() -> code != null);
        assertEquals(Integer.valueOf(1), code);
        assertEquals("demo-token-1", user.token);
        assertEquals(1, service.getUserInfo(callback).userId);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        service.login("13800000001", "not-the-password", callback);
        Screens.idleUntil(() -> code != null);
        assertEquals(Integer.valueOf(0), code);
        assertEquals("wrong account or password", msg);
        assertNull(user);
        assertNull(service.getUserInfo(callback));
    }

    @Test
    public void aGameRegistersWithTheRightCode() throws Exception {
        service.regUser("13800000009", "new-pass-9", "246810", callback);
        Screens.idleUntil(() -> code != null);
        assertEquals(msg, Integer.valueOf(1), code);
        assertEquals("13800000009", user.phone);
        assertTrue(server.items("users").contains("\"password\":\"new-pass-9\""));
    }

    @Test
    public void aWeChatLoginMakesTheUserOfThatOpenid() throws Exception {
        service.oauthLogin(2, "wx-open-7", "Kai", "/files/avatar-kai.png", "wx-access-7", "wx-union-7", callback);
        Screens.idleUntil(() -> code != null);
        assertEquals(Integer.valueOf(1), code);
        assertEquals("Kai", user.name);
        assertTrue(user.avatar, user.avatar.endsWith("/files/avatar-kai.png"));
        String users = server.items("users");
        assertTrue(users, users.contains("\"openid_2\":\"wx-open-7\",\"name\":\"Kai\""));
    }
    @Test
    public void aLogoutWithNoUserIsAnswered() throws Exception {
        service.logout(callback);
        Screens.idleUntil(() -> code != null);
        assertEquals(Integer.valueOf(0), code);
        assertNull(user);
    }
}
