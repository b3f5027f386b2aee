package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): solicitations (约稿, infoType 1) and
 * continuation requests (续报, infoType 2). Both are rows of the submissions table asked by one unit
 * (submissionDeptId) of other units; each asked unit has a seed (submissionSeeds) that its report
 * answers (a report row with that seedId), that its members open (respondTime) and that the asking
 * unit urges (submissionReminds). What a unit has done is read off those rows. The shared endpoints
 * of SubmissionApi call in here through its hooks.
 */
final class ContractApi {
    /** Report statuses in which the asked unit has reported (under approval or delivered). */
    private static final List<String> REPORTED = Arrays.asList("1", "3", "4", "5");
    private static final List<String> SENT = Arrays.asList("10", "11", "12");

    private final OaServer s;

    private ContractApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        ContractApi api = new ContractApi(s);
        SubmissionApi.hook(s, "list/1", api::solicitations);
        SubmissionApi.hook(s, "list/2", api::continuations);
        SubmissionApi.hook(s, "getInfoById/1", api::solicitation);
        SubmissionApi.hook(s, "getInfoById/2", api::continuation);
        SubmissionApi.hook(s, "updateInfoById/1", api::finish);
        SubmissionApi.hook(s, "delete/1", api::delete);
        SubmissionApi.hook(s, "delete/2", api::delete);
        s.route("GET", "api/biz/submission/close/{seedId}", false, api::close);
        s.route("POST", "api/biz/submission/invite/execution/list", false, api::execution);
        s.route("POST", "api/biz/submission/invite/execution/{infoId}", false, api::executionCount);
        s.route("POST", "api/biz/submission/invite/notSubmittedList", false, api::notSubmitted);
        s.route("POST", "api/biz/submission/invite/submittedList", false, api::submitted);
        s.route("GET", "api/biz/submission/remind/list", false, api::reminds);
        s.route("POST", "api/biz/submission/remind/send", false, api::remind);
        s.route("POST", "api/biz/submission/remind/sendAll", false, api::remindAll);
    }

    // ---- rows and what was done ----

    private JsonObject item(String id, int infoType) {
        JsonObject row = s.find("submissions", id);
        if (row == null || row.get("infoType").getAsInt() != infoType) {
            throw new Fail("信息不存在");
        }
        return row;
    }

    /** The item of this id, or of the seed of this id. */
    private JsonObject itemOrSeedItem(String id, int infoType) {
        JsonObject seed = s.find("submissionSeeds", id);
        return item(seed == null ? id : str(seed, "infoId"), infoType);
    }

    /** The item if the user belongs to the unit that asks; only that unit manages it. */
    private JsonObject mine(JsonObject row, Req r) {
        if (!String.valueOf(str(row, "submissionDeptId")).equals(SubmissionApi.deptOf(s, r.userId))) {
            throw new Fail("无权操作该信息");
        }
        return row;
    }

    private List<JsonObject> seeds(String infoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject seed : s.table("submissionSeeds")) {
            if (infoId.equals(str(seed, "infoId"))) {
                list.add(seed);
            }
        }
        return list;
    }

    /** The newest report answering the seed, or null. */
    private JsonObject answer(JsonObject seed) {
        JsonObject found = null;
        for (JsonObject o : s.table("submissions")) {
            if (o.get("infoType").getAsInt() == 0 && str(seed, "id").equals(str(o, "seedId"))
                    && (found == null || String.valueOf(str(o, "createTime")).compareTo(String.valueOf(str(found, "createTime"))) > 0)) {
                found = o;
            }
        }
        return found;
    }

    private boolean reported(JsonObject seed) {
        JsonObject a = answer(seed);
        return a != null && REPORTED.contains(str(a, "status"));
    }

    /** 0 not responded, 1 responded without a report, 2 reported. */
    private int executionFlag(JsonObject seed) {
        return reported(seed) ? 2 : str(seed, "respondTime") != null ? 1 : 0;
    }

    /** Whether the asked unit is done with the seed: it reported, or the item is no longer open. */
    private boolean done(JsonObject row, JsonObject seed) {
        return !"10".equals(str(row, "status")) || reported(seed);
    }

    private List<JsonObject> reminds(String seedId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table("submissionReminds")) {
            if (seedId.equals(str(o, "seedId"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The seed of the user's unit on this item, or null. */
    private JsonObject seedOf(JsonObject row, String userId) {
        String dept = SubmissionApi.deptOf(s, userId);
        for (JsonObject seed : seeds(str(row, "id"))) {
            if (String.valueOf(dept).equals(str(seed, "receiverDeptId"))) {
                return seed;
            }
        }
        return null;
    }

    /** A member of the asked unit opened the item: the unit has responded (and read it). */
    private void respond(JsonObject seed, String userId) {
        if (seed != null && str(seed, "respondTime") == null) {
            seed.addProperty("respondTime", SubmissionApi.now());
            seed.addProperty("respondUid", userId);
        }
    }

    /** 1 normal, 2 warning (deadline within a day), 3 overdue; 0 when no longer open. */
    private static int taskStatus(JsonObject row) {
        String deadline = str(row, "expirationDate");
        if (!"10".equals(str(row, "status")) || deadline == null) {
            return 0;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (deadline.compareTo(f.format(new Date())) < 0) {
            return 3;
        }
        return deadline.compareTo(f.format(new Date(System.currentTimeMillis() + 86_400_000L))) < 0 ? 2 : 1;
    }

    private int reportedCount(JsonObject row) {
        int n = 0;
        for (JsonObject seed : seeds(str(row, "id"))) {
            n += reported(seed) ? 1 : 0;
        }
        return n;
    }

    private String deptName(String id) {
        return str(s.find("orgs", id), "label");
    }

    private String userName(String id) {
        return str(s.find("users", id), "realName");
    }

    /** The users of a unit (any of their departments). */
    private List<JsonObject> members(String deptId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : s.table("users")) {
            for (JsonElement e : u.getAsJsonArray("deptDuties")) {
                if (deptId.equals(str(e.getAsJsonObject(), "deptId"))) {
                    list.add(u);
                    break;
                }
            }
        }
        return list;
    }

    // ---- query helpers ----

    private static JsonObject dto(Req r, String name) {
        JsonElement e = r.body.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static boolean between(String time, String from, String to) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0);
    }

    private static boolean has(String keyWord, String... texts) {
        if (empty(keyWord)) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "createTime"))).reversed());
        return rows;
    }

    // ---- solicitations ----

    /** A solicitation as the lists and details read it (SubmissionListBean.ListDTO, SubmissionInfoBean). */
    private JsonObject view(JsonObject row, String userId) {
        JsonObject o = SubmissionApi.listItem(s, row, userId);
        JsonObject contact = s.find("users", str(row, "contactUid"));
        o.addProperty("contactName", str(contact, "realName"));
        o.addProperty("contactPhone", str(contact, "mobilePhone"));
        o.addProperty("submittedDeptNum", String.valueOf(reportedCount(row)));
        o.addProperty("taskStatus", taskStatus(row));
        return o;
    }

    /** The view with what the user's unit (the seed's) has done on it. */
    private JsonObject seedView(JsonObject row, JsonObject seed, String userId) {
        JsonObject o = view(row, userId);
        JsonObject a = answer(seed);
        o.addProperty("seedId", str(seed, "id"));
        o.addProperty("seedSubmissionStatus", done(row, seed) ? "1" : "0");
        o.addProperty("submissionInfoId", str(a, "id"));
        o.addProperty("submissionInfoStatus", a != null ? str(a, "status") : "10".equals(str(row, "status")) ? "0" : null);
        o.addProperty("remindFlag", reminds(str(seed, "id")).isEmpty() ? "0" : "1");
        o.addProperty("receiverDeptId", str(seed, "receiverDeptId"));
        o.addProperty("receiverDeptName", deptName(str(seed, "receiverDeptId")));
        return o;
    }

    /**
     * 约稿管理: my unit's solicitations by status; 约稿任务 (seedSubmissionStatus given): those asked of
     * my unit, "0" still to report, "1" done.
     */
    private Object solicitations(Req r) {
        JsonObject q = dto(r, "inviteSubmissionQueryDTO");
        String myDept = SubmissionApi.deptOf(s, r.userId);
        String done = str(q, "seedSubmissionStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.table("submissions")) {
            if (row.get("infoType").getAsInt() != 1
                    || !empty(str(q, "urgencyId")) && !str(q, "urgencyId").equals(str(row, "urgencyId"))
                    || !between(str(row, "startDate"), str(q, "startTimeBegin"), str(q, "startTimeEnd"))
                    || !between(str(row, "expirationDate"), str(q, "expirationStartDate"), str(q, "expirationEndDate"))) {
                continue;
            }
            if (done == null) {
                String dept = empty(str(q, "submissionDeptId")) ? myDept : str(q, "submissionDeptId");
                JsonObject o = view(row, r.userId);
                if (dept.equals(str(row, "submissionDeptId")) && (empty(str(q, "status")) || str(q, "status").equals(str(row, "status")))
                        && has(str(q, "keyWord"), str(row, "title"), str(o, "editorName"))) {
                    rows.add(o);
                }
            } else {
                JsonObject seed = seedOf(row, r.userId);
                if (seed != null && SENT.contains(str(row, "status")) && done.equals(done(row, seed) ? "1" : "0")) {
                    JsonObject o = seedView(row, seed, r.userId);
                    if (has(str(q, "keyWord"), str(row, "title"), str(o, "submissionDeptName"))) {
                        rows.add(o);
                    }
                }
            }
        }
        return OaServer.page(newestFirst(rows), r);
    }

    /** A solicitation by its id (the asking side) or by a seed id (the asked unit, which so responds). */
    private Object solicitation(Req r) {
        String id = r.require("id");
        JsonObject seed = s.find("submissionSeeds", id);
        if (seed == null) {
            return view(item(id, 1), r.userId);
        }
        JsonObject row = item(str(seed, "infoId"), 1);
        if (String.valueOf(SubmissionApi.deptOf(s, r.userId)).equals(str(seed, "receiverDeptId"))) {
            respond(seed, r.userId);
        }
        return seedView(row, seed, r.userId);
    }

    /** Completes (11) or terminates (12) an open solicitation. */
    private Object finish(Req r) {
        JsonObject row = mine(item(r.require("info_id"), 1), r);
        String to = r.require("status");
        if (!"10".equals(str(row, "status")) || !"11".equals(to) && !"12".equals(to)) {
            throw new Fail("当前状态不能执行该操作");
        }
        SubmissionApi.setStatus(s, row, to, r.userId, null);
        return null;
    }

    /** Deletes drafts and terminated items (a continuation by its seed id) with their seeds and urges. */
    private Object delete(Req r) {
        int infoType = r.intParam("infoType", 1);
        for (String id : r.require("ids").split(",")) {
            JsonObject row = mine(itemOrSeedItem(id, infoType), r);
            if (!"0".equals(str(row, "status")) && !"12".equals(str(row, "status"))) {
                throw new Fail("当前状态不能删除");
            }
            for (JsonObject seed : seeds(str(row, "id"))) {
                for (JsonObject remind : reminds(str(seed, "id"))) {
                    s.db.getAsJsonArray("submissionReminds").remove(remind);
                }
                s.db.getAsJsonArray("submissionSeeds").remove(seed);
            }
            s.db.getAsJsonArray("submissions").remove(row);
        }
        return null;
    }

    // ---- a solicitation's progress ----

    private Object executionCount(Req r) {
        JsonObject row = item(r.vars.get("infoId"), 1);
        int[] flags = new int[3];
        for (JsonObject seed : seeds(str(row, "id"))) {
            flags[executionFlag(seed)]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("allDeptNum", flags[0] + flags[1] + flags[2]);
        o.addProperty("noRespondNum", flags[0]);
        o.addProperty("notSubmittedNum", flags[1]);
        o.addProperty("submittedNum", flags[2]);
        return o;
    }

    /** The asked units, queryType 0 all, 1 not responded, 2 responded without a report, 3 reported. */
    private Object execution(Req r) {
        JsonObject row = item(r.require("infoId"), 1);
        int queryType = r.intParam("queryType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seed : seeds(str(row, "id"))) {
            int flag = executionFlag(seed);
            if (queryType == 0 || queryType == flag + 1) {
                JsonObject o = seedRow(row, seed);
                List<String> names = new ArrayList<>();
                for (JsonObject u : members(str(seed, "receiverDeptId"))) {
                    names.add(str(u, "realName"));
                }
                o.addProperty("receivers", String.join("、", names));
                o.addProperty("executionFlag", flag);
                o.addProperty("infoType", 1);
                o.addProperty("status", Integer.parseInt(str(row, "status")));
                o.addProperty("expirationDate", str(row, "expirationDate"));
                rows.add(o);
            }
        }
        return OaServer.page(rows, r);
    }

    private JsonObject seedRow(JsonObject row, JsonObject seed) {
        JsonObject o = new JsonObject();
        o.addProperty("seedId", str(seed, "id"));
        o.addProperty("infoId", str(row, "id"));
        o.addProperty("receiverDeptId", str(seed, "receiverDeptId"));
        o.addProperty("receiverDeptName", deptName(str(seed, "receiverDeptId")));
        o.addProperty("submissionDeptId", str(row, "submissionDeptId"));
        o.addProperty("submissionDeptName", deptName(str(row, "submissionDeptId")));
        return o;
    }

    /** The asked units that have not reported yet, with who responded and the unit's members. */
    private Object notSubmitted(Req r) {
        JsonObject row = item(r.require("infoId"), 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seed : seeds(str(row, "id"))) {
            if (!reported(seed)) {
                JsonObject o = seedRow(row, seed);
                JsonObject responder = s.find("users", str(seed, "respondUid"));
                o.addProperty("respondTime", str(seed, "respondTime"));
                o.addProperty("respondUserId", str(responder, "id"));
                o.addProperty("respondUser", str(responder, "realName"));
                o.addProperty("respondUserPhone", str(responder, "mobilePhone"));
                JsonArray submitters = new JsonArray();
                for (JsonObject u : members(str(seed, "receiverDeptId"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("submitterUid", str(u, "id"));
                    m.addProperty("submitterName", str(u, "realName"));
                    m.addProperty("submitterPhone", str(u, "mobilePhone"));
                    m.addProperty("headIcon", str(u, "headIcon"));
                    m.addProperty("readFlag", str(u, "id").equals(str(seed, "respondUid")) ? 1 : 0);
                    m.addProperty("submissionDeptId", str(seed, "receiverDeptId"));
                    submitters.add(m);
                }
                o.add("submitterVOS", submitters);
                rows.add(o);
            }
        }
        return OaServer.page(rows, r);
    }

    /** The reports the asked units sent for it, as the pool lists them. */
    private Object submitted(Req r) {
        JsonObject row = item(r.require("infoId"), 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seed : seeds(str(row, "id"))) {
            if (reported(seed)) {
                rows.add(SubmissionApi.listItem(s, answer(seed), r.userId));
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "sendTime"))).reversed());
        return OaServer.page(rows, r);
    }

    // ---- continuations ----

    /** A continuation for one asked unit (ContinuationTaskBean.ListBean, ContinuationDetailBean). */
    private JsonObject continuationView(JsonObject row, JsonObject seed) {
        JsonObject a = answer(seed);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(row, "id"));
        o.addProperty("seedId", str(seed, "id"));
        // the report of the continuation: its answer once written, else the report asked about
        o.addProperty("infoId", a != null ? str(a, "id") : str(row, "parentId"));
        o.addProperty("type", String.valueOf(row.get("parentType")));
        o.addProperty("title", str(row, "title"));
        o.addProperty("content", str(row, "content"));
        o.addProperty("urgencyValue", str(s.find("submissionUrgencies", str(row, "urgencyId")), "fullName"));
        o.addProperty("colour", str(s.find("submissionUrgencies", str(row, "urgencyId")), "colour"));
        o.addProperty("submissionDeptName", deptName(str(row, "submissionDeptId")));
        o.addProperty("submissionUserName", userName(str(row, "editorUid")));
        o.addProperty("receiverDeptName", deptName(str(seed, "receiverDeptId")));
        o.addProperty("submissionTime", str(row, "startDate"));
        o.addProperty("expirationDate", str(row, "expirationDate"));
        o.addProperty("taskStatus", taskStatus(row));
        o.addProperty("readFlag", str(seed, "respondTime") == null ? "0" : "1");
        o.addProperty("remindFlag", reminds(str(seed, "id")).isEmpty() ? "0" : "1");
        o.addProperty("seedSubmissionStatus", done(row, seed) ? "1" : "0");
        o.addProperty("createTime", str(row, "createTime"));
        return o;
    }

    /**
     * entryModule 1 (续报任务): those asked of my unit, queryType 1 still to report, 2 done;
     * entryModule 2 (续报管理): those my unit asked, by status.
     */
    private Object continuations(Req r) {
        JsonObject q = dto(r, "submissionContinueQueryDTO");
        String myDept = String.valueOf(SubmissionApi.deptOf(s, r.userId));
        boolean asked = q.has("entryModule") && q.get("entryModule").getAsInt() == 1;
        int queryType = q.has("queryType") ? q.get("queryType").getAsInt() : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seed : s.table("submissionSeeds")) {
            JsonObject row = s.find("submissions", str(seed, "infoId"));
            if (row == null || row.get("infoType").getAsInt() != 2
                    || !empty(str(q, "urgencyId")) && !str(q, "urgencyId").equals(str(row, "urgencyId"))
                    || !between(str(row, "startDate"), str(q, "startBeginDate"), str(q, "startEndDate"))
                    || !between(str(row, "expirationDate"), str(q, "endBeginDate"), str(q, "endEndDate"))) {
                continue;
            }
            boolean wanted = asked
                    ? myDept.equals(str(seed, "receiverDeptId")) && SENT.contains(str(row, "status")) && done(row, seed) == (queryType == 2)
                    : myDept.equals(str(row, "submissionDeptId")) && (empty(str(q, "status")) || str(q, "status").equals(str(row, "status")));
            JsonObject o = continuationView(row, seed);
            if (wanted && has(str(q, "keyWord"), str(row, "title"), str(o, asked ? "submissionDeptName" : "receiverDeptName"))) {
                rows.add(o);
            }
        }
        return OaServer.page(newestFirst(rows), r);
    }

    /** A continuation for the asked unit by its id (or a seed id); the unit so responds. */
    private Object continuation(Req r) {
        String id = r.require("id");
        JsonObject seed = s.find("submissionSeeds", id);
        JsonObject row = item(seed == null ? id : str(seed, "infoId"), 2);
        if (seed == null) {
            seed = seedOf(row, r.userId);
            if (seed == null && !seeds(id).isEmpty()) {
                seed = seeds(id).get(0);
            }
        }
        if (seed == null) {
            throw new Fail("信息不存在");
        }
        if (String.valueOf(SubmissionApi.deptOf(s, r.userId)).equals(str(seed, "receiverDeptId"))) {
            respond(seed, r.userId);
        }
        return continuationView(row, seed);
    }

    /** Terminates an open continuation. */
    private Object close(Req r) {
        JsonObject row = mine(itemOrSeedItem(r.vars.get("seedId"), 2), r);
        if (!"10".equals(str(row, "status"))) {
            throw new Fail("当前状态不能终止");
        }
        SubmissionApi.setStatus(s, row, "12", r.userId, null);
        return null;
    }

    // ---- urges ----

    private Object reminds(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject remind : reminds(r.require("seedId"))) {
            JsonObject o = remind.deepCopy();
            JsonObject u = s.find("users", str(remind, "userId"));
            o.addProperty("createUname", str(u, "realName"));
            o.addProperty("headIcon", str(u, "headIcon"));
            rows.add(o);
        }
        return OaServer.page(newestFirst(rows), r);
    }

    /** Urges one asked unit of an open item (seedId; the app's infoType says which kind). */
    private Object remind(Req r) {
        JsonObject seed = s.find("submissionSeeds", r.require("seedId"));
        if (seed == null) {
            throw new Fail("信息不存在");
        }
        JsonObject row = mine(item(str(seed, "infoId"), r.intParam("infoType", 1)), r);
        addRemind(row, seed, content(r), r);
        return null;
    }

    /** Urges every asked unit of a solicitation that has not reported yet. */
    private Object remindAll(Req r) {
        JsonObject row = mine(item(r.require("infoId"), 1), r);
        String content = content(r);
        int n = 0;
        for (JsonObject seed : seeds(str(row, "id"))) {
            if (!reported(seed)) {
                addRemind(row, seed, content, r);
                n++;
            }
        }
        if (n == 0) {
            throw new Fail("没有待报送的单位");
        }
        return null;
    }

    private static String content(Req r) {
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Fail("请输入催报内容");
        }
        return content.trim();
    }

    private void addRemind(JsonObject row, JsonObject seed, String content, Req r) {
        if (!"10".equals(str(row, "status"))) {
            throw new Fail("当前状态不能催报");
        }
        JsonObject o = new JsonObject();
        o.addProperty("seedId", str(seed, "id"));
        o.addProperty("infoId", str(row, "id"));
        o.addProperty("infoType", row.get("infoType").getAsInt());
        o.addProperty("content", content);
        o.add("channelEnumList", r.body.get("channelEnumList"));
        o.addProperty("userId", r.userId);
        o.addProperty("createTime", SubmissionApi.now());
        s.insert("submissionReminds", o);
    }
}
