package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;
import static oaserver.OaServer.strings;

/**
 * Part of the OA server replacement (see OaServer): meetings and meeting rooms. A meeting
 * application (table meetings: status 0 draft, 1 under approval, 2 agreed, 3 returned, 4
 * withdrawn) goes to its room's administrator for approval; once agreed it holds one meeting
 * (table meetingRecords; one per day of a repeating application) whose status is 3 once
 * cancelled, else 0 upcoming, 1 in progress or 2 held by the clock. Each participant has a
 * receipt (meetingReceipts: 0 none yet, 1 attends, 2 not, with a reason); the recorder uploads
 * the minutes onto the meeting. Rooms (meetingRooms) are offered to the users of their scope.
 * Seed times may be written "@N HH:mm": N days from the server's start day; the seed's
 * meetingFiles (attachments and minutes) are served under file/.
 */
final class MeetingApi {
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private final OaServer s;

    private MeetingApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        MeetingApi api = new MeetingApi(s);
        api.resolveSeedTimes();
        for (JsonObject f : s.table("meetingFiles")) {
            s.fileBytes.put(str(f, "url"), str(f, "text").getBytes(StandardCharsets.UTF_8));
        }
        s.route("GET", "api/base/dictionary/list/category/meeting_type", false, r -> s.table("meetingTypes"));
        s.route("GET", "api/biz/meetingroom/listAll", false, api::rooms);
        s.route("GET", "api/biz/meetingroom/{id}", false, r -> api.roomView(api.room(r.vars.get("id"))));
        s.route("GET", "api/biz/meeting/listMeetingRoomSubscribe", false, api::bookings);
        s.route("GET", "api/biz/meeting/list", false, api::myApplications);
        s.route("GET", "api/biz/meeting/approveList", false, api::approvals);
        s.route("GET", "api/biz/meeting/approve", false, api::approve);
        s.route("GET", "api/biz/meeting/meeting-record/list", false, api::meetingList);
        s.route("GET", "api/biz/meeting/meeting-record/{id}", false, r -> api.meetingView(api.record(r.vars.get("id")), r.userId, true));
        s.route("DELETE", "api/biz/meeting/meeting-record/{ids}", false, api::deleteMeetings);
        s.route("POST", "api/biz/meeting/create", false, r -> api.save(new JsonObject(), r));
        s.route("POST", "api/biz/meeting/cancelMeeting/{ids}", false, api::withdraw);
        s.route("POST", "api/biz/meeting/cancelMeetingRecord/{ids}", false, api::cancel);
        s.route("POST", "api/biz/meeting/receipt", false, api::receipt);
        s.route("GET", "api/biz/meeting/getReceipt", false, api::receipts);
        s.route("GET", "api/biz/meeting/recordList", false, r -> api.minutes(api.record(r.require("id"))));
        s.route("POST", "api/biz/app/meeting/uploadRecord/{id}", false, api::uploadMinutes);
        s.route("GET", "api/biz/meeting/{id}", false, r -> api.applicationView(api.application(r.vars.get("id")), r.userId, true));
        s.route("PUT", "api/biz/meeting/{id}", false, api::update);
        s.route("DELETE", "api/biz/meeting/{ids}", false, api::deleteApplications);
    }

    // ---- rooms ----

    private JsonObject room(String id) {
        return s.find("meetingRooms", id, "会议室不存在");
    }

    /** The enabled rooms whose scope holds the user, by sortNum. */
    private Object rooms(Req r) {
        JsonObject me = s.find("users", r.userId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : s.table("meetingRooms")) {
            if (room.get("enableFlag").getAsInt() == 1 && inScope(room, me)) {
                list.add(roomView(room));
            }
        }
        list.sort((a, b) -> a.get("sortNum").getAsInt() - b.get("sortNum").getAsInt());
        return list;
    }

    /** No scope is everyone; else the user is named, or belongs to a listed unit (or one below it), role, post, duty or group. */
    private boolean inScope(JsonObject room, JsonObject u) {
        JsonObject scope = room.getAsJsonObject("scope");
        if (scope == null || scope.entrySet().stream().allMatch(e -> e.getValue().getAsJsonArray().size() == 0)) {
            return true;
        }
        List<String> depts = new ArrayList<>();
        List<String> duties = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("deptDuties")) {
            duties.add(str(e.getAsJsonObject(), "dutyId"));
            for (JsonObject d = s.find("orgs", str(e.getAsJsonObject(), "deptId")); d != null; d = s.find("orgs", str(d, "parentId"))) {
                depts.add(str(d, "id"));
            }
        }
        return strings(scope, "userIds").contains(str(u, "id")) || overlaps(strings(scope, "deptIds"), depts)
                || overlaps(strings(scope, "dutyIds"), duties) || overlaps(strings(scope, "roleIds"), strings(u, "roleIds"))
                || overlaps(strings(scope, "postIds"), strings(u, "postIds")) || overlaps(strings(scope, "groupIds"), strings(u, "groupIds"));
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        return a.stream().anyMatch(b::contains);
    }

    /** MeetingRoomBean: the room with its administrator and its scope resolved to names. */
    private JsonObject roomView(JsonObject room) {
        JsonObject v = room.deepCopy();
        v.remove("scope");
        JsonObject admin = s.find("users", str(room, "administratorId"));
        v.addProperty("administratorName", str(admin, "realName"));
        JsonArray managers = new JsonArray();
        managers.add(person(admin));
        v.add("managePeople", managers);
        JsonObject scope = room.getAsJsonObject("scope");
        String[][] lists = {{"userIds", "users", "userList"}, {"deptIds", "orgs", "deptList"}, {"roleIds", "roles", "roleList"},
                {"postIds", "posts", "postList"}, {"dutyIds", "duties", "dutyList"}, {"groupIds", "groups", "groupList"}};
        for (String[] l : lists) {
            JsonArray items = new JsonArray();
            for (String id : scope == null ? new ArrayList<String>() : strings(scope, l[0])) {
                JsonObject o = s.find(l[1], id);
                items.add("users".equals(l[1]) ? person(o) : label(o));
            }
            v.add(l[2], items);
        }
        List<String> devices = new ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("deviceList")) {
            devices.add(str(e.getAsJsonObject(), "deviceName"));
        }
        v.addProperty("device", String.join("、", devices));
        return v;
    }

    private static JsonObject person(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", str(u, "id"));
        p.addProperty("realName", str(u, "realName"));
        return p;
    }

    private static JsonObject label(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("id", str(o, "id"));
        p.addProperty("label", str(o, "label"));
        return p;
    }

    /** The held meetings of a room (roomId) or of the user (queryFlag my) that touch startTime..endTime (days), by start. */
    private Object bookings(Req r) {
        String from = r.require("startTime").substring(0, 10) + " 00:00";
        String to = r.require("endTime").substring(0, 10) + " 23:59";
        String roomId = r.param("roomId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : s.table("meetingRecords")) {
            JsonObject app = s.find("meetings", str(rec, "meetingId"));
            if (isCancelled(rec) || str(rec, "endTime").compareTo(from) < 0 || str(rec, "startTime").compareTo(to) > 0
                    || (roomId != null ? !roomId.equals(str(app, "roomId")) : !related(app, r.userId))) {
                continue;
            }
            list.add(meetingView(rec, r.userId, roomId == null));
        }
        list.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        return list;
    }

    // ---- applications ----

    private JsonObject application(String id) {
        return s.find("meetings", id, "会议不存在");
    }

    private JsonObject myApplication(String id, String userId, String... statuses) {
        JsonObject app = application(id);
        if (!userId.equals(str(app, "applicantId")) || !Arrays.asList(statuses).contains(str(app, "status"))) {
            throw new Fail("当前状态不能进行此操作");
        }
        return app;
    }

    /** 我申请的: the user's applications, newest first, by keyword (title or room). */
    private Object myApplications(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject app : s.table("meetings")) {
            if (r.userId.equals(str(app, "applicantId")) && matches(app, r.param("keyword"), false)) {
                list.add(applicationRow(app, r.userId));
            }
        }
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return OaServer.page(list, r);
    }

    /** The applications the user approves, in the statuses asked, by keyword (title, room or applicant). */
    private Object approvals(Req r) {
        List<String> statuses = Arrays.asList(r.require("statusList").split(","));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject app : s.table("meetings")) {
            if (r.userId.equals(str(app, "approveUid")) && statuses.contains(str(app, "status")) && matches(app, r.param("keyword"), true)) {
                JsonObject row = applicationRow(app, r.userId);
                row.addProperty("myApproveFlag", true);
                list.add(row);
            }
        }
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return OaServer.page(list, r);
    }

    private boolean matches(JsonObject app, String keyword, boolean applicant) {
        return keyword == null || keyword.isEmpty() || str(app, "title").contains(keyword)
                || str(room(str(app, "roomId")), "roomName").contains(keyword)
                || (applicant && str(s.find("users", str(app, "applicantId")), "realName").contains(keyword));
    }

    /** A list row: the application with names resolved and participantList as the names. */
    private JsonObject applicationRow(JsonObject app, String userId) {
        JsonObject v = applicationView(app, userId, false);
        List<String> names = new ArrayList<>();
        for (JsonElement p : v.getAsJsonArray("participantList")) {
            names.add(str(p.getAsJsonObject(), "realName"));
        }
        v.addProperty("participantList", String.join(",", names));
        return v;
    }

    /** MeetingApplyInfoBean: the application, its people, type and room by name, and its (first) meeting. */
    private JsonObject applicationView(JsonObject app, String userId, boolean withMeeting) {
        JsonObject v = app.deepCopy();
        v.remove("participantIds");
        JsonObject applicant = s.find("users", str(app, "applicantId"));
        v.addProperty("applicantName", str(applicant, "realName"));
        v.addProperty("headIcon", str(applicant, "headIcon"));
        v.addProperty("roomName", str(s.find("meetingRooms", str(app, "roomId")), "roomName"));
        v.addProperty("hostName", str(s.find("users", str(app, "hostId")), "realName"));
        v.addProperty("recorderName", str(s.find("users", str(app, "recorderId")), "realName"));
        v.addProperty("approveUser", str(s.find("users", str(app, "approveUid")), "realName"));
        for (JsonObject t : s.table("meetingTypes")) {
            if (str(t, "dictValue").equals(str(app, "meetingType"))) {
                v.addProperty("meetingTypeStr", str(t, "label"));
            }
        }
        v.addProperty("myApplyFlag", userId.equals(str(app, "applicantId")));
        JsonArray people = new JsonArray();
        for (String id : strings(app, "participantIds")) {
            JsonObject u = s.find("users", id);
            JsonObject p = person(u);
            p.addProperty("account", str(u, "account"));
            p.addProperty("headIcon", str(u, "headIcon"));
            people.add(p);
        }
        v.add("participantList", people);
        for (JsonObject rec : s.table("meetingRecords")) {
            if (withMeeting && str(app, "id").equals(str(rec, "meetingId"))) {
                v.add("meetingRecord", meetingView(rec, userId, true));
                break;
            }
        }
        return v;
    }

    /** create (into a new row) and update: the form's fields, checked; status 1 sends it for approval. */
    private Object save(JsonObject app, Req r) {
        JsonObject b = r.body;
        String status = str(b, "status");
        if (str(b, "title") == null || str(b, "title").trim().isEmpty()) {
            throw new Fail("请输入会议主题");
        }
        JsonObject room = room(str(b, "roomId"));
        if (!inScope(room, s.find("users", r.userId))) {
            throw new Fail("您不在该会议室的使用范围内");
        }
        String start = str(b, "startTime"), end = str(b, "endTime");
        if (start == null || end == null || end.compareTo(start) <= 0) {
            throw new Fail("结束时间应晚于开始时间");
        }
        List<String> participants = new ArrayList<>();
        if (b.has("participantList")) {
            for (JsonElement p : b.getAsJsonArray("participantList")) {
                participants.add(str(p.getAsJsonObject(), "id"));
            }
        }
        if (participants.isEmpty() || str(b, "recorderId") == null) {
            throw new Fail("请选择会议纪要员和参会人员");
        }
        if ("1".equals(str(b, "cycleFlag")) && (empty(str(b, "cycleType")) || empty(str(b, "cyclePeriod")) || empty(str(b, "endDate")))) {
            throw new Fail("周期会议请选择周期频率和结束时间");
        }
        JsonObject next = app.deepCopy();
        for (String key : new String[]{"title", "meetingType", "roomId", "startTime", "endTime", "cycleFlag", "cycleType", "cyclePeriod",
                "endDate", "hostId", "recorderId", "description", "inSchedule", "remindFlag", "remindHour", "remindMinute", "attr", "remark"}) {
            next.addProperty(key, str(b, key));
        }
        next.add("participantIds", OaServer.GSON.toJsonTree(participants));
        next.addProperty("status", "1".equals(status) ? "1" : "0");
        next.addProperty("approveUid", str(room, "administratorId"));
        if ("1".equals(status)) {
            checkFree(next, app);
        }
        if (!app.has("id")) {
            JsonObject me = s.find("users", r.userId);
            String deptId = str(me.getAsJsonArray("deptDuties").get(0).getAsJsonObject(), "deptId");
            next.addProperty("applicantId", r.userId);
            next.addProperty("deptId", deptId);
            next.addProperty("deptName", str(s.find("orgs", deptId), "label"));
            next.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            s.insert("meetings", next);
        } else {
            for (Map.Entry<String, JsonElement> e : next.entrySet()) {
                app.add(e.getKey(), e.getValue());
            }
            app.remove("reply");
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A room is booked by its held meetings and by the other applications under approval (self is the one edited). */
    private void checkFree(JsonObject app, JsonObject self) {
        List<String[]> taken = new ArrayList<>();
        for (JsonObject rec : s.table("meetingRecords")) {
            if (!isCancelled(rec) && str(app, "roomId").equals(str(s.find("meetings", str(rec, "meetingId")), "roomId"))) {
                taken.add(new String[]{str(rec, "startTime"), str(rec, "endTime")});
            }
        }
        for (JsonObject other : s.table("meetings")) {
            if (other != self && "1".equals(str(other, "status")) && str(app, "roomId").equals(str(other, "roomId"))) {
                taken.addAll(occurrences(other));
            }
        }
        for (String[] mine : occurrences(app)) {
            for (String[] t : taken) {
                if (mine[0].compareTo(t[1]) < 0 && t[0].compareTo(mine[1]) < 0) {
                    throw new Fail("该时间段会议室已被预定");
                }
            }
        }
    }

    private Object update(Req r) {
        return save(myApplication(r.vars.get("id"), r.userId, "0", "3", "4"), r);
    }

    private Object deleteApplications(Req r) {
        for (String id : r.vars.get("ids").split(",")) {
            s.db.getAsJsonArray("meetings").remove(myApplication(id, r.userId, "0", "3", "4"));
        }
        return null;
    }

    /** 撤回: an application under approval goes back to its applicant. */
    private Object withdraw(Req r) {
        for (String id : r.vars.get("ids").split(",")) {
            myApplication(id, r.userId, "1").addProperty("status", "4");
        }
        return null;
    }

    /** status 2 agrees (the meetings and their receipts are made), 3 returns with the reply. */
    private Object approve(Req r) {
        JsonObject app = application(r.require("id"));
        String status = r.require("status");
        if (!r.userId.equals(str(app, "approveUid")) || !"1".equals(str(app, "status"))) {
            throw new Fail("该会议已审批或不由您审批");
        }
        if ("3".equals(status) && (r.param("reply") == null || r.param("reply").trim().isEmpty())) {
            throw new Fail("请输入退回原因");
        }
        app.addProperty("status", "2".equals(status) ? "2" : "3");
        app.addProperty("reply", r.param("reply"));
        app.addProperty("approveTime", now("yyyy-MM-dd HH:mm:ss"));
        if ("2".equals(status)) {
            for (String[] times : occurrences(app)) {
                JsonObject rec = new JsonObject();
                rec.addProperty("meetingId", str(app, "id"));
                rec.addProperty("startTime", times[0]);
                rec.addProperty("endTime", times[1]);
                s.insert("meetingRecords", rec);
                for (String p : strings(app, "participantIds")) {
                    JsonObject receipt = new JsonObject();
                    receipt.addProperty("meetingId", str(rec, "id"));
                    receipt.addProperty("participantId", p);
                    receipt.addProperty("status", "0");
                    s.insert("meetingReceipts", receipt);
                }
            }
        }
        return null;
    }

    /**
     * The start and end of each meeting of the application: one, or for a repeating one each day up
     * to endDate that the rule takes (every N days from the start, the weekdays 1 Mon..7 Sun, or the
     * day of the month).
     */
    private static List<String[]> occurrences(JsonObject app) {
        List<String[]> list = new ArrayList<>();
        String start = str(app, "startTime"), end = str(app, "endTime");
        if (!"1".equals(str(app, "cycleFlag"))) {
            list.add(new String[]{start, end});
            return list;
        }
        Calendar day = calendar(start);
        String last = str(app, "endDate").substring(0, 10);
        String period = str(app, "cyclePeriod");
        for (int n = 0; format(day.getTime(), "yyyy-MM-dd").compareTo(last) <= 0 && list.size() < 366; n++) {
            int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            boolean takes = "1".equals(str(app, "cycleType")) ? n % Integer.parseInt(period) == 0
                    : "2".equals(str(app, "cycleType")) ? Arrays.asList(period.split(",")).contains(String.valueOf(weekday))
                    : String.valueOf(day.get(Calendar.DAY_OF_MONTH)).equals(period);
            if (takes) {
                String date = format(day.getTime(), "yyyy-MM-dd");
                list.add(new String[]{date + start.substring(10), date + end.substring(10)});
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    // ---- meetings ----

    private JsonObject record(String id) {
        return s.find("meetingRecords", id, "会议不存在");
    }

    private static boolean isCancelled(JsonObject rec) {
        return rec.has("cancelled") && rec.get("cancelled").getAsBoolean();
    }

    /** 3 cancelled, else by the clock: 0 upcoming, 1 in progress, 2 held. */
    private static String meetingStatus(JsonObject rec) {
        String now = now(MINUTE);
        return isCancelled(rec) ? "3" : now.compareTo(str(rec, "startTime")) < 0 ? "0" : now.compareTo(str(rec, "endTime")) < 0 ? "1" : "2";
    }

    /** The applicant, host, recorder or a participant. */
    private static boolean related(JsonObject app, String userId) {
        return userId.equals(str(app, "applicantId")) || userId.equals(str(app, "hostId")) || userId.equals(str(app, "recorderId"))
                || strings(app, "participantIds").contains(userId);
    }

    private JsonObject receiptOf(JsonObject rec, String userId) {
        for (JsonObject receipt : s.table("meetingReceipts")) {
            if (str(rec, "id").equals(str(receipt, "meetingId")) && userId.equals(str(receipt, "participantId"))) {
                return receipt;
            }
        }
        return null;
    }

    /**
     * A meeting as the list rows, the calendar and MeetingRecordInfoBean read it: its application's
     * fields, its own id, times and status, and the user's flags and receipt.
     */
    private JsonObject meetingView(JsonObject rec, String userId, boolean typedPeople) {
        JsonObject app = s.find("meetings", str(rec, "meetingId"));
        JsonObject v = typedPeople ? applicationView(app, userId, false) : applicationRow(app, userId);
        v.addProperty("id", str(rec, "id"));
        v.addProperty("meetingId", str(app, "id"));
        v.addProperty("startTime", str(rec, "startTime"));
        v.addProperty("endTime", str(rec, "endTime"));
        v.addProperty("meetingStatus", meetingStatus(rec));
        v.addProperty("participationFlag", strings(app, "participantIds").contains(userId));
        v.addProperty("recorderFlag", userId.equals(str(app, "recorderId")));
        v.addProperty("recordFlag", rec.has("recordFiles") && rec.getAsJsonArray("recordFiles").size() > 0);
        JsonObject receipt = receiptOf(rec, userId);
        v.addProperty("receiptStatus", receipt == null ? null : str(receipt, "status"));
        return v;
    }

    /**
     * The user's meetings: approved (of his applications), toParticipate (upcoming or in progress,
     * not declined) and involved (held), both where he takes part; by keyword, newest first.
     */
    private Object meetingList(Req r) {
        String flag = r.require("queryFlag");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : s.table("meetingRecords")) {
            JsonObject app = s.find("meetings", str(rec, "meetingId"));
            String status = meetingStatus(rec);
            JsonObject receipt = receiptOf(rec, r.userId);
            boolean wanted = "approved".equals(flag) ? r.userId.equals(str(app, "applicantId"))
                    : "toParticipate".equals(flag) ? related(app, r.userId) && ("0".equals(status) || "1".equals(status))
                    && (receipt == null || !"2".equals(str(receipt, "status")))
                    : related(app, r.userId) && "2".equals(status);
            if (wanted && !strings(rec, "deletedBy").contains(r.userId) && matches(app, r.param("keyword"), false)) {
                list.add(meetingView(rec, r.userId, false));
            }
        }
        list.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
        return OaServer.page(list, r);
    }

    /** 取消: the applicant calls off an upcoming meeting. */
    private Object cancel(Req r) {
        for (String id : r.vars.get("ids").split(",")) {
            JsonObject rec = record(id);
            if (!r.userId.equals(str(s.find("meetings", str(rec, "meetingId")), "applicantId")) || !"0".equals(meetingStatus(rec))) {
                throw new Fail("只能取消自己申请的待召开会议");
            }
            rec.addProperty("cancelled", true);
        }
        return null;
    }

    /** A cancelled meeting leaves the lists of the user who deletes it. */
    private Object deleteMeetings(Req r) {
        for (String id : r.vars.get("ids").split(",")) {
            JsonObject rec = record(id);
            if (!isCancelled(rec)) {
                throw new Fail("只能删除已取消的会议");
            }
            if (!rec.has("deletedBy")) {
                rec.add("deletedBy", new JsonArray());
            }
            rec.getAsJsonArray("deletedBy").add(r.userId);
        }
        return null;
    }

    /** A participant's answer: status 1 attends, 2 does not (with a reason). */
    private Object receipt(Req r) {
        JsonObject rec = record(r.require("id"));
        JsonObject receipt = receiptOf(rec, r.userId);
        if (receipt == null) {
            throw new Fail("您不是该会议的参会人员");
        }
        String status = r.require("status");
        if ("2".equals(status) && (r.param("reason") == null || r.param("reason").trim().isEmpty())) {
            throw new Fail("请输入不参加原因");
        }
        receipt.addProperty("status", "2".equals(status) ? "2" : "1");
        receipt.addProperty("reason", r.param("reason"));
        receipt.addProperty("updateTime", now("yyyy-MM-dd HH:mm:ss"));
        return null;
    }

    private Object receipts(Req r) {
        JsonObject rec = record(r.require("id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject receipt : s.table("meetingReceipts")) {
            if (str(rec, "id").equals(str(receipt, "meetingId"))) {
                JsonObject v = receipt.deepCopy();
                JsonObject u = s.find("users", str(receipt, "participantId"));
                v.addProperty("participantName", str(u, "realName"));
                v.addProperty("headIcon", str(u, "headIcon"));
                list.add(v);
            }
        }
        return OaServer.page(list, r);
    }

    /** MeetingSummaryBean of the meeting's minutes. */
    private Object minutes(JsonObject rec) {
        JsonObject o = new JsonObject();
        o.add("fileList", rec.has("recordFiles") ? rec.get("recordFiles").deepCopy() : new JsonArray());
        o.addProperty("message", str(rec, "recordMessage"));
        o.add("channelEnumList", rec.has("recordChannels") ? rec.get("recordChannels").deepCopy() : new JsonArray());
        return o;
    }

    /** The recorder's minutes: the files (at least one), the message and the notice channels. */
    private Object uploadMinutes(Req r) {
        JsonObject rec = record(r.vars.get("id"));
        if (!r.userId.equals(str(s.find("meetings", str(rec, "meetingId")), "recorderId"))) {
            throw new Fail("只有纪要员可以上传会议纪要");
        }
        if (!r.body.has("fileList") || r.body.getAsJsonArray("fileList").size() == 0) {
            throw new Fail("请选择文件");
        }
        rec.add("recordFiles", r.body.get("fileList"));
        rec.addProperty("recordMessage", str(r.body, "message"));
        rec.add("recordChannels", r.body.has("channelEnumList") ? r.body.get("channelEnumList") : new JsonArray());
        return null;
    }

    // ---- time ----

    private static String now(String pattern) {
        return format(new Date(), pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Calendar calendar(String time) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(MINUTE).parse(time));
            return c;
        } catch (ParseException e) {
            throw new Fail("时间格式错误：" + time);
        }
    }

    /** "@N HH:mm" in the seed's applications, meetings, receipts and meeting messages becomes the time on the day N days from today. */
    private void resolveSeedTimes() {
        for (String table : new String[]{"meetings", "meetingRecords", "meetingReceipts", "messages"}) {
            for (JsonObject o : s.table(table)) {
                for (String key : new String[]{"startTime", "endTime", "createTime", "approveTime", "updateTime"}) {
                    String t = str(o, key);
                    if (t != null && t.startsWith("@")) {
                        Calendar day = Calendar.getInstance();
                        day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(t.substring(1, t.indexOf(' '))));
                        o.addProperty(key, format(day.getTime(), "yyyy-MM-dd") + t.substring(t.indexOf(' ')));
                    }
                }
            }
        }
    }
}
