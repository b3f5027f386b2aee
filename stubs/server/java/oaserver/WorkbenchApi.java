/*
 * register binds each endpoint to a method over the menus, flows and menuUses tables, keyed by the
 * calling user. A user's apps are his menuUses rows sorted by sortNum. add appends a row numbered
 * one past the last sortNum, sort renumbers from 1 in the order sent, and delete scans from the
 * end and removes only the first match it finds. allApps walks the menu tree recursively from the
 * groups without parentId and attaches the flows whose categoryId equals a node's id. It marks
 * each node commonUse from a list of "type:id" keys built from the user's apps.
 */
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
 * Part of the OA server replacement (see OaServer): the workbench menu and the process centre. The
 * seed's menus are groups (no parentId) and their applications; a native screen is type 0 with
 * frameFlag "2", path the class under the app's package and parameters the JSON of its extras. The
 * children of the group 999999999 (流程中心) are workflow categories (type 1) whose workflows (type 2)
 * are the rows of flows. Each user's own apps (我的应用) are the rows of menuUses in their order: a
 * menu by its id, a workflow (type 2) by its enCode.
 */
final class WorkbenchApi {
    private final OaServer s;

    private WorkbenchApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        WorkbenchApi api = new WorkbenchApi(s);
        s.route("GET", "api/base/common-use-menu/list", false, api::myApps);
        s.route("GET", "api/base/common-use-menu/listAll", false, api::allApps);
        s.route("POST", "api/base/common-use-menu", false, api::add);
        s.route("POST", "api/base/common-use-menu/sort", false, api::sort);
        s.route("DELETE", "api/base/common-use-menu/delete", false, api::delete);
        s.route("GET", "api/workflow/flowCenter/listWorkFlow", false, api::flows);
    }

    /** The user's apps in his order, as WorkBenchApplicationBean. */
    private Object myApps(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject use : uses(r.userId)) {
            JsonObject app = target(str(use, "menuId"), type(use));
            if (app != null) {
                list.add(app);
            }
        }
        return list;
    }

    /** A menu (type 0) or workflow (type 2) as an app of 我的应用, or null if there is none. */
    private JsonObject target(String menuId, int type) {
        if (type == 2) {
            for (JsonObject flow : s.table("flows")) {
                if (menuId.equals(str(flow, "enCode"))) {
                    JsonObject app = flow.deepCopy();
                    app.addProperty("type", 2);
                    return app;
                }
            }
            return null;
        }
        JsonObject menu = s.find("menus", menuId);
        if (menu == null || str(menu, "parentId") == null) {
            return null;
        }
        JsonObject app = menu.deepCopy();
        app.addProperty("fullName", str(menu, "label"));
        return app;
    }

    /**
     * Every group with its applications, each marked commonUse if it is among the user's apps; with
     * queryStr, the applications and workflows whose name holds it, as one flat list.
     */
    private Object allApps(Req r) {
        List<String> mine = new ArrayList<>();
        for (JsonObject use : uses(r.userId)) {
            mine.add(type(use) + ":" + str(use, "menuId"));
        }
        String query = r.param("queryStr");
        if (query == null || query.isEmpty()) {
            return children(null, mine);
        }
        JsonArray list = new JsonArray();
        collect(children(null, mine), query, list);
        return list;
    }

    private void collect(JsonArray items, String query, JsonArray into) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int type = item.get("type").getAsInt();
            if ((type == 0 || type == 2) && str(item, "label").contains(query)) {
                into.add(item);
            }
            collect(item.getAsJsonArray("children"), query, into);
        }
    }

    private JsonArray children(String parentId, List<String> mine) {
        JsonArray list = new JsonArray();
        for (JsonObject menu : s.table("menus")) {
            if (parentId == null ? str(menu, "parentId") == null : parentId.equals(str(menu, "parentId"))) {
                JsonObject item = menu.deepCopy();
                item.addProperty("commonUse", mine.contains("0:" + str(menu, "id")));
                item.add("children", children(str(menu, "id"), mine));
                list.add(item);
            }
        }
        for (JsonObject flow : s.table("flows")) {
            if (str(flow, "categoryId").equals(parentId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(flow, "id"));
                item.addProperty("parentId", parentId);
                item.addProperty("label", str(flow, "fullName"));
                item.addProperty("enCode", str(flow, "enCode"));
                item.addProperty("icon", str(flow, "icon"));
                item.addProperty("type", 2);
                item.addProperty("commonUse", mine.contains("2:" + str(flow, "enCode")));
                item.add("children", new JsonArray());
                list.add(item);
            }
        }
        return list;
    }

    /** Adds a menu or workflow to the end of the user's apps. */
    private Object add(Req r) {
        String menuId = r.require("menuId");
        int type = r.intParam("type", 0);
        if (target(menuId, type) == null) {
            throw new Fail("应用不存在");
        }
        List<JsonObject> uses = uses(r.userId);
        for (JsonObject use : uses) {
            if (menuId.equals(str(use, "menuId")) && type(use) == type) {
                throw new Fail(type == 0 ? "该应用已被添加" : "该流程已被添加");
            }
        }
        JsonObject use = new JsonObject();
        use.addProperty("userId", r.userId);
        use.addProperty("menuId", menuId);
        use.addProperty("type", type);
        use.addProperty("sortNum", uses.isEmpty() ? 1 : uses.get(uses.size() - 1).get("sortNum").getAsInt() + 1);
        s.db.getAsJsonArray("menuUses").add(use);
        return null;
    }

    /** Numbers the user's apps in the order of menus [{menuId, type}]. */
    private Object sort(Req r) {
        List<JsonObject> uses = uses(r.userId);
        int n = 0;
        for (JsonElement e : r.body.getAsJsonArray("menus")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonObject use : uses) {
                if (str(use, "menuId").equals(str(m, "menuId")) && type(use) == m.get("type").getAsInt()) {
                    use.addProperty("sortNum", ++n);
                }
            }
        }
        return null;
    }

    private Object delete(Req r) {
        String menuId = r.require("menuId");
        int type = r.intParam("type", 0);
        JsonArray all = s.db.getAsJsonArray("menuUses");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject use = all.get(i).getAsJsonObject();
            if (r.userId.equals(str(use, "userId")) && menuId.equals(str(use, "menuId")) && type(use) == type) {
                all.remove(i);
                return null;
            }
        }
        throw new Fail("该应用不在我的应用中");
    }

    /** The workflows of a category (categoryId), those whose name holds fullName if given, paged. */
    private Object flows(Req r) {
        String categoryId = r.param("categoryId");
        String name = r.param("fullName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject flow : s.table("flows")) {
            if ((categoryId == null || categoryId.isEmpty() || categoryId.equals(str(flow, "categoryId")))
                    && (name == null || str(flow, "fullName").contains(name))) {
                list.add(flow);
            }
        }
        return OaServer.page(list, r);
    }

    private static int type(JsonObject use) {
        return use.has("type") ? use.get("type").getAsInt() : 0;
    }

    /** The user's rows of menuUses, by sortNum. */
    List<JsonObject> uses(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject use : s.table("menuUses")) {
            if (userId.equals(str(use, "userId"))) {
                list.add(use);
            }
        }
        list.sort(Comparator.comparingInt(u -> u.get("sortNum").getAsInt()));
        return list;
    }
}
