package oaserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): common phrases. Type 1 are the administrators'
 * phrases (seeded, the same for everyone, read only); type 2 are each user's own, which he adds and
 * deletes.
 */
final class PhraseApi {
    private final OaServer s;

    private PhraseApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        PhraseApi api = new PhraseApi(s);
        s.route("GET", "api/base/oftenuse/list", false, api::list);
        s.route("POST", "api/base/app/oftenuse/create", false, api::create);
        s.route("DELETE", "api/base/oftenuse/{id}", false, api::delete);
    }

    /** The phrases of the type (own ones only for type 2), newest first for sort 倒序. */
    private Object list(Req r) {
        String type = r.require("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.table("phrases")) {
            if (type.equals(str(p, "type")) && ("1".equals(type) || r.userId.equals(str(p, "createUid")))) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing(p -> str(p, "createTime")));
        if ("倒序".equals(r.param("sort"))) {
            Collections.reverse(list);
        }
        return OaServer.page(list, r);
    }

    private Object create(Req r) {
        String text = r.param("oftenUse") == null ? "" : r.param("oftenUse").trim();
        if (text.isEmpty()) {
            throw new Fail("请输入常用语");
        }
        if (text.length() > 50) {
            throw new Fail("常用语不能超过50个字");
        }
        if (!"2".equals(r.param("type"))) {
            throw new Fail("只能新增个人常用语");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        JsonObject p = new JsonObject();
        p.addProperty("oftenUse", text);
        p.addProperty("type", "2");
        p.addProperty("createUid", r.userId);
        p.addProperty("createUserName", str(s.find("users", r.userId), "realName"));
        p.addProperty("createTime", now);
        p.addProperty("updateTime", now);
        p.addProperty("deleteFlag", "0");
        s.insert("phrases", p);
        return null;
    }

    /** Deletes one of the caller's own phrases. */
    private Object delete(Req r) {
        JsonObject p = s.find("phrases", r.vars.get("id"));
        if (p == null || !"2".equals(str(p, "type")) || !r.userId.equals(str(p, "createUid"))) {
            throw new Fail("常用语不存在");
        }
        s.db.getAsJsonArray("phrases").remove(p);
        return null;
    }
}
