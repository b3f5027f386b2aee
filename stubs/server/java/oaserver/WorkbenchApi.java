package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): the workbench menu. The seed's menus are groups
 * (no parentId) and their applications; a native screen is type 0 with frameFlag "2", path the
 * class under the app's package and parameters the JSON of its extras. Each user's own apps (我的应用)
 * are the rows of menuUses in their order.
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
    }

    /** The user's apps in his order, as WorkBenchApplicationBean. */
    private Object myApps(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject use : uses(r.userId)) {
            JsonObject menu = s.find("menus", str(use, "menuId"));
            if (menu != null) {
                JsonObject app = menu.deepCopy();
                app.addProperty("fullName", str(menu, "label"));
                list.add(app);
            }
        }
        return list;
    }

    /** Every group with its applications, each marked commonUse if it is among the user's apps. */
    private Object allApps(Req r) {
        List<String> mine = new ArrayList<>();
        for (JsonObject use : uses(r.userId)) {
            mine.add(str(use, "menuId"));
        }
        return children(null, mine);
    }

    private JsonArray children(String parentId, List<String> mine) {
        JsonArray list = new JsonArray();
        for (JsonObject menu : s.table("menus")) {
            if (parentId == null ? str(menu, "parentId") == null : parentId.equals(str(menu, "parentId"))) {
                JsonObject item = menu.deepCopy();
                item.addProperty("commonUse", mine.contains(str(menu, "id")));
                item.add("children", children(str(menu, "id"), mine));
                list.add(item);
            }
        }
        return list;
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
