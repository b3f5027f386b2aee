package oaserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;
import static oaserver.OaServer.strings;

/**
 * Part of the OA server replacement (see OaServer): car requests. Each request of carForms keeps
 * its status (0 草稿, 1 审批中, 2 待出车, 3 已出车, 4 已还车, 5 已退回, 6 已取消), its applicant
 * (createUid), the approver it now waits for (approverId, while 审批中) and those who have handled
 * it (doneUserIds). The forms themselves are H5 pages of the workflow engine, whose car flow
 * (flowEngines, enCode CAR_DISPATCH) the app asks for before a new request.
 */
final class CarApi {
    private final OaServer s;

    private CarApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        CarApi api = new CarApi(s);
        s.route("POST", "api/biz/car/form/page", false, r -> api.page(r, f -> r.userId.equals(str(f, "createUid"))));
        s.route("POST", "api/biz/car/form/upcoming", false,
                r -> api.page(r, f -> "1".equals(str(f, "status")) && r.userId.equals(str(f, "approverId"))));
        s.route("POST", "api/biz/car/form/done", false, r -> api.page(r, f -> strings(f, "doneUserIds").contains(r.userId)));
        s.route("GET", "api/workflow/flowEngine/getLatestReleaseInfoByCode", false, api::latestRelease);
        s.route("DELETE", "api/workflow/recycle/item/{id}", false, api::deleteDraft);
    }

    /** The requests that pass, with the destination filter, newest first, by page. */
    private Object page(Req r, Predicate<JsonObject> which) {
        String destination = r.param("destination");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : s.table("carForms")) {
            if (which.test(f) && (destination == null || str(f, "destination").contains(destination))) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparing((JsonObject f) -> str(f, "createTime")).reversed());
        return OaServer.page(list, r);
    }

    /** The enabled release of the flow with this code that has the highest version. */
    private Object latestRelease(Req r) {
        String code = r.require("code");
        JsonObject latest = null;
        for (JsonObject e : s.table("flowEngines")) {
            if (code.equals(str(e, "enCode")) && e.get("enableFlag").getAsInt() == 1
                    && (latest == null || e.get("version").getAsInt() > latest.get("version").getAsInt())) {
                latest = e;
            }
        }
        if (latest == null) {
            throw new Fail("流程未发布");
        }
        return latest;
    }

    /** Deletes one of the caller's drafts, named by its businessId. */
    private Object deleteDraft(Req r) {
        for (JsonObject f : s.table("carForms")) {
            if (r.vars.get("id").equals(str(f, "businessId")) && r.userId.equals(str(f, "createUid"))) {
                if (!"0".equals(str(f, "status"))) {
                    throw new Fail("只能删除草稿");
                }
                s.db.getAsJsonArray("carForms").remove(f);
                return null;
            }
        }
        throw new Fail("事项不存在");
    }
}
