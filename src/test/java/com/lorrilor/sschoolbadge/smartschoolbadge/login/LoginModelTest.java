/*
 * Calls LoginModel and SplashModel directly, with no screens, against a StubServer. The listener
 * stores the user or the failure in atomic references, and each test waits with TestServer.await
 * until one of them is set. The first test logs in, checks the saved preferences, the LitePal
 * account row and UserHelper, then clears the user and runs autoLogin from what was saved.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.LoginModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.SplashModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlAccount;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.valrerel.common.http.BaseResponseListener;
import com.valrerel.common.http.exception.ErrorStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {
    private StubServer server;
    /**
     * Atomic references so a value set by the callback is visible to the waiting test whichever
     * thread it runs on.
     */
    private final AtomicReference<MdlUser> user = new AtomicReference<>();
    private final AtomicReference<ErrorStatus> failure = new AtomicReference<>();
    private final BaseResponseListener<MdlUser> listener = new BaseResponseListener<MdlUser>() {
        @Override
        public void onResponse(MdlUser data) {
            user.set(data);
        }

        @Override
        public void onFailed(ErrorStatus e) {
            failure.set(e);
        }
    };

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginSavesAccountAndPrefsAndAutoLoginLogsInAgain() {
        new LoginModel().login("13800138000", "123456", listener);
        // Waits for either outcome, so a failure ends the wait and the assertion below reports it.
        TestServer.await(() -> user.get() != null || failure.get() != null);

        assertEquals(1, user.get().getId());
        assertEquals("13800138000", SharedPreferencesManager.getString("phone"));
        assertEquals("123456", SharedPreferencesManager.getString("passwd"));
        assertEquals(1, SharedPreferencesManager.getLong("userid", -1));
        assertEquals("王家长", SharedPreferencesManager.getString("username"));
        assertNotNull(DataSupport.findFirst(MdlAccount.class));
        // Raw SQL reads the password column as stored, which must not contain the typed password.
        try (Cursor row = LitePal.getDatabase().rawQuery("SELECT password FROM mdlaccount", null)) {
            assertTrue(row.moveToFirst());
            assertFalse(row.getString(0).contains("123456"));
        }
        assertTrue(UserHelper.instance().hasLogin());

        // Cleared so the next wait ends on the autoLogin answer rather than the first login's.
        user.set(null);
        SplashModel splash = new SplashModel();
        assertTrue(splash.hasLogined());
        splash.autoLogin(listener);
        TestServer.await(() -> user.get() != null || failure.get() != null);
        assertEquals("王家长", user.get().getName());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessageAndSavesNothing() {
        new LoginModel().login("13800138000", "wrong", listener);
        TestServer.await(() -> user.get() != null || failure.get() != null);

        assertEquals("密码错误", failure.get().msg);
        // A failed login must leave nothing that counts as a saved login.
        assertFalse(new SplashModel().hasLogined());
    }
}
