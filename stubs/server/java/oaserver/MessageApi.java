package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): the messages and the global search. messages
 * are each user's messages, grouped by messageDefines (the categories of the 消息 tab); a message
 * names what it opens (openFlag "2": appUrl is a native screen, otherwise an H5 path, with its
 * parameter). messageCustoms keep each user's pinned and deleted categories; flowTasks give the
 * 待办 / 阅知 counts. The global search looks through menus and flows, the user's messages, orgs,
 * groups and users.
 */
final class MessageApi {
    private final OaServer s;

    private MessageApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        MessageApi api = new MessageApi(s);
        s.route("GET", "api/message/app/workflow/total", false, api::flowTotals);
        s.route("GET", "api/message/app/list", false, api::categories);
        s.route("GET", "api/message/app/custom/handle/{type}/{id}", false, api::handle);
        s.route("GET", "api/message/app/read/{id}", false, api::read);
        s.route("POST", "api/message/app/messageDefine/list", false, api::messagesOf);
        s.route("GET", "api/message/detail/{id}", false, api::detail);
        s.route("POST", "api/message/app/globalSearch", false, api::search);
    }

    /** NewsTotalBean: the user's open 待办 and unread 阅知 tasks. */
    private Object flowTotals(Req r) {
        int pending = 0, reader = 0;
        for (JsonObject t : s.table("flowTasks")) {
            if (r.userId.equals(str(t, "userId")) && !t.get("done").getAsBoolean()) {
                if ("todo".equals(str(t, "kind"))) {
                    pending++;
                } else {
                    reader++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("pendingTotal", pending);
        o.addProperty("readerTotal", reader);
        return o;
    }

    /**
     * The categories the user has messages in and has not deleted, as NewsBean: the last message's
     * content and time, the unread count, isTop "0" for a pinned one (the app reads "0" as pinned);
     * pinned first, then newest first.
     */
    private Object categories(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject define : s.table("messageDefines")) {
            JsonObject custom = custom(r.userId, str(define, "id"), false);
            List<JsonObject> messages = messages(r.userId, str(define, "id"));
            if (messages.isEmpty() || custom != null && custom.get("deleted").getAsBoolean()) {
                continue;
            }
            int unread = 0;
            for (JsonObject m : messages) {
                unread += "0".equals(str(m, "readFlag")) ? 1 : 0;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(define, "id"));
            bean.addProperty("title", str(define, "fullName"));
            bean.addProperty("fullName", str(define, "fullName"));
            bean.addProperty("enCode", str(define, "enCode"));
            bean.addProperty("content", str(messages.get(0), "content"));
            bean.addProperty("createTime", str(messages.get(0), "createTime"));
            bean.addProperty("unReadTotal", String.valueOf(unread));
            bean.addProperty("isTop", custom != null && custom.get("top").getAsBoolean() ? "0" : "1");
            list.add(bean);
        }
        list.sort(Comparator.comparing((JsonObject b) -> str(b, "isTop"))
                .thenComparing(b -> str(b, "createTime"), Comparator.reverseOrder()));
        return list;
    }

    /** top / cancel / deleted for one category of the user. */
    private Object handle(Req r) {
        String type = r.vars.get("type");
        JsonObject custom = custom(r.userId, define(r.vars.get("id")), true);
        if ("top".equals(type) || "cancel".equals(type)) {
            custom.addProperty("top", "top".equals(type));
        } else if ("deleted".equals(type)) {
            custom.addProperty("deleted", true);
        } else {
            throw new Fail("不支持的操作：" + type);
        }
        return null;
    }

    /** Marks all the user's messages of a category read. */
    private Object read(Req r) {
        for (JsonObject m : messages(r.userId, define(r.vars.get("id")))) {
            m.addProperty("readFlag", "1");
        }
        return null;
    }

    /**
     * NewsRemindBean: the user's messages of messageDefineId, paged from the newest; each page
     * oldest first, as the app shows them like a chat (it puts older pages above).
     */
    private Object messagesOf(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages(r.userId, define(r.require("messageDefineId")))) {
            list.add(view(m));
        }
        JsonObject page = OaServer.page(list, r);
        page.add("list", reverse(page.getAsJsonArray("list")));
        return page;
    }

    private static JsonArray reverse(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            r.add(a.get(i));
        }
        return r;
    }

    /** NewsDetailBean of one of the user's messages, which is now read. */
    private Object detail(Req r) {
        JsonObject m = s.find("messages", r.vars.get("id"));
        if (m == null || !r.userId.equals(str(m, "userId"))) {
            throw new Fail("消息不存在");
        }
        m.addProperty("readFlag", "1");
        JsonObject o = new JsonObject();
        o.addProperty("appUrl", str(m, "appUrl"));
        o.addProperty("openFlag", str(m, "openFlag"));
        o.add("parameter", m.get("parameter"));
        return o;
    }

    private String define(String id) {
        if (s.find("messageDefines", id) == null) {
            throw new Fail("消息类型不存在");
        }
        return id;
    }

    /** The user's messages of a category, newest first. */
    private List<JsonObject> messages(String userId, String defineId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.table("messages")) {
            if (userId.equals(str(m, "userId")) && (defineId == null || defineId.equals(str(m, "defineId")))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        return list;
    }

    /** A message as the lists read it (NewsRemindBean.ListDTO, GlobalSearchBean). */
    private JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("userId");
        v.remove("parameter");
        v.addProperty("businessType", str(s.find("messageDefines", str(m, "defineId")), "enCode"));
        return v;
    }

    private JsonObject custom(String userId, String defineId, boolean create) {
        for (JsonObject c : s.table("messageCustoms")) {
            if (userId.equals(str(c, "userId")) && defineId.equals(str(c, "defineId"))) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        c.addProperty("defineId", defineId);
        c.addProperty("top", false);
        c.addProperty("deleted", false);
        return s.insert("messageCustoms", c);
    }

    // ---- global search ----

    /**
     * GlobalSearchRespBean for keywords: categoryIdentify 0 answers every module (and the modules
     * to search further in), 1 apps, 2 messages, 3 departments, 4 groups, 5 contacts; each paged.
     */
    private Object search(Req r) {
        String q = r.param("keywords");
        q = q == null ? "" : q.trim();
        int category = r.intParam("categoryIdentify", 0);
        JsonObject o = new JsonObject();
        if (category == 0 || category == 1) {
            o.add("applicationDetails", OaServer.page(apps(q), r));
        }
        if (category == 0 || category == 2) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : messages(r.userId, null)) {
                if (holds(m, "title", q) || holds(m, "content", q)) {
                    list.add(view(m));
                }
            }
            o.add("msgDetails", OaServer.page(list, r));
        }
        if (category == 0 || category == 3) {
            o.add("deptDetails", OaServer.page(named("orgs", q), r));
        }
        if (category == 0 || category == 4) {
            o.add("groupDetails", OaServer.page(named("groups", q), r));
        }
        if (category == 0 || category == 5) {
            o.add("addressBookDetails", OaServer.page(contacts(q), r));
        }
        if (category == 0 && !q.isEmpty()) {
            o.add("moreApplicationDetails", OaServer.page(s.table("searchModules"), r));
        }
        return o;
    }

    /** Native apps (appMenuType "2", or "1" for H5) and workflows (appMenuType "3") by name. */
    private List<JsonObject> apps(String q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject menu : s.table("menus")) {
            if (menu.get("type").getAsInt() == 0 && holds(menu, "label", q)) {
                JsonObject a = menu.deepCopy();
                a.addProperty("fullName", str(menu, "label"));
                a.addProperty("appMenuType", "2".equals(str(menu, "frameFlag")) ? "2" : "1");
                a.remove("type");
                list.add(a);
            }
        }
        for (JsonObject flow : s.table("flows")) {
            if (holds(flow, "fullName", q)) {
                JsonObject a = flow.deepCopy();
                a.addProperty("appMenuType", "3");
                list.add(a);
            }
        }
        return list;
    }

    private List<JsonObject> named(String table, String q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table(table)) {
            if (holds(o, "label", q)) {
                JsonObject v = new JsonObject();
                v.addProperty("id", str(o, "id"));
                v.addProperty("fullName", str(o, "label"));
                v.addProperty("name", str(o, "label"));
                list.add(v);
            }
        }
        return list;
    }

    private List<JsonObject> contacts(String q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : s.table("users")) {
            if (holds(u, "realName", q) || holds(u, "mobilePhone", q)) {
                JsonElement link = u.getAsJsonArray("deptDuties").get(0);
                JsonObject v = new JsonObject();
                v.addProperty("id", str(u, "id"));
                v.addProperty("realName", str(u, "realName"));
                v.addProperty("headIcon", str(u, "headIcon"));
                v.addProperty("mobilePhone", str(u, "mobilePhone"));
                v.addProperty("deptName", str(s.find("orgs", str(link.getAsJsonObject(), "deptId")), "label"));
                v.addProperty("dataType", "1");
                list.add(v);
            }
        }
        return list;
    }

    private static boolean holds(JsonObject o, String field, String q) {
        String v = str(o, field);
        return !q.isEmpty() && v != null && v.contains(q);
    }
}
