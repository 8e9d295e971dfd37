/*
 * Part of the app's REST server stand-in (see StubServer): tracks. The positions a badge reported
 * (table "tracks": did, latitude, longitude, online "yyyy-MM-ddTHH:mm:ss.SSS") come from seed.json,
 * the badge network's stand-in.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TrackApi {
    static void register(StubServer server) {
        server.post("app/address/alllocation", r -> track(server, r));
    }

    /** The device's points between the two times, whichever is given first; newest first. */
    private static Object track(StubServer server, Request r) throws StubServer.Fail {
        String did = r.need("did", "设备不存在");
        String begin = r.need("begindate", "请选择时间");
        String end = r.need("enddate", "请选择时间");
        String from = begin.compareTo(end) <= 0 ? begin : end;
        String to = begin.compareTo(end) <= 0 ? end : begin;
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject point : server.where("tracks", "did", did)) {
            String time = comparable(point.get("online").getAsString());
            if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                points.add(point);
            }
        }
        if (points.isEmpty()) {
            throw new StubServer.Fail("暂无轨迹数据");
        }
        points.sort(Comparator.comparing((JsonObject p) -> comparable(p.get("online").getAsString())).reversed());
        return points;
    }

    /** "yyyy-MM-ddTHH:mm:ss.SSS" as "yyyy-MM-dd HH:mm:ss", the form the app sends. */
    private static String comparable(String online) {
        int dot = online.indexOf('.');
        return (dot < 0 ? online : online.substring(0, dot)).replace('T', ' ');
    }
}
