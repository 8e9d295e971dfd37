/*
 * Part of the app's REST server stand-in (see StubServer): school messages, system and dynamic messages.
 * What teachers and badges produce (schedules, school jobs, notices and homework, grades, system
 * messages, daily steps) and the join requests come from seed.json (the alarm's fence is FenceApi's); lists are
 * filtered by student or device and type, newest first, and paged by page (from 1) and size.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MessageApi {
    private final StubServer server;

    private MessageApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        MessageApi api = new MessageApi(server);
        server.post("app/classjob/stushu", api::latestSchedule);
        server.post("web/teacher/selectduinfo", api::scheduleRows);
        server.post("app/classjob/selectalljob", api::schoolJobs);
        server.post("app/classjob/selectSchoolNotice", api::notices);
        server.post("app/classjob/StudentScoreinfo",
                r -> api.page(server.where("grades", "studentId", r.text("studentId")), "examTime", r, "size"));
        server.post("app/user/sellateq",
                r -> api.page(server.where("systemInfos", "did", r.need("did", "请先添加设备")), "createTime", r, "size"));
        server.post("app/user/allDayFootSize",
                r -> api.page(server.where("steps", "studentId", r.text("studentId")), "date", r, "limit"));
        server.post("app/user/sllpleaseId", api::pendingRequests);
        server.post("app/user/agressplease", r -> api.answerRequest(r, 1));
        server.post("app/user/juplese", r -> api.answerRequest(r, 2));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records, String timeField) {
        records.sort(Comparator.comparing((JsonObject o) -> o.get(timeField).getAsString()).reversed());
        return records;
    }

    /** Newest first by the time field, then the asked page (from 1) of the asked size. */
    private List<JsonObject> page(List<JsonObject> records, String timeField, Request r, String sizeField) {
        newestFirst(records, timeField);
        int size = Integer.parseInt(r.text(sizeField) == null ? "10" : r.text(sizeField));
        int from = (Integer.parseInt(r.text("page") == null ? "1" : r.text("page")) - 1) * size;
        return from < 0 || from >= records.size() ? new ArrayList<>()
                : new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)));
    }

    private JsonObject student(Request r) throws StubServer.Fail {
        JsonObject student = server.find("students", "studentId", r.need("studentId", "请先添加设备"));
        if (student == null) {
            throw new StubServer.Fail("学生不存在");
        }
        return student;
    }

    /** A record sent to a class, a grade (fclassId) or a whole school reaches whom it names. */
    private static boolean reaches(JsonObject record, JsonObject to) {
        for (String key : new String[]{"classId", "fclassId", "schoolId"}) {
            if (record.has(key)) {
                return to.has(key) && record.get(key).getAsString().equals(to.get(key).getAsString());
            }
        }
        return false;
    }

    private List<JsonObject> reaching(String table, JsonObject to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table(table)) {
            if (reaches(e.getAsJsonObject(), to)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The header of the newest schedule of the student's class: id, title, publishTime, schoolName. */
    private Object latestSchedule(Request r) throws StubServer.Fail {
        List<JsonObject> schedules = newestFirst(reaching("schedules", student(r)), "publishTime");
        if (schedules.isEmpty()) {
            return null;
        }
        JsonObject header = schedules.get(0).deepCopy();
        header.remove("rows");
        return header;
    }

    /** The grid of a schedule: one list per period, one entry per weekday. */
    private Object scheduleRows(Request r) throws StubServer.Fail {
        JsonObject schedule = server.find("schedules", "id", r.need("id", "课表不存在"));
        if (schedule == null) {
            throw new StubServer.Fail("课表不存在");
        }
        return schedule.get("rows");
    }

    private Object schoolJobs(Request r) {
        JsonObject to = new JsonObject();
        to.addProperty("classId", r.text("classId"));
        to.addProperty("fclassId", r.text("fclassId"));
        return page(reaching("schoolJobs", to), "publishTime", r, "size");
    }

    /** Notices (noticeType "1") or homework ("2") that reach the student. */
    private Object notices(Request r) throws StubServer.Fail {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject o : reaching("notices", student(r))) {
            if (o.get("noticeType").getAsString().equals(r.text("noticeType"))) {
                notices.add(o);
            }
        }
        return page(notices, "publishTime", r, "size");
    }

    /** The join requests for a device that nobody has answered yet (state 0). */
    private Object pendingRequests(Request r) throws StubServer.Fail {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject o : server.where("joinRequests", "did", r.need("did", "请先添加设备"))) {
            if (o.get("state").getAsInt() == 0) {
                pending.add(o);
            }
        }
        return pending;
    }

    /** Agrees (state 1: the applicant becomes a member of the device) or rejects (state 2) a request. */
    private Object answerRequest(Request r, int state) throws StubServer.Fail {
        JsonObject request = server.find("joinRequests", "id", r.need("id", "申请不存在"));
        if (request == null) {
            throw new StubServer.Fail("申请不存在");
        }
        if (request.get("state").getAsInt() != 0) {
            throw new StubServer.Fail("该申请已处理");
        }
        request.addProperty("state", state);
        if (state == 1) {
            JsonObject member = new JsonObject();
            member.add("did", request.get("did"));
            member.add("userId", request.get("userId"));
            member.add("relationship", request.get("relationship"));
            member.addProperty("type", 0);
            server.table("members").add(member);
        }
        return "";
    }
}
