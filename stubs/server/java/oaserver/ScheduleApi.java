package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;
import static oaserver.OaServer.strings;

/**
 * Part of the OA server replacement (see OaServer): schedules, their types and schedule sharing.
 * A schedule row keeps its owner (belongsUid), creator, type (securityType = a type's typeValue),
 * start and end ("yyyy-MM-dd HH:mm"), scope (openScope 1 public, 2 private, 3 department, 4 the
 * people of openUids), reminder and repeat rule (repratMethod 0 none, 1 daily, 2 weekly, 3 monthly,
 * until repratEndTime or for ever; excludeDates are the days taken out of the series). A share row
 * lets shareUid see the schedules of separationPowerUid (power 1), or also create and edit them
 * (power 2).
 */
final class ScheduleApi {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final List<String> FIELDS = Arrays.asList("title", "content", "securityType", "belongsUid", "startTime",
            "endTime", "openScope", "openUids", "remindFlag", "remindMethods", "repratMethod", "repratEndTime");

    private final OaServer s;

    private ScheduleApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        ScheduleApi api = new ScheduleApi(s);
        s.route("GET", "api/biz/scheduletype/list", false, r -> api.types());
        s.route("GET", "api/biz/schedule/listByDateInIndex", false, api::byDate);
        s.route("GET", "api/biz/schedule/list", false, api::list);
        s.route("POST", "api/biz/schedule/create", false, api::create);
        s.route("PUT", "api/biz/schedule/deleteById", false, api::delete);
        s.route("GET", "api/biz/schedule/{id}", false, api::detail);
        s.route("PUT", "api/biz/schedule/{id}", false, api::update);
        s.route("GET", "api/biz/scheduleshare/listByMyShare", false, api::ownersICreateFor);
        s.route("GET", "api/biz/scheduleshare/selectByShareAndOpenScope", false, api::visibleOwners);
        s.route("GET", "api/biz/scheduleshare/list", false, api::shares);
        s.route("POST", "api/biz/scheduleshare/saveBatch", false, api::saveShares);
        s.route("PUT", "api/biz/scheduleshare/{id}", false, api::updateShare);
        s.route("DELETE", "api/biz/scheduleshare/{id}", false, api::deleteShare);
    }

    // ---- types ----

    private JsonArray types() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : s.table("scheduleTypes")) {
            if (t.get("deleteFlag").getAsInt() == 0) {
                list.add(t);
            }
        }
        list.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    // ---- schedules ----

    /** The occurrences in startDate..endDate of the asked owners (belongsUids[n], else the user) that he may see. */
    private Object byDate(Req r) {
        LocalDate from = LocalDate.parse(r.require("startDate"));
        LocalDate to = LocalDate.parse(r.require("endDate"));
        List<String> owners = new ArrayList<>();
        for (int i = 0; r.param("belongsUids[" + i + "]") != null; i++) {
            owners.add(r.param("belongsUids[" + i + "]"));
        }
        if (owners.isEmpty()) {
            owners.add(r.userId);
        }
        JsonArray list = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject o : sorted(s.table("schedules"))) {
                if (owners.contains(str(o, "belongsUid")) && canSee(o, r.userId) && occursOn(o, day)) {
                    list.add(view(o, r.userId, day));
                }
            }
        }
        return list;
    }

    /** tabNum 1 all I may see among mine and those shared with me, 2 mine, 3 shared with me; keyword on title or owner. */
    private Object list(Req r) {
        int tab = r.intParam("tabNum", 1);
        String keyword = r.param("keyword");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject o : sorted(s.table("schedules"))) {
            boolean mine = r.userId.equals(str(o, "belongsUid"));
            boolean shared = !mine && share(str(o, "belongsUid"), r.userId) != null && canSee(o, r.userId);
            if ((tab == 2 && !mine) || (tab == 3 && !shared) || (tab == 1 && !mine && !shared)) {
                continue;
            }
            JsonObject v = view(o, r.userId, null);
            if (keyword == null || keyword.isEmpty() || str(v, "title").contains(keyword)
                    || str(v, "belongsRealName").contains(keyword)) {
                list.add(v);
            }
        }
        return OaServer.page(list, r);
    }

    private Object detail(Req r) {
        JsonObject o = schedule(r.vars.get("id"));
        if (!canSee(o, r.userId)) {
            throw new Fail("无权查看该日程");
        }
        String day = r.param("scheduleDate");
        JsonObject v = view(o, r.userId, day == null || day.isEmpty() ? null : LocalDate.parse(day));
        JsonArray open = new JsonArray();
        for (String uid : strings(o, "openUids")) {
            JsonObject pair = new JsonObject();
            pair.addProperty(uid, userName(uid));
            open.add(pair);
        }
        v.add("openUids", open);
        return v;
    }

    private Object create(Req r) {
        JsonObject o = new JsonObject();
        apply(o, r.body);
        if (!r.userId.equals(str(o, "belongsUid")) && power(str(o, "belongsUid"), r.userId) < 2) {
            throw new Fail("无权为该人员创建日程");
        }
        o.addProperty("createUid", r.userId);
        o.addProperty("updateUid", r.userId);
        o.add("excludeDates", new JsonArray());
        s.insert("schedules", o);
        return null;
    }

    /**
     * Saves the form; for one day of a repeating series (scheduleDate) updateParam 1 changes only
     * that day and 2 that day and the later ones, which then become a series of their own.
     */
    private Object update(Req r) {
        JsonObject o = editable(r.vars.get("id"), r.userId);
        JsonObject edited = o.deepCopy();
        apply(edited, r.body);
        if (!r.userId.equals(str(edited, "belongsUid")) && power(str(edited, "belongsUid"), r.userId) < 2) {
            throw new Fail("无权为该人员保存日程");
        }
        edited.addProperty("updateUid", r.userId);
        LocalDate day = seriesDay(o, r);
        boolean onlyThisDay = "1".equals(r.param("updateParam"));
        if (day != null && (onlyThisDay || day.isAfter(start(o).toLocalDate()))) {
            if (onlyThisDay) {
                o.getAsJsonArray("excludeDates").add(day.toString());
                edited.addProperty("repratMethod", "0");
                edited.addProperty("repratEndTime", "");
            } else {
                o.addProperty("repratEndTime", day.minusDays(1).toString());
            }
            edited.remove("id");
            edited.add("excludeDates", new JsonArray());
            s.insert("schedules", edited);
        } else {
            for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return null;
    }

    /** Deletes the schedule; for one day of a series updateParam 1 takes out that day, 2 that day and the later ones. */
    private Object delete(Req r) {
        JsonObject o = editable(r.require("id"), r.userId);
        LocalDate day = seriesDay(o, r);
        if (day != null && "1".equals(r.param("updateParam"))) {
            o.getAsJsonArray("excludeDates").add(day.toString());
        } else if (day != null && "2".equals(r.param("updateParam")) && day.isAfter(start(o).toLocalDate())) {
            o.addProperty("repratEndTime", day.minusDays(1).toString());
        } else {
            s.db.getAsJsonArray("schedules").remove(o);
        }
        return null;
    }

    /** The day of the series the request names (scheduleDate), or null if it names none or the schedule doesn't repeat. */
    private static LocalDate seriesDay(JsonObject o, Req r) {
        String day = r.param("scheduleDate");
        return day == null || day.isEmpty() || "0".equals(str(o, "repratMethod")) ? null : LocalDate.parse(day);
    }

    /** Copies the form's fields and checks them the way the app's form does. */
    private void apply(JsonObject o, JsonObject form) {
        for (String field : FIELDS) {
            if (form.has(field) && !form.get(field).isJsonNull()) {
                o.add(field, form.get(field).deepCopy());
            }
        }
        String title = str(o, "title");
        if (title == null || title.isEmpty() || title.length() > 20) {
            throw new Fail("标题不能为空且不能超过20个字");
        }
        if (str(o, "securityType") == null) {
            throw new Fail("请选择日程类型");
        }
        if (str(o, "startTime") == null || str(o, "endTime") == null || !end(o).isAfter(start(o))) {
            throw new Fail("结束时间应晚于开始时间");
        }
        if ("4".equals(str(o, "openScope")) && strings(o, "openUids").isEmpty()) {
            throw new Fail("请选择自定义范围");
        }
        if (str(o, "repratEndTime") == null) {
            o.addProperty("repratEndTime", "");
        }
    }

    private JsonObject schedule(String id) {
        return s.find("schedules", id, "日程不存在");
    }

    private JsonObject editable(String id, String userId) {
        JsonObject o = schedule(id);
        if (!canEdit(o, userId)) {
            throw new Fail("无权修改该日程");
        }
        return o;
    }

    private boolean canEdit(JsonObject o, String userId) {
        String owner = str(o, "belongsUid");
        return userId.equals(owner) || userId.equals(str(o, "createUid")) || power(owner, userId) == 2;
    }

    private boolean canSee(JsonObject o, String userId) {
        String scope = str(o, "openScope");
        return canEdit(o, userId) || power(str(o, "belongsUid"), userId) > 0 || "1".equals(scope)
                || ("3".equals(scope) && !java.util.Collections.disjoint(depts(userId), depts(str(o, "belongsUid"))))
                || ("4".equals(scope) && strings(o, "openUids").contains(userId));
    }

    private static boolean occursOn(JsonObject o, LocalDate day) {
        LocalDate first = start(o).toLocalDate();
        String until = str(o, "repratEndTime");
        if (day.isBefore(first) || (until != null && !until.isEmpty() && day.isAfter(LocalDate.parse(until)))
                || strings(o, "excludeDates").contains(day.toString())) {
            return false;
        }
        switch (str(o, "repratMethod")) {
            case "1":
                return true;
            case "2":
                return day.getDayOfWeek() == first.getDayOfWeek();
            case "3":
                return day.getDayOfMonth() == first.getDayOfMonth();
            default:
                return day.equals(first);
        }
    }

    /** ScheduleBean / ScheduleDetailBean, moved to the given day of its series if one is given. */
    private JsonObject view(JsonObject o, String userId, LocalDate day) {
        LocalDateTime start = start(o);
        LocalDateTime end = end(o);
        if (day != null) {
            long shift = ChronoUnit.DAYS.between(start.toLocalDate(), day);
            start = start.plusDays(shift);
            end = end.plusDays(shift);
        }
        JsonObject v = new JsonObject();
        for (String field : Arrays.asList("id", "title", "content", "securityType", "belongsUid", "createUid", "openScope",
                "remindFlag", "repratMethod", "repratEndTime")) {
            v.add(field, o.get(field));
        }
        v.add("remindMethods", o.get("remindMethods"));
        v.add("openUids", o.get("openUids"));
        v.addProperty("belongsRealName", userName(str(o, "belongsUid")));
        v.addProperty("createRealName", userName(str(o, "createUid")));
        v.addProperty("updateRealName", userName(str(o, "updateUid")));
        v.addProperty("orgId", depts(str(o, "belongsUid")).isEmpty() ? null : depts(str(o, "belongsUid")).get(0));
        v.addProperty("startDate", start.toLocalDate().toString());
        v.addProperty("startTime", start.toLocalTime().toString());
        v.addProperty("endDate", end.toLocalDate().toString());
        v.addProperty("endTime", end.toLocalTime().toString());
        v.addProperty("scheduleStartTime", start.format(MINUTE));
        v.addProperty("scheduleEndTime", end.format(MINUTE));
        v.addProperty("allDayFalg", "00:00".equals(v.get("startTime").getAsString())
                && "23:59".equals(v.get("endTime").getAsString()) ? "1" : "0");
        v.addProperty("updateFalg", canEdit(o, userId) ? "1" : "0");
        return v;
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        list.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
        return list;
    }

    private static LocalDateTime start(JsonObject o) {
        return LocalDateTime.parse(str(o, "startTime"), MINUTE);
    }

    private static LocalDateTime end(JsonObject o) {
        return LocalDateTime.parse(str(o, "endTime"), MINUTE);
    }

    private String userName(String uid) {
        return str(s.find("users", uid), "realName");
    }

    private List<String> depts(String uid) {
        List<String> ids = new ArrayList<>();
        JsonObject u = s.find("users", uid);
        if (u != null) {
            for (JsonElement e : u.getAsJsonArray("deptDuties")) {
                ids.add(str(e.getAsJsonObject(), "deptId"));
            }
        }
        return ids;
    }

    // ---- sharing ----

    private JsonObject share(String owner, String receiver) {
        for (JsonObject sh : s.table("scheduleShares")) {
            if (owner != null && owner.equals(str(sh, "separationPowerUid")) && receiver.equals(str(sh, "shareUid"))) {
                return sh;
            }
        }
        return null;
    }

    /** 0 if the owner doesn't share with the receiver, else the share's power. */
    private int power(String owner, String receiver) {
        JsonObject sh = share(owner, receiver);
        return sh == null ? 0 : sh.get("power").getAsInt();
    }

    /** ScheduleSharerBean: the share with the names of both sides. */
    private JsonObject shareView(JsonObject sh) {
        JsonObject v = sh.deepCopy();
        putPerson(v, "sharePower", str(sh, "separationPowerUid"));
        putPerson(v, "share", str(sh, "shareUid"));
        return v;
    }

    private void putPerson(JsonObject v, String prefix, String uid) {
        JsonObject u = s.find("users", uid);
        List<String> depts = depts(uid);
        v.addProperty(prefix + "RealName", str(u, "realName"));
        v.addProperty(prefix + "NickName", str(u, "account"));
        v.addProperty(prefix + "HeadIcon", str(u, "headIcon"));
        v.addProperty(prefix + "DeptName", depts.isEmpty() ? null : str(s.find("orgs", depts.get(0)), "label"));
        if ("sharePower".equals(prefix)) {
            v.addProperty("orgId", depts.isEmpty() ? null : depts.get(0));
        }
    }

    /** The people who let the user create and edit their schedules (the owners the form offers). */
    private Object ownersICreateFor(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject sh : s.table("scheduleShares")) {
            if (r.userId.equals(str(sh, "shareUid")) && sh.get("power").getAsInt() == 2) {
                list.add(shareView(sh));
            }
        }
        return list;
    }

    /** The other people whose schedules the user may see: by a share, or by a schedule's scope; shareUserName filters by name. */
    private Object visibleOwners(Req r) {
        Map<String, JsonObject> owners = new LinkedHashMap<>();
        for (JsonObject sh : s.table("scheduleShares")) {
            if (r.userId.equals(str(sh, "shareUid"))) {
                owners.put(str(sh, "separationPowerUid"), shareView(sh));
            }
        }
        for (JsonObject o : s.table("schedules")) {
            String owner = str(o, "belongsUid");
            if (!owner.equals(r.userId) && !owners.containsKey(owner) && canSee(o, r.userId)) {
                JsonObject v = new JsonObject();
                v.addProperty("separationPowerUid", owner);
                v.addProperty("shareUid", r.userId);
                v.addProperty("power", 1);
                putPerson(v, "sharePower", owner);
                owners.put(owner, v);
            }
        }
        String name = r.param("shareUserName");
        JsonArray list = new JsonArray();
        for (JsonObject v : owners.values()) {
            if (name == null || str(v, "sharePowerRealName").contains(name)) {
                list.add(v);
            }
        }
        return list;
    }

    /** tabNum 1 the user's shares (filter shareUserName), 2 the shares with him (filter sharePowerUserName). */
    private Object shares(Req r) {
        boolean mine = r.intParam("tabNum", 1) == 1;
        String name = r.param(mine ? "shareUserName" : "sharePowerUserName");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject sh : s.table("scheduleShares")) {
            if (r.userId.equals(str(sh, mine ? "separationPowerUid" : "shareUid"))) {
                JsonObject v = shareView(sh);
                if (name == null || str(v, mine ? "shareRealName" : "sharePowerRealName").contains(name)) {
                    list.add(v);
                }
            }
        }
        list.sort((a, b) -> str(b.getAsJsonObject(), "shareStartTime").compareTo(str(a.getAsJsonObject(), "shareStartTime")));
        return OaServer.page(list, r);
    }

    /** Shares the user's schedules with each of shareUids at the given power (an existing share takes the new power). */
    private Object saveShares(Req r) {
        List<String> uids = strings(r.body, "shareUids");
        uids.remove(r.userId);
        if (uids.isEmpty()) {
            throw new Fail("请添加共享人");
        }
        int power = r.intParam("power", 1);
        for (String uid : uids) {
            if (s.find("users", uid) == null) {
                throw new Fail("用户不存在");
            }
            JsonObject sh = share(r.userId, uid);
            if (sh == null) {
                sh = new JsonObject();
                sh.addProperty("separationPowerUid", r.userId);
                sh.addProperty("shareUid", uid);
                sh.addProperty("shareStartTime", LocalDateTime.now().format(MINUTE));
                s.insert("scheduleShares", sh);
            }
            sh.addProperty("power", power);
        }
        return null;
    }

    private Object updateShare(Req r) {
        JsonObject sh = myShare(r);
        int power = r.intParam("power", 0);
        if (power != 1 && power != 2) {
            throw new Fail("请选择共享权限");
        }
        sh.addProperty("power", power);
        return null;
    }

    private Object deleteShare(Req r) {
        s.db.getAsJsonArray("scheduleShares").remove(myShare(r));
        return null;
    }

    private JsonObject myShare(Req r) {
        JsonObject sh = s.find("scheduleShares", r.vars.get("id"));
        if (sh == null || !r.userId.equals(str(sh, "separationPowerUid"))) {
            throw new Fail("共享记录不存在");
        }
        return sh;
    }
}
