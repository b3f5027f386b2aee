/*
 * register creates one SubmissionApi per OaServer and binds each endpoint to a method that reads
 * and edits the server's JSON tables in place through find, table, insert and db. Endpoints shared
 * with other infoTypes check infoType first and pass the request to the handler stored by hook in
 * a per-server map; they fail with 信息不存在 when none was hooked, so hooks must be in place before
 * such requests arrive. Every status change made through setStatus also appends a submissionLogs
 * row, and on entering 5 it saves the previous status, which a refused withdrawal later restores.
 * List endpoints build each entry with listItem, which copies the row and adds names plus read and
 * bookmark flags for the calling user and his first department; they then filter, sort newest
 * first by a time string and page through OaServer.page.
 */
package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Handler;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;
import static oaserver.OaServer.strings;

/**
 * Part of the OA server replacement (see OaServer): information submission. Reports go from their
 * author's unit through approval to the receiving units' pools, where they are signed for, returned,
 * bookmarked, recommended to people and answered with continuation requests; the author takes them
 * back or asks to withdraw them. submissions holds every item (infoType 0 report, 1 solicitation,
 * 2 continuation request, 3 follow-up report; a report's status 0草稿 1审批中 2审批未通过 3待签收
 * 4已签收 5待撤回 6已撤回 7已退回 8已收回), with the author (editorUid, submissionDeptId) and the
 * receiving units (receiverDeptIds); beside it submissionApprovals, submissionLogs (status history),
 * submissionReads (per user), submissionCollections (per unit), submissionRecommends (per person),
 * submissionSeeds (one per unit asked by a solicitation or continuation request), submissionUnits
 * (where a unit reports to, and its approver), the categories and the urgencies. Solicitations and
 * continuations hook their own handlers into the shared endpoints through {@link #hook}.
 */
final class SubmissionApi {
    private static final String[] STATUS_NAMES = {"草稿", "审批中", "审批未通过", "待签收", "已签收", "待撤回", "已撤回", "已退回", "已收回"};
    /** Statuses in which a report stands in the receiving units' pools. */
    private static final List<String> POOL_STATUSES = Arrays.asList("3", "4", "5", "6", "7");
    private static final Map<OaServer, Map<String, Handler>> HOOKS = new WeakHashMap<>();

    private final OaServer s;

    private SubmissionApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        SubmissionApi api = new SubmissionApi(s);
        s.route("GET", "api/biz/category/listDown", false, r -> api.categories(null));
        s.route("GET", "api/biz/category/userListDown", false, r -> api.categories(r.userId));
        s.route("GET", "api/biz/submission/getInfoSubmissionEnum", false, r -> api.statusEnum());
        s.route("GET", "api/biz/submission/urgency/list", false, r -> OaServer.page(api.urgencies(), r));
        s.route("GET", "api/biz/submission/urgency/listDown", false, r -> api.urgencies());
        s.route("POST", "api/biz/submission/list", false, api::list);
        s.route("GET", "api/biz/submission/getInfoById", false, api::info);
        s.route("POST", "api/biz/submission/getIncidenceRelation", false, api::relations);
        s.route("GET", "api/biz/submission/updateInfoById", false, api::updateStatus);
        s.route("DELETE", "api/biz/submission/delete/pool", false, api::removeFromPool);
        s.route("DELETE", "api/biz/submission/delete", false, api::delete);
        s.route("GET", "api/biz/submission/getStatistics", false, api::statistics);
        s.route("GET", "api/biz/submission/sendBack", false, api::sendBack);
        s.route("POST", "api/biz/submission/create", false, api::create);
        s.route("POST", "api/biz/collection/create", false, api::collect);
        s.route("POST", "api/biz/recommend/create", false, api::recommend);
        s.route("GET", "api/biz/recommend/list", false, api::recommendations);
        s.route("GET", "api/biz/recommend/getReasonById/{id}", false,
                r -> str(api.row("submissionRecommends", r.vars.get("id")), "recommendReason"));
        s.route("GET", "api/biz/infoApprove/list", false, api::approvals);
        s.route("PUT", "api/biz/infoApprove/updateStatus", false, api::approve);
    }

    /**
     * Lets another area answer a shared endpoint for its infoType: keys "list/1", "getInfoById/2",
     * "delete/1", "updateInfoById/2", "create/1" and so on.
     */
    static synchronized void hook(OaServer s, String key, Handler handler) {
        HOOKS.computeIfAbsent(s, k -> new HashMap<>()).put(key, handler);
    }

    private Object byHook(String key, Req r) throws Exception {
        Handler h;
        synchronized (SubmissionApi.class) {
            h = HOOKS.getOrDefault(s, new HashMap<>()).get(key);
        }
        if (h == null) {
            throw new Fail("信息不存在");
        }
        return h.handle(r);
    }

    // ---- shared helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user's unit: the first of his departments (what the app stores as mainDeptDuty.deptId). */
    static String deptOf(OaServer s, String userId) {
        JsonObject u = s.find("users", userId);
        JsonArray links = u == null ? null : u.getAsJsonArray("deptDuties");
        return links == null || links.size() == 0 ? null : str(links.get(0).getAsJsonObject(), "deptId");
    }

    private JsonObject row(String table, String id) {
        JsonObject o = s.find(table, id);
        if (o == null) {
            throw new Fail("信息不存在");
        }
        return o;
    }

    private static String label(OaServer s, String table, String id, String field) {
        return str(s.find(table, id), field);
    }

    private static String deptNames(OaServer s, List<String> ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            names.add(label(s, "orgs", id, "label"));
        }
        return String.join(",", names);
    }

    private static boolean has(OaServer s, String table, String infoId, String field, String value) {
        for (JsonObject o : s.table(table)) {
            if (infoId.equals(str(o, "infoId")) && value != null && value.equals(str(o, field))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item as the lists read it (SubmissionListBean.ListDTO and its likes): the stored fields with
     * the names resolved, and readStatus / collectStatus for this user and his unit.
     */
    static JsonObject listItem(OaServer s, JsonObject row, String userId) {
        JsonObject o = row.deepCopy();
        String id = str(row, "id");
        String dept = deptOf(s, userId);
        List<String> receivers = strings(row, "receiverDeptIds");
        o.addProperty("infoId", id);
        o.addProperty("editorName", label(s, "users", str(row, "editorUid"), "realName"));
        o.addProperty("submissionDeptName", label(s, "orgs", str(row, "submissionDeptId"), "label"));
        o.addProperty("receiverDeptId", receivers.contains(dept) ? dept : String.join(",", receivers));
        o.addProperty("receiverDeptName", deptNames(s, receivers.contains(dept) ? Arrays.asList(dept) : receivers));
        JsonArray idList = new JsonArray();
        for (String d : receivers) {
            JsonObject link = new JsonObject();
            link.addProperty("receiverDeptId", d);
            link.addProperty("receiverDeptName", label(s, "orgs", d, "label"));
            idList.add(link);
        }
        o.add("receiverDeptIdList", idList);
        o.addProperty("categoryName", label(s, "submissionCategories", str(row, "categoryId"), "fullName"));
        o.addProperty("urgencyName", label(s, "submissionUrgencies", str(row, "urgencyId"), "fullName"));
        o.addProperty("colour", label(s, "submissionUrgencies", str(row, "urgencyId"), "colour"));
        o.addProperty("urgencyColour", str(o, "colour"));
        o.addProperty("readStatus", has(s, "submissionReads", id, "userId", userId) ? "1" : "0");
        o.addProperty("collectStatus", has(s, "submissionCollections", id, "deptId", dept) ? "1" : "0");
        return o;
    }

    /** Sets an item's status, keeping the one before (refusing a withdrawal restores it) and a log row. */
    static void setStatus(OaServer s, JsonObject row, String status, String userId, String opinion) {
        JsonObject log = new JsonObject();
        log.addProperty("infoId", str(row, "id"));
        log.addProperty("fromStatus", str(row, "status"));
        log.addProperty("status", status);
        log.addProperty("userId", userId);
        log.addProperty("deptId", deptOf(s, userId));
        log.addProperty("opinion", opinion);
        log.addProperty("time", now());
        s.insert("submissionLogs", log);
        if ("5".equals(status)) {
            row.addProperty("beforeStatus", str(row, "status"));
        }
        row.addProperty("status", status);
    }

    /** Whether a report stands in the unit's pool now. */
    static boolean inPool(JsonObject row, String dept) {
        int type = row.get("infoType").getAsInt();
        return (type == 0 || type == 3) && strings(row, "receiverDeptIds").contains(dept)
                && POOL_STATUSES.contains(str(row, "status")) && !strings(row, "poolRemovedDeptIds").contains(dept);
    }

    private static boolean between(String time, String from, String to) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0);
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static boolean matches(String want, String have) {
        return empty(want) || want.equals(have);
    }

    private static JsonObject dto(Req r, String name) {
        JsonElement e = r.body.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, field))).reversed());
        return rows;
    }

    // ---- dictionaries ----

    private Object categories(String userId) {
        JsonArray list = new JsonArray();
        List<JsonObject> rows = s.table("submissionCategories");
        rows.sort(Comparator.comparingInt(o -> o.get("sortNum").getAsInt()));
        for (JsonObject c : rows) {
            List<String> users = strings(c, "userIds");
            if (userId == null || users.isEmpty() || users.contains(userId)) {
                list.add(c);
            }
        }
        return list;
    }

    private Object statusEnum() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < STATUS_NAMES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("value", String.valueOf(i));
            o.addProperty("label", STATUS_NAMES[i]);
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> urgencies() {
        List<JsonObject> rows = s.table("submissionUrgencies");
        rows.sort(Comparator.comparingInt(o -> o.get("sortNum").getAsInt()));
        return rows;
    }

    // ---- reports: lists, detail, relations ----

    /** My reports, or with receiverDeptId the pool of that unit; infoType 1 and 2 go to their hooks. */
    private Object list(Req r) throws Exception {
        int infoType = r.intParam("infoType", 0);
        if (infoType != 0) {
            return byHook("list/" + infoType, r);
        }
        JsonObject q = dto(r, "submissionQueryDTO");
        String pool = str(q, "receiverDeptId");
        if (pool == null && s.table("submissionUnits").stream().noneMatch(u -> String.valueOf(deptOf(s, r.userId)).equals(str(u, "deptId")))) {
            throw new Fail("未获取到报送单位 请联系管理员添加！");
        }
        String keyWord = empty(str(q, "keyWord")) ? str(q, "title") : str(q, "keyWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.table("submissions")) {
            int type = row.get("infoType").getAsInt();
            boolean visible = pool == null ? (type == 0 || type == 3) && r.userId.equals(str(row, "editorUid")) : inPool(row, pool);
            JsonObject item = listItem(s, row, r.userId);
            if (visible
                    && matches(str(q, "categoryId"), str(row, "categoryId"))
                    && matches(str(q, "urgencyId"), str(row, "urgencyId"))
                    && matches(str(q, "status"), str(row, "status"))
                    && matches(str(q, "readStatus"), str(item, "readStatus"))
                    && matches(str(q, "collectStatus"), str(item, "collectStatus"))
                    && between(str(row, "sendTime"), str(q, "startSendTime"), str(q, "endSendTime"))
                    && (empty(keyWord) || String.valueOf(str(row, "title")).contains(keyWord))) {
                rows.add(item);
            }
        }
        return OaServer.page(newestFirst(rows, pool == null ? "createTime" : "sendTime"), r);
    }

    /** One report in full; a receiving unit's member reading it marks it read for him. */
    private Object info(Req r) throws Exception {
        int infoType = r.intParam("infoType", 0);
        if (infoType == 1 || infoType == 2) {
            return byHook("getInfoById/" + infoType, r);
        }
        JsonObject row = row("submissions", r.require("id"));
        String dept = deptOf(s, r.userId);
        if (inPool(row, dept) && !has(s, "submissionReads", str(row, "id"), "userId", r.userId)) {
            JsonObject read = new JsonObject();
            read.addProperty("infoId", str(row, "id"));
            read.addProperty("userId", r.userId);
            read.addProperty("deptId", dept);
            read.addProperty("time", now());
            s.insert("submissionReads", read);
        }
        return listItem(s, row, r.userId);
    }

    /** The reports tied to this one: the one it follows and those that follow or continue it. */
    private Object relations(Req r) {
        JsonObject row = row("submissions", r.require("infoId"));
        String id = str(row, "id");
        List<String> seeds = new ArrayList<>();
        for (JsonObject seed : s.table("submissionSeeds")) {
            JsonObject request = s.find("submissions", str(seed, "infoId"));
            if (request != null && id.equals(str(request, "parentId"))) {
                seeds.add(str(seed, "id"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table("submissions")) {
            int type = o.get("infoType").getAsInt();
            if ((type == 0 || type == 3) && !"0".equals(str(o, "status")) && (id.equals(str(o, "parentId"))
                    || str(o, "id").equals(str(row, "parentId")) || seeds.contains(str(o, "seedId")))) {
                JsonObject item = listItem(s, o, r.userId);
                item.addProperty("status", Integer.parseInt(str(o, "status")));
                rows.add(item);
            }
        }
        return OaServer.page(newestFirst(rows, "sendTime"), r);
    }

    // ---- status changes ----

    /**
     * The author takes a report back (1 → 8) or asks to withdraw it (3/4 → 5); a receiving unit
     * signs for it (3 → 4), agrees to the withdrawal (5 → 6) or refuses it (5 → the status before).
     */
    private Object updateStatus(Req r) throws Exception {
        JsonObject row = row("submissions", r.require("info_id"));
        int infoType = row.get("infoType").getAsInt();
        if (infoType == 1 || infoType == 2) {
            return byHook("updateInfoById/" + infoType, r);
        }
        String to = r.require("status"), from = str(row, "status");
        boolean author = r.userId.equals(str(row, "editorUid"));
        boolean receiver = strings(row, "receiverDeptIds").contains(deptOf(s, r.userId));
        boolean ok = author && ("8".equals(to) && "1".equals(from) || "5".equals(to) && ("3".equals(from) || "4".equals(from)))
                || receiver && ("4".equals(to) && "3".equals(from)
                || "5".equals(from) && ("6".equals(to) || to.equals(str(row, "beforeStatus"))));
        if (!ok) {
            throw new Fail("当前状态不能执行该操作");
        }
        if ("8".equals(to)) {
            s.db.getAsJsonArray("submissionApprovals").remove(pendingApproval(str(row, "id"), null));
        }
        setStatus(s, row, to, r.userId, null);
        return null;
    }

    /** A receiving unit returns a report it got (3/4 → 7) with a reason. */
    private Object sendBack(Req r) {
        JsonObject row = row("submissions", r.require("infoId"));
        String opinion = r.require("approveOpinion");
        if (!strings(row, "receiverDeptIds").contains(deptOf(s, r.userId))
                || !"3".equals(str(row, "status")) && !"4".equals(str(row, "status"))) {
            throw new Fail("当前状态不能执行该操作");
        }
        row.addProperty("approveOpinion", opinion);
        setStatus(s, row, "7", r.userId, opinion);
        return null;
    }

    /** The author deletes reports that are not under way (draft, rejected, withdrawn, returned, taken back). */
    private Object delete(Req r) throws Exception {
        int infoType = r.intParam("infoType", 0);
        if (infoType != 0) {
            return byHook("delete/" + infoType, r);
        }
        for (String id : r.require("ids").split(",")) {
            JsonObject row = row("submissions", id);
            if (!r.userId.equals(str(row, "editorUid")) || !Arrays.asList("0", "2", "6", "7", "8").contains(str(row, "status"))) {
                throw new Fail("当前状态不能删除");
            }
            s.db.getAsJsonArray("submissions").remove(row);
            for (String table : new String[]{"submissionApprovals", "submissionReads", "submissionCollections", "submissionRecommends", "submissionLogs"}) {
                s.table(table);
                s.db.getAsJsonArray(table).deepCopy().forEach(e -> {
                    if (id.equals(str(e.getAsJsonObject(), "infoId"))) {
                        s.db.getAsJsonArray(table).remove(e);
                    }
                });
            }
        }
        return null;
    }

    /** A receiving unit removes a withdrawn or returned report from its pool. */
    private Object removeFromPool(Req r) {
        JsonObject row = row("submissions", r.require("infoId"));
        String dept = deptOf(s, r.userId);
        if (!strings(row, "receiverDeptIds").contains(dept) || !"6".equals(str(row, "status")) && !"7".equals(str(row, "status"))) {
            throw new Fail("当前状态不能删除");
        }
        if (!row.has("poolRemovedDeptIds")) {
            row.add("poolRemovedDeptIds", new JsonArray());
        }
        row.getAsJsonArray("poolRemovedDeptIds").add(dept);
        return null;
    }

    // ---- the pool ----

    private Object statistics(Req r) {
        String dept = r.require("receiverDeptId");
        int all = 0, unread = 0, collected = 0;
        for (JsonObject row : s.table("submissions")) {
            if (inPool(row, dept)) {
                all++;
                unread += has(s, "submissionReads", str(row, "id"), "userId", r.userId) ? 0 : 1;
                collected += has(s, "submissionCollections", str(row, "id"), "deptId", dept) ? 1 : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("info_count", String.valueOf(all));
        o.addProperty("read_count", String.valueOf(unread));
        o.addProperty("collect_count", String.valueOf(collected));
        return o;
    }

    /** Bookmarks a report for the unit, or removes the bookmark. */
    private Object collect(Req r) {
        String infoId = str(row("submissions", r.require("infoId")), "id");
        String dept = r.require("deptId");
        for (JsonObject c : s.table("submissionCollections")) {
            if (infoId.equals(str(c, "infoId")) && dept.equals(str(c, "deptId"))) {
                s.db.getAsJsonArray("submissionCollections").remove(c);
                return null;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("infoId", infoId);
        c.addProperty("deptId", dept);
        c.addProperty("userId", r.userId);
        c.addProperty("createTime", now());
        s.insert("submissionCollections", c);
        return null;
    }

    /** Recommends a report to people with a reason: one row per person. */
    private Object recommend(Req r) {
        String infoId = str(row("submissions", r.require("infoId")), "id");
        String reason = r.require("recommendReason");
        for (String uid : r.require("receiveUids").split(",")) {
            JsonObject o = new JsonObject();
            o.addProperty("infoId", infoId);
            o.addProperty("recommendUid", r.userId);
            o.addProperty("receiveUid", uid);
            o.addProperty("recommendReason", reason);
            o.add("remindTypes", r.body.get("remindTypes"));
            o.addProperty("recommendTime", now());
            s.insert("submissionRecommends", o);
        }
        return null;
    }

    /** What was recommended to me, with the recommender and his reason (RecommendInfoBean). */
    private Object recommendations(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String keyWord = r.param("keyWord");
        for (JsonObject rec : s.table("submissionRecommends")) {
            JsonObject info = s.find("submissions", str(rec, "infoId"));
            if (info != null && r.userId.equals(str(rec, "receiveUid"))
                    && matches(r.param("categoryId"), str(info, "categoryId"))
                    && matches(r.param("urgencyId"), str(info, "urgencyId"))
                    && between(str(rec, "recommendTime"), r.param("recommendStartTime"), r.param("recommendEndTime"))
                    && (empty(keyWord) || String.valueOf(str(info, "title")).contains(keyWord))) {
                JsonObject o = listItem(s, info, r.userId);
                o.addProperty("id", str(rec, "id"));
                o.addProperty("recommendUid", str(rec, "recommendUid"));
                o.addProperty("recommendUserName", label(s, "users", str(rec, "recommendUid"), "realName"));
                o.addProperty("recommendReason", str(rec, "recommendReason"));
                o.addProperty("recommendTime", str(rec, "recommendTime"));
                rows.add(o);
            }
        }
        return OaServer.page(newestFirst(rows, "recommendTime"), r);
    }

    /**
     * A continuation request (infoType 2) on a signed report: a row asking the report's unit, and its
     * seed for that unit. Other infoTypes go to their hooks.
     */
    private Object create(Req r) throws Exception {
        int infoType = r.intParam("infoType", 0);
        if (infoType != 2) {
            return byHook("create/" + infoType, r);
        }
        JsonObject report = row("submissions", r.require("parentId"));
        String deadline = r.require("expirationDate");
        String content = r.require("content");
        if (deadline.compareTo(now()) <= 0) {
            throw new Fail("截止时间应大于当前时间");
        }
        if (!"4".equals(str(report, "status")) || !strings(report, "receiverDeptIds").contains(deptOf(s, r.userId))) {
            throw new Fail("当前状态不能执行该操作");
        }
        JsonObject o = new JsonObject();
        o.addProperty("infoType", 2);
        o.addProperty("parentId", str(report, "id"));
        o.addProperty("parentType", report.get("infoType").getAsInt());
        o.addProperty("title", str(report, "title"));
        o.addProperty("content", content);
        o.addProperty("categoryId", str(report, "categoryId"));
        o.addProperty("urgencyId", r.param("urgencyId"));
        o.addProperty("expirationDate", deadline);
        o.add("channelEnumList", r.body.get("channelEnumList"));
        o.addProperty("status", "10");
        o.addProperty("editorUid", r.userId);
        o.addProperty("submissionDeptId", deptOf(s, r.userId));
        JsonArray receivers = new JsonArray();
        receivers.add(str(report, "submissionDeptId"));
        o.add("receiverDeptIds", receivers);
        o.addProperty("startDate", now());
        o.addProperty("sendTime", now());
        o.addProperty("createTime", now());
        s.insert("submissions", o);
        JsonObject seed = new JsonObject();
        seed.addProperty("infoId", str(o, "id"));
        seed.addProperty("infoType", 2);
        seed.addProperty("receiverDeptId", str(report, "submissionDeptId"));
        seed.addProperty("receiverUid", str(report, "editorUid"));
        seed.addProperty("seedSubmissionStatus", "0");
        s.insert("submissionSeeds", seed);
        return null;
    }

    // ---- approval ----

    private JsonObject pendingApproval(String infoId, String approveUid) {
        for (JsonObject a : s.table("submissionApprovals")) {
            if (infoId.equals(str(a, "infoId")) && "1".equals(str(a, "approveStatus"))
                    && (approveUid == null || approveUid.equals(str(a, "approveUid")))) {
                return a;
            }
        }
        return null;
    }

    /** The approvals given to me, by approveStatus (1 pending, 3 agreed, 2 returned; empty = all). */
    private Object approvals(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String keyword = r.param("keyword");
        for (JsonObject a : s.table("submissionApprovals")) {
            JsonObject info = s.find("submissions", str(a, "infoId"));
            if (info != null && r.userId.equals(str(a, "approveUid"))
                    && matches(r.param("approveStatus"), str(a, "approveStatus"))
                    && matches(r.param("categoryId"), str(info, "categoryId"))
                    && matches(r.param("urgencyId"), str(info, "urgencyId"))
                    && between(str(info, "sendTime"), r.param("sendStartTime"), r.param("sendEndTime"))
                    && (empty(keyword) || String.valueOf(str(info, "title")).contains(keyword))) {
                JsonObject o = listItem(s, info, r.userId);
                o.addProperty("approveId", str(a, "id"));
                o.addProperty("approveStatus", str(a, "approveStatus"));
                o.addProperty("approveTime", str(a, "approveTime"));
                o.addProperty("approveOpinion", str(a, "approveOpinion"));
                rows.add(o);
            }
        }
        return OaServer.page(newestFirst(rows, "sendTime"), r);
    }

    /** Approves a report (→ 3, or 4 when it needs no signing) or returns it with a reason (→ 2). */
    private Object approve(Req r) {
        JsonObject row = row("submissions", r.require("infoId"));
        JsonObject a = pendingApproval(str(row, "id"), r.userId);
        if (a == null || !"1".equals(str(row, "status"))) {
            throw new Fail("当前状态不能审批");
        }
        String decision = r.require("approveStatus");
        String opinion = r.param("approveOpinion");
        if ("2".equals(decision) && (opinion == null || opinion.trim().isEmpty())) {
            throw new Fail("请输入退回原因");
        }
        a.addProperty("approveStatus", decision);
        a.addProperty("approveOpinion", opinion);
        a.addProperty("remindFlag", r.param("remindFlag"));
        a.add("remindTypes", r.body.get("remindTypes"));
        a.addProperty("approveTime", now());
        if ("2".equals(decision)) {
            row.addProperty("approveOpinion", opinion);
            setStatus(s, row, "2", r.userId, opinion);
        } else {
            setStatus(s, row, "1".equals(str(row, "signInFlag")) ? "3" : "4", r.userId, opinion);
        }
        return null;
    }

}
