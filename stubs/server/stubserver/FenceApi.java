/*
 * Part of the app's REST server stand-in (see StubServer): electronic fences.
 * Table "fences": {id, did, type ("1" school, "2" home, "3"-"5" public), latitudes, longitudes,
 * radius (whole metres), ative ("1" alarm on entering, "2" on leaving), starte ("1" on, "2" off),
 * startTime, endTime, latiName}.
 */
package stubserver;

import com.google.gson.JsonObject;

public class FenceApi {
    private final StubServer server;

    private FenceApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        FenceApi api = new FenceApi(server);
        server.post("app/eqmentlocation/selectlocation", api::fences);
        server.post("app/eqmentlocation/addlocation", api::add);
        server.post("app/eqmentlocation/DeleLoddote", r -> {
            server.table("fences").remove(api.fence(r));
            return "";
        });
        server.post("app/user/updateEquiMentLocationConfig", r -> {
            api.fence(r).addProperty("starte", r.need("fenceStatus", "请选择开关"));
            return "";
        });
    }

    /** A fence by its id, or the fences of a device by its did. */
    private Object fences(Request r) throws StubServer.Fail {
        if (r.text("id") != null) {
            return server.where("fences", "id", r.text("id"));
        }
        return server.where("fences", "did", r.need("did", "请先添加设备"));
    }

    private JsonObject fence(Request r) throws StubServer.Fail {
        JsonObject fence = server.find("fences", "id", r.need("id", "请选择电子围栏"));
        if (fence == null) {
            throw new StubServer.Fail("电子围栏不存在");
        }
        return fence;
    }

    private Object add(Request r) throws StubServer.Fail {
        JsonObject fence = new JsonObject();
        fence.addProperty("id", server.nextId("fences"));
        fence.addProperty("did", r.need("did", "请先添加设备"));
        fence.addProperty("type", r.need("status", "请选择类型"));
        fence.addProperty("latitudes", Double.parseDouble(r.need("lat", "请选择位置")) + "");
        fence.addProperty("longitudes", Double.parseDouble(r.need("lng", "请选择位置")) + "");
        fence.addProperty("radius", Long.parseLong(r.need("radula", "请选择围栏范围")) + "");
        fence.addProperty("ative", r.text("fenceNum"));
        fence.addProperty("starte", "1");
        fence.addProperty("startTime", r.text("startTime"));
        fence.addProperty("endTime", r.text("endTime"));
        fence.addProperty("latiName", r.need("locatioName", "请输入围栏名称"));
        server.table("fences").add(fence);
        return "";
    }
}
