/*
 * Part of the app's REST server stand-in (see StubServer): the me screens: attendance, leave, steps, members, device manager, grades, user data, feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeApi {
    /** School starts at 08:00 and ends at 16:30: a later arrival is late, an earlier leave early. */
    private static final String SCHOOL_START = "08:00";
    private static final String SCHOOL_END = "16:30";

    private final StubServer server;

    private MeApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        MeApi api = new MeApi(server);
        server.post("app/attendance/studentAttendance", api::attendance);
        server.post("app/leave/selectTeacher", r -> api.teacher(r.need("studentId", "请先添加设备")));
        server.post("app/leave/addleave", api::addLeave);
        server.post("app/leave/selectleave", api::leaves);
        server.post("app/user/weekFootSize", api::weekSteps);
        server.post("app/equipment/selectMember", api::members);
        server.post("app/equipment/deleteMember", api::deleteMember);
        server.post("app/equipment/deleteequipment", api::unbind);
        server.post("app/equipment/selectElectric", api::deviceState);
        server.post("app/equipment/remoteShutdown", api::shutdown);
        server.post("app/equipment/updateLocationModel", api::setLocationMode);
        server.post("app/equipment/selectLocationModel", r -> api.locationMode(api.device(r)));
        server.post("app/equipment/timingSwitch", api::powerSchedule);
        server.post("app/user/updateName", api::rename);
        server.post("app/feedback/addfeedback", api::feedback);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private JsonObject device(Request r) throws StubServer.Fail {
        JsonObject device = server.find("devices", "did", r.need("did", "请先添加设备"));
        if (device == null) {
            throw new StubServer.Fail("设备不存在");
        }
        return device;
    }

    private JsonObject user(String id) throws StubServer.Fail {
        JsonObject user = server.find("users", "id", id == null ? "" : id);
        if (user == null) {
            throw new StubServer.Fail("用户不存在");
        }
        return user;
    }

    /** A month's punches of a student: days at school, late arrivals, early leaves, approved leaves. */
    private Object attendance(Request r) throws StubServer.Fail {
        String month = r.need("punchDate", "请选择月份");
        List<JsonObject> days = new ArrayList<>();
        int late = 0;
        int early = 0;
        for (JsonObject o : server.where("attendance", "studentId", r.need("studentId", "请先添加设备"))) {
            if (text(o, "punchDate").startsWith(month + "-")) {
                days.add(o);
                late += text(o, "goSchoolTime").compareTo(SCHOOL_START) > 0 ? 1 : 0;
                early += !text(o, "leaveSchoolTime").isEmpty() && text(o, "leaveSchoolTime").compareTo(SCHOOL_END) < 0 ? 1 : 0;
            }
        }
        days.sort((a, b) -> text(a, "punchDate").compareTo(text(b, "punchDate")));
        int leave = 0;
        for (JsonObject o : server.where("leaves", "studentId", r.text("studentId"))) {
            leave += text(o, "approvalResult").equals("1") && text(o, "startTime").startsWith(month + "-") ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("goSchoolDay", days.size());
        data.addProperty("lateCountDay", late);
        data.addProperty("leavCountDay", leave);
        data.addProperty("earlyCountDay", early);
        data.add("attendanceVots", StubServer.GSON.toJsonTree(days));
        return data;
    }

    /** The class teacher of a student: the leave's auditor. */
    private JsonObject teacher(String studentId) throws StubServer.Fail {
        JsonObject student = server.find("students", "studentId", studentId);
        JsonObject teacher = student == null ? null : server.find("teachers", "classId", text(student, "classId"));
        if (teacher == null) {
            throw new StubServer.Fail("未找到审核老师");
        }
        return teacher;
    }

    private static long time(String value) throws StubServer.Fail {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
        } catch (ParseException e) {
            throw new StubServer.Fail("请选择请假时间");
        }
    }

    private Object addLeave(Request r) throws StubServer.Fail {
        String type = r.need("leaveType", "请选择请假类型");
        if (!type.matches("[123]")) {
            throw new StubServer.Fail("请选择请假类型");
        }
        JsonObject teacher = teacher(r.need("studentId", "请先添加设备"));
        if (!text(teacher, "teacherId").equals(r.text("approvalId"))) {
            throw new StubServer.Fail("未找到审核老师");
        }
        String start = r.need("startTime", "请选择开始时间");
        String end = r.need("endTime", "请选择结束时间");
        if (time(end) <= time(start)) {
            throw new StubServer.Fail("结束时间必须晚于开始时间");
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("id", server.nextId("leaves"));
        leave.addProperty("studentId", r.text("studentId"));
        leave.addProperty("userId", r.text("userId"));
        leave.addProperty("userName", text(user(r.text("userId")), "name"));
        leave.addProperty("approvalId", text(teacher, "teacherId"));
        leave.addProperty("teaName", text(teacher, "name"));
        leave.addProperty("leaveType", type);
        leave.addProperty("startTime", start);
        leave.addProperty("endTime", end);
        leave.addProperty("leaveReason", r.text("leaveReason"));
        leave.addProperty("datetime", String.valueOf(System.currentTimeMillis()));
        leave.addProperty("approvalState", "0");
        leave.addProperty("approvalResult", "");
        server.table("leaves").add(leave);
        return "";
    }

    /** A student's leave requests, newest first. */
    private Object leaves(Request r) throws StubServer.Fail {
        List<JsonObject> found = server.where("leaves", "studentId", r.need("studentId", "请先添加设备"));
        found.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return found;
    }

    /** The steps of a student on each of the given dates, in their order (0 for a day without any). */
    private Object weekSteps(Request r) throws StubServer.Fail {
        List<JsonObject> steps = server.where("steps", "studentId", r.need("studentId", "请先添加设备"));
        JsonArray dates = r.json().getAsJsonArray("updateDates");
        List<JsonObject> week = new ArrayList<>();
        for (JsonElement date : dates == null ? new JsonArray() : dates) {
            double total = 0;
            for (JsonObject o : steps) {
                total += text(o, "date").equals(date.getAsString()) ? o.get("footSize").getAsDouble() : 0;
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date.getAsString());
            day.addProperty("footSize", total);
            week.add(day);
        }
        return week;
    }

    /** The members of a device with their names and phones; each member record gets an id. */
    private Object members(Request r) throws StubServer.Fail {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : server.where("members", "did", r.need("did", "请先添加设备"))) {
            if (!member.has("id")) {
                member.addProperty("id", server.nextId("members"));
            }
            JsonObject row = member.deepCopy();
            JsonObject user = server.find("users", "id", text(member, "userId"));
            row.addProperty("name", user == null ? "" : text(user, "name"));
            row.addProperty("phone", user == null ? "" : text(user, "phone"));
            found.add(row);
        }
        return found;
    }

    private Object deleteMember(Request r) throws StubServer.Fail {
        JsonObject member = server.find("members", "id", r.need("id", "成员不存在"));
        if (member == null) {
            throw new StubServer.Fail("成员不存在");
        }
        if (text(member, "type").equals("1")) {
            throw new StubServer.Fail("不能删除管理员");
        }
        server.table("members").remove(member);
        return "";
    }

    /** Unbinding: a member leaves the device; the admin's unbinding removes the device and its members. */
    private Object unbind(Request r) throws StubServer.Fail {
        JsonObject device = device(r);
        String userId = r.need("userId", "用户不存在");
        JsonObject own = null;
        for (JsonObject member : server.where("members", "did", text(device, "did"))) {
            own = text(member, "userId").equals(userId) ? member : own;
        }
        if (own == null) {
            throw new StubServer.Fail("未绑定该设备");
        }
        if (text(own, "type").equals("1")) {
            server.table("devices").remove(device);
            for (JsonObject member : server.where("members", "did", text(device, "did"))) {
                server.table("members").remove(member);
            }
        } else {
            server.table("members").remove(own);
        }
        return "";
    }

    /** Battery, IMEI, activation and update times, and the location mode of a device. */
    private Object deviceState(Request r) throws StubServer.Fail {
        JsonObject device = device(r);
        JsonObject data = new JsonObject();
        data.addProperty("electricQuantity", text(device, "electricQuantity"));
        data.addProperty("datetime", text(device, "datetime"));
        data.addProperty("updateTime", text(device, "updateat"));
        data.addProperty("deviceId", text(device, "deviceId"));
        data.addProperty("state", String.valueOf(locationMode(device).get("state").getAsInt()));
        return data;
    }

    private Object shutdown(Request r) throws StubServer.Fail {
        JsonObject order = new JsonObject();
        order.addProperty("did", text(device(r), "did"));
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.table("shutdowns").add(order);
        return "";
    }

    /** The location mode of a device: 1 normal (the default), 2 emergency, 3 power saving, 4 real time. */
    private JsonObject locationMode(JsonObject device) {
        JsonObject data = new JsonObject();
        data.addProperty("state", device.has("locMode") ? device.get("locMode").getAsInt() : 1);
        return data;
    }

    private Object setLocationMode(Request r) throws StubServer.Fail {
        JsonObject device = device(r);
        String mode = r.need("locMode", "请选择定位模式");
        if (!mode.matches("[1-4]")) {
            throw new StubServer.Fail("请选择定位模式");
        }
        device.addProperty("locMode", Integer.parseInt(mode));
        return "";
    }

    /** The power-on (start) and power-off (end) times of a device, each switched on (1) or off (2). */
    private Object powerSchedule(Request r) throws StubServer.Fail {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("did", text(device(r), "did"));
        for (String part : new String[]{"start", "end"}) {
            String time = r.need(part + "Time", "请选择时间");
            String type = r.need(part + "Type", "请选择开关");
            if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d") || !type.matches("[12]")) {
                throw new StubServer.Fail("请求参数错误");
            }
            schedule.addProperty(part + "Time", time);
            schedule.addProperty(part + "Type", Integer.parseInt(type));
        }
        for (JsonObject old : server.where("powerSchedules", "did", r.text("did"))) {
            server.table("powerSchedules").remove(old);
        }
        server.table("powerSchedules").add(schedule);
        return "";
    }

    private Object rename(Request r) throws StubServer.Fail {
        JsonObject user = user(r.text("id"));
        user.addProperty("name", r.need("name", "姓名不能为空"));
        return "";
    }

    private Object feedback(Request r) throws StubServer.Fail {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", server.nextId("feedbacks"));
        feedback.addProperty("userId", text(user(r.text("userId")), "id"));
        feedback.addProperty("content", r.need("content", "请输入反馈内容"));
        feedback.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.table("feedbacks").add(feedback);
        return "";
    }
}
