/*
 * Part of the app's REST server stand-in (see StubServer): adding a badge: bound check, addresses and schools, classes and students, binding, relation, image upload.
 * Regions, schools and their grades and classes ("departments", a class's parentId is its grade) come
 * from seed.json. A bind adds the badge to "devices", its child to "students" and the binder as
 * admin to "members"; a request to join a bound badge goes to "joinRequests" {id, did, userId, name,
 * phone, relationship, studentHeadimg, state 0}, which the badge's dynamic messages list.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers nine POST routes on the shared StubServer. Each handler reads form fields from a
 * Request and reads or changes the server's in-memory JSON tables through find, where, table and
 * nextId, throwing StubServer.Fail with a user-facing message when a lookup finds nothing. Binding
 * writes one row each to students, devices and members, linked by studentId and did. The join,
 * relation and lookup handlers find those rows again by did and userId. Image upload alone parses
 * a multipart body instead of form fields, and numbers stored files with the per-instance images
 * counter.
 */
public class DeviceApi {
    private final StubServer server;
    private int images;

    private DeviceApi(StubServer server) {
        this.server = server;
    }

    /**
     * The constructor is private, so each register call makes one DeviceApi, and its image counter
     * serves all the routes below.
     */
    static void register(StubServer server) {
        DeviceApi api = new DeviceApi(server);
        server.post("app/user/chaeqbang", api::boundDevice);
        server.post("app/address/createadress", api::regions);
        server.post("app/address/schoolforadress", api::schools);
        server.post("app/user/ClassForStudent", api::departments);
        server.post("app/equipment/addequipment", api::bind);
        server.post("app/user/insertschedu", api::applyToJoin);
        server.post("app/user/UpdateEquimentInfo", api::updateRelation);
        server.post("app/user/UpdateStudentInfo", api::updateStudent);
        server.post("other/file/upload/image", api::uploadImage);
    }

    /** The bound badge's child, school and binder; a badge nobody has bound is a failure. */
    private Object boundDevice(Request r) throws StubServer.Fail {
        // A did with no device row fails here, so only badges that bind has stored are reported.
        JsonObject device = server.find("devices", "did", r.need("did", "请输入设备编号"));
        if (device == null) {
            throw new StubServer.Fail("设备未绑定");
        }
        // deepCopy keeps the did, userId, relationship, name and phone added below off the stored
        // student row, so this read leaves the students table unchanged.
        JsonObject info = server.find("students", "studentId", device.get("studentId").getAsString()).deepCopy();
        JsonObject binder = server.find("users", "id", device.get("userId").getAsString());
        info.addProperty("did", device.get("did").getAsString());
        info.addProperty("userId", device.get("userId").getAsLong());
        info.addProperty("relationship", device.get("relationship").getAsString());
        // A binder missing from users gives an empty name and phone rather than a failure.
        info.addProperty("name", binder == null ? "" : binder.get("name").getAsString());
        info.addProperty("phone", binder == null ? "" : binder.get("phone").getAsString());
        return info;
    }

    /** The regions under a parent region; "" gives the provinces. */
    private Object regions(Request r) {
        // An absent id is read as the empty parent.
        String parent = r.text("id") == null ? "" : r.text("id");
        return server.where("regions", "parentId", parent);
    }

    private Object schools(Request r) throws StubServer.Fail {
        return server.where("schools", "regionId", r.need("id", "请选择地区"));
    }

    /** A school's grades, or with FinallyDepartmentId the classes of that grade of the school (FatherClassId). */
    private Object departments(Request r) throws StubServer.Fail {
        // Without FinallyDepartmentId the school comes from ScholuDepartmentId and only rows with
        // parentId "0" match. With it, the school comes from FatherClassId and rows whose parentId
        // equals that grade id match. For example, FatherClassId=5 with FinallyDepartmentId=12
        // lists school 5's departments whose parentId is 12.
        String grade = r.text("FinallyDepartmentId");
        String school = grade == null ? r.need("ScholuDepartmentId", "请选择学校") : r.need("FatherClassId", "请选择学校");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : server.where("departments", "schoolId", school)) {
            if (o.get("parentId").getAsString().equals(grade == null ? "0" : grade)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Binds a new badge to the user with the child's data: the user becomes its admin. */
    private Object bind(Request r) throws StubServer.Fail {
        String did = r.need("did", "请输入设备编号");
        String userId = r.need("userId", "用户不存在");
        // The user and the did are checked before any table is written; a did already in devices
        // fails, so each badge has at most one device row.
        if (server.find("users", "id", userId) == null) {
            throw new StubServer.Fail("用户不存在");
        }
        if (server.find("devices", "did", did) != null) {
            throw new StubServer.Fail("该设备已被绑定");
        }
        JsonObject school = server.find("schools", "schoolId", r.need("schoolId", "请选择学校"));
        if (school == null) {
            throw new StubServer.Fail("学校不存在");
        }
        // The new studentId is one above the largest stored id, with 100 as the floor. Stored ids
        // 101 and 104 give 105; an empty students table gives 101.
        long studentId = 100;
        for (JsonElement e : server.table("students")) {
            studentId = Math.max(studentId, e.getAsJsonObject().get("studentId").getAsLong());
        }
        JsonObject student = new JsonObject();
        student.addProperty("studentId", ++studentId);
        student.addProperty("studentName", r.need("studentName", "请输入佩戴人姓名"));
        student.addProperty("studentHeadimg", "");
        student.addProperty("idNumber", r.text("idNumber"));
        student.addProperty("schoolId", school.get("schoolId").getAsLong());
        student.addProperty("schoolName", school.get("schoolName").getAsString());
        // fclassId and classId are optional; see department for what an absent or unknown id
        // stores.
        department(student, "fclass", r.text("fclassId"));
        department(student, "class", r.text("classId"));
        setStudentData(student, r);
        // The device and member rows built next refer to this row by studentId and did.
        server.table("students").add(student);

        String relationship = r.need("relationship", "请选择和小孩的关系");
        JsonObject device = new JsonObject();
        device.addProperty("did", did);
        device.addProperty("deviceId", did);
        device.addProperty("userId", Long.parseLong(userId));
        device.addProperty("studentId", studentId);
        device.addProperty("relationship", relationship);
        device.addProperty("phone", r.text("phone"));
        device.addProperty("onlineType", 0);
        device.addProperty("electricQuantity", 100);
        // datetime and updateat both get the bind time, formatted in the JVM's default time zone.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        device.addProperty("datetime", now);
        device.addProperty("updateat", now);
        server.table("devices").add(device);
        JsonObject member = new JsonObject();
        member.addProperty("did", did);
        member.addProperty("userId", Long.parseLong(userId));
        member.addProperty("relationship", relationship);
        // type 1 marks the binder's row; members added later are found, like this one, by did and
        // userId.
        member.addProperty("type", 1);
        server.table("members").add(member);
        return "";
    }

    /** Asks to join a bound badge; the badge's admin agrees or refuses in its dynamic messages. */
    private Object applyToJoin(Request r) throws StubServer.Fail {
        String did = r.need("did", "请输入设备编号");
        JsonObject user = server.find("users", "id", r.need("userId", "用户不存在"));
        if (user == null) {
            throw new StubServer.Fail("用户不存在");
        }
        if (server.find("devices", "did", did) == null) {
            throw new StubServer.Fail("设备未绑定");
        }
        // Only an existing member row blocks the request; each accepted call adds a new
        // joinRequests row with an id from nextId.
        if (member(did, user.get("id").getAsString()) != null) {
            throw new StubServer.Fail("您已是该设备的成员");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", server.nextId("joinRequests"));
        request.addProperty("did", did);
        request.addProperty("userId", user.get("id").getAsLong());
        request.addProperty("name", user.get("name").getAsString());
        request.addProperty("phone", user.get("phone").getAsString());
        request.addProperty("relationship", r.need("relationship", "请选择和小孩的关系"));
        request.addProperty("studentHeadimg", "");
        request.addProperty("state", 0);
        server.table("joinRequests").add(request);
        return "";
    }

    private Object updateRelation(Request r) throws StubServer.Fail {
        String did = r.need("did", "请先添加设备");
        String userId = r.need("userId", "用户不存在");
        // Only users with a member row for this badge may change their relationship.
        JsonObject member = member(did, userId);
        if (member == null) {
            throw new StubServer.Fail("您不是该设备的成员");
        }
        String relationship = r.need("relationship", "请选择和小孩的关系");
        member.addProperty("relationship", relationship);
        JsonObject device = server.find("devices", "did", did);
        // The device row holds the binder's relationship, so it changes only when the caller is
        // the binder; another member's change touches only their own member row.
        if (device.get("userId").getAsString().equals(userId)) {
            device.addProperty("relationship", relationship);
        }
        return "";
    }

    /** Changes the child's data (id is the student id). */
    private Object updateStudent(Request r) throws StubServer.Fail {
        JsonObject student = server.find("students", "studentId", r.need("id", "学生不存在"));
        if (student == null) {
            throw new StubServer.Fail("学生不存在");
        }
        // An absent or empty nickName keeps the stored name. setStudentData below still rewrites
        // sex, age, height, weight and address, so fields left out of the request are reset to 1,
        // 0 or "".
        String name = r.text("nickName");
        if (name != null && !name.isEmpty()) {
            student.addProperty("studentName", name);
        }
        setStudentData(student, r);
        return "";
    }

    /** Stores the image (part "file") and makes its URL the head image of the student (part "id"). */
    private Object uploadImage(Request r) throws StubServer.Fail {
        // The student id comes from the part named id, decoded as UTF-8, not from a form field.
        Map<String, byte[]> parts = parts(r);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            throw new StubServer.Fail("请选择图片");
        }
        String id = parts.containsKey("id") ? new String(parts.get("id"), StandardCharsets.UTF_8) : "";
        JsonObject student = server.find("students", "studentId", id);
        if (student == null) {
            throw new StubServer.Fail("学生不存在");
        }
        // images counts uploads on this instance, giving 1.jpg, 2.jpg and so on. The returned URL
        // is baseUrl plus the same path the bytes are stored under.
        String path = "other/file/image/" + (++images) + ".jpg";
        server.file(path, file);
        String url = server.baseUrl() + path;
        student.addProperty("studentHeadimg", url);
        return url;
    }

    private void setStudentData(JsonObject student, Request r) {
        // A studentSex equal to the string shown stores 2; any other value, or none, stores 1.
        student.addProperty("studentSex", "女".equals(r.text("studentSex")) ? 2 : 1);
        // Missing or non-numeric numbers store 0 (see number).
        student.addProperty("studentAge", number(r.text("studentAge")));
        student.addProperty("height", number(r.text("height")));
        student.addProperty("weight", number(r.text("weight")));
        student.addProperty("studentAddress", r.text("studentAddress") == null ? "" : r.text("studentAddress"));
    }

    /** Puts the grade ("fclass") or class ("class") id and name on the student. */
    private void department(JsonObject student, String prefix, String id) {
        // A null id skips the lookup; an id with no department row likewise stores id 0 and name
        // "".
        JsonObject department = id == null ? null : server.find("departments", "id", id);
        student.addProperty(prefix + "Id", department == null ? 0 : department.get("id").getAsLong());
        student.addProperty(prefix + "Name", department == null ? "" : department.get("name").getAsString());
    }

    /**
     * Returns the first members row for this did whose userId, read as a string, equals userId;
     * null when the user is not a member.
     */
    private JsonObject member(String did, String userId) {
        for (JsonObject o : server.where("members", "did", did)) {
            if (o.get("userId").getAsString().equals(userId)) {
                return o;
            }
        }
        return null;
    }

    private static long number(String text) {
        try {
            // trim lets " 12 " parse as 12; blank, non-numeric or out-of-range text gives 0.
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        // The boundary is taken from the Content-Type, quoted or not; without one, the map stays
        // empty.
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!boundary.find()) {
            return parts;
        }
        // ISO-8859-1 maps each byte to one char and back, so binary file data survives the string
        // handling unchanged.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        // Splitting on "--" plus the boundary also yields the preamble and the closing tail; those
        // lack a header/body gap with a name and are skipped. A later part with the same name
        // replaces an earlier one.
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int content = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            // name.start() < content requires the name attribute to sit in the part's headers, not
            // in its data.
            if (content >= 0 && name.find() && name.start() < content) {
                // Dropping the last two chars removes the CRLF before the next boundary, so a part
                // ending "abc\r\n" yields "abc". Math.max keeps a part too short to hold that CRLF
                // from giving an end index below the start.
                String data = part.substring(content + 4, Math.max(content + 4, part.length() - 2));
                parts.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
}
