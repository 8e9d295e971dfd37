/*
 * Part of the app's REST server stand-in (see StubServer): users, SMS codes, login and passwords.
 * The SMS gateway's stand-in prints each code it sends to the server's log.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class UserApi {
    private final StubServer server;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private UserApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        UserApi api = new UserApi(server);
        server.userApi = api;
        server.post("other/sms/sendSmsCode", r -> api.sendCode(r, false));
        server.post("other/sms/sendSmsCode2", r -> api.sendCode(r, true));
        server.post("app/user/adduser", api::register);
        server.post("app/user/loginuser", api::login);
        server.post("app/user/RealPassByPhone", api::resetPassword);
        server.post("app/user/userpass", api::changePassword);
    }

    /** The last code sent to a phone: what its owner would read in the SMS. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private synchronized Object sendCode(Request r, boolean forRegisteredPhone) throws StubServer.Fail {
        String phone = r.need("phone", "请输入手机号");
        boolean registered = server.find("users", "phone", phone) != null;
        if (registered != forRegisteredPhone) {
            throw new StubServer.Fail(registered ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + ": 验证码 " + code);
        return "";
    }

    private synchronized void checkCode(Request r, String phone) throws StubServer.Fail {
        String code = r.need("code", "请输入验证码");
        if (!code.equals(smsCodes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    private Object register(Request r) throws StubServer.Fail {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        String name = r.need("name", "请输入用户名");
        if (server.find("users", "phone", phone) != null) {
            throw new StubServer.Fail("该手机号已注册");
        }
        checkCode(r, phone);
        JsonObject user = new JsonObject();
        user.addProperty("id", server.nextId("users"));
        user.addProperty("name", name);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        server.table("users").add(user);
        return "";
    }

    private Object login(Request r) throws StubServer.Fail {
        JsonObject user = server.find("users", "phone", r.need("phone", "请输入手机号"));
        if (user == null) {
            throw new StubServer.Fail("该手机号未注册");
        }
        if (!user.get("password").getAsString().equals(r.text("password"))) {
            throw new StubServer.Fail("密码错误");
        }
        JsonObject data = user.deepCopy();
        data.remove("password");
        return data;
    }

    private Object resetPassword(Request r) throws StubServer.Fail {
        String phone = r.need("phone", "请输入手机号");
        JsonObject user = server.find("users", "phone", phone);
        if (user == null) {
            throw new StubServer.Fail("该手机号未注册");
        }
        checkCode(r, phone);
        user.addProperty("password", r.need("password", "请输入密码"));
        return "";
    }

    private Object changePassword(Request r) throws StubServer.Fail {
        JsonObject user = server.find("users", "id", r.need("userId", "用户不存在"));
        if (user == null) {
            throw new StubServer.Fail("用户不存在");
        }
        if (!user.get("password").getAsString().equals(r.need("oldPassword", "请输入旧密码"))) {
            throw new StubServer.Fail("旧密码错误");
        }
        user.addProperty("password", r.need("password", "请输入新密码"));
        return "";
    }
}
