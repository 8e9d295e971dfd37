/*
 * Part of the app's REST server stand-in (see StubServer): home: the user's devices and their latest positions.
 * A user's devices are those the user is a member of ("members"), each joined with its badge record
 * ("devices": online state, battery) and the student wearing it ("students"). A device's latest position
 * is its newest point in the table "tracks" of seed.json (did, latitude, longitude, online), the badge
 * network's stand-in.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HomeApi {
    static void register(StubServer server) {
        server.post("app/address/selectalldid", r -> devices(server, r));
        server.post("app/address/nowlocation", r -> nowLocation(server, r));
    }

    /** The user's devices: student, school and class data, relation, online state, head image URL. */
    private static Object devices(StubServer server, Request r) throws StubServer.Fail {
        String userId = r.need("userId", "用户不存在");
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject member : server.where("members", "userId", userId)) {
            String did = member.get("did").getAsString();
            JsonObject device = server.find("devices", "did", did);
            JsonObject student = device == null ? null
                    : server.find("students", "studentId", device.get("studentId").getAsString());
            if (student == null) {
                continue;
            }
            JsonObject item = student.deepCopy();
            item.addProperty("did", did);
            item.add("relationship", member.get("relationship"));
            item.add("onlineType", device.get("onlineType"));
            devices.add(item);
        }
        return devices;
    }

    /** The device's latest position with its battery, time and online state; none when it has not reported. */
    private static Object nowLocation(StubServer server, Request r) throws StubServer.Fail {
        String did = r.need("did", "请先添加设备");
        JsonObject latest = null;
        for (JsonObject position : server.where("tracks", "did", did)) {
            if (latest == null || position.get("online").getAsString().compareTo(latest.get("online").getAsString()) > 0) {
                latest = position;
            }
        }
        JsonObject device = server.find("devices", "did", did);
        if (latest == null || device == null) {
            return null;
        }
        JsonObject location = new JsonObject();
        location.addProperty("did", did);
        location.add("deviceId", device.get("deviceId"));
        location.add("latitude", latest.get("latitude"));
        location.add("longitude", latest.get("longitude"));
        location.add("online", latest.get("online"));
        location.add("electricQuantity", device.get("electricQuantity"));
        location.add("onlineType", device.get("onlineType"));
        return location;
    }
}
