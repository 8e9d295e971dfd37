/*
 * Walks the start screens as a user: each activity is started through start, which keeps its
 * controller in screens so tearDown can destroy them newest first before stopping the server. next
 * takes the intent the previous screen queued and starts a new instance with it, asserting its
 * class without waiting. Clicks idle the main looper, splashWait moves the looper clock on by 600
 * ms so the splash's delayed step runs, and server answers are waited for with TestServer.await.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.valrerel.common.cache.SharePerferenceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.ForgetPwdActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.GuideActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.LoginActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.PrivacyActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.RegisterActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.SplashActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.UserAgreementActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.MySharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start path as a user takes it: splash, privacy, guide, register, login, forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * The server accepts this number with password 123456, and after the reset test with 654321.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Each screen is paused, stopped and destroyed in the order Android would use.
            screens.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** Every screen a test opens; the home tabs are shared fragments, so each is closed after the test. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The screen the activity opened next, started as Android would start it. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the next queued intent at once; the caller must have idled or awaited first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void splashWait() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void firstStartAsksForPrivacyThenGoesToGuideWhichExitsOnDoubleBack() {
        SplashActivity splash = start(SplashActivity.class, null);
        splashWait();
        PrivacyActivity privacy = next(splash, PrivacyActivity.class);
        assertTrue(splash.isFinishing());

        // Refusing shows a dialog; confirming it only closes the dialog and the privacy screen
        // stays open.
        click(privacy, R.id.pri_no);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        refusal.findViewById(R.id.view_dialog_yes).performClick();
        assertFalse(refusal.isShowing());
        assertFalse(privacy.isFinishing());

        click(privacy, R.id.pri_ty);
        next(privacy, GuideActivity.class);
        // Agreeing turns the isPri flag to false; the read defaults to true when nothing is
        // stored.
        assertFalse(ToolsSharedPrefer.getBooleanSharedPreferences(privacy, "isPri", true));

        SplashActivity again = start(SplashActivity.class, null);
        splashWait();
        // With privacy agreed, a second start goes straight to the guide.
        GuideActivity guide = next(again, GuideActivity.class);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only toasts and keeps the guide open.
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into a SecurityException so the test JVM keeps running;
        // checkPermission allows everything else, including restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            guide.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exit) {
            // The second back press within the window must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(guide.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_phone, "123");
        click(register, R.id.cdv_valid_code);
        // A three-digit number is rejected before any code is requested.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13900139000");
        click(register, R.id.cdv_valid_code);
        TextView codeButton = register.findViewById(R.id.cdv_valid_code);
        TestServer.await(() -> codeButton.getText().toString().startsWith("剩余"));
        // The countdown starts at 60 seconds once the server has sent the code.
        assertEquals("剩余60秒", codeButton.getText().toString());

        type(register, R.id.et_name, "李家长");
        type(register, R.id.et_password, "abcd");
        // Reads the code the server issued for this phone, as a user would read the SMS.
        type(register, R.id.et_valid_code, server.userApi.smsCode("13900139000"));
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        click(register, R.id.yc_xy);
        // Registering stays disabled until the agreement box is ticked.
        assertTrue(register.findViewById(R.id.tv_register).isEnabled());

        click(register, R.id.user_xy);
        // Consumes the agreement screen's intent, so the next call finds the login screen.
        next(register, UserAgreementActivity.class);

        click(register, R.id.tv_register);
        TestServer.await(register::isFinishing);
        assertEquals("注册成功，请登录!", ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(register, LoginActivity.class);
        logIn(login, "13900139000", "abcd");
    }

    private HomeActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        TestServer.await(login::isFinishing);
        // Login must finish the login screen and open home.
        return next(login, HomeActivity.class);
    }

    @Test
    public void loginChecksThePhoneAndPasswordAndOpensHomeWithTheDevices() {
        LoginActivity login = start(LoginActivity.class, null);
        // Ten digits fail the phone check before any request.
        type(login, R.id.et_phone, "1380013800");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        TestServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        logIn(login, PHONE, "123456");
        // Home loads the two devices the server holds for this account.
        TestServer.await(() -> DeviceHelper.instance().getDevices().size() == 2);
        assertEquals(PHONE, MySharedPreferencesUtil.getPhone1(login));
        String pwd = SharePerferenceHelper.createSharePerference("childs").getString("pwd", "");
        // The stored pwd must be present but must not contain the plain password.
        assertFalse(pwd.isEmpty() || pwd.contains("123456"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndWorksAtLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.cdv_valid_code);
        TestServer.await(() -> server.userApi.smsCode(PHONE) != null);
        type(forget, R.id.et_valid_code, server.userApi.smsCode(PHONE));
        type(forget, R.id.et_password, "654321");
        // The two passwords differ in their last digit, so the reset is refused with a toast.
        type(forget, R.id.et_password_again, "654320");
        click(forget, R.id.tv_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_password_again, "654321");
        click(forget, R.id.tv_register);
        TestServer.await(forget::isFinishing);
        assertEquals("修改成功，请登录!", ShadowToast.getTextOfLatestToast());
        // Drains every intent the reset screen queued; none may open a new login screen, since the
        // existing one is reused below.
        for (Intent opened; (opened = shadowOf(forget).getNextStartedActivity()) != null; ) {
            assertFalse(LoginActivity.class.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName()));
        }
        logIn(login, PHONE, "654321");
    }

    @Test
    public void laterStartWithASavedLoginLogsInAgainAndOpensHome() {
        // Marks privacy as agreed and saves a login, so the splash skips privacy and logs in
        // again.
        ToolsSharedPrefer.setSharedPreferencesAll(RuntimeEnvironment.getApplication(), "isPri", false);
        SharedPreferencesManager.putString("phone", PHONE);
        SharedPreferencesManager.putString("passwd", "123456");
        SplashActivity splash = start(SplashActivity.class, null);
        TestServer.await(() -> {
            // Moves the looper clock on 50 ms per poll until the splash's delayed step and the
            // login answer have both run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return splash.isFinishing();
        });
        next(splash, HomeActivity.class);
    }
}
