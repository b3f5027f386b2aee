package oaserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): the announcements. notices are listed pinned
 * (topStatus 1) first, then newest first, filtered by title; noticeTypes is the notice_type
 * dictionary (a notice's noticeType is the sortNum of its type); slideshows is the banner, whose
 * relative urls point at this server's H5 pages.
 */
final class NoticeApi {
    private final OaServer s;

    private NoticeApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        NoticeApi api = new NoticeApi(s);
        s.route("GET", "api/biz/app/notice/list", false, api::notices);
        s.route("GET", "api/base/dictionary/list/category/notice_type", false, r -> s.table("noticeTypes"));
        s.route("GET", "api/base/slideshow/listByIndex", false, api::banner);
    }

    private Object notices(Req r) {
        String title = r.param("title");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : s.table("notices")) {
            if (title == null || str(n, "title").contains(title)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject n) -> -n.get("topStatus").getAsInt())
                .thenComparing(n -> str(n, "createTime"), Comparator.reverseOrder()));
        return OaServer.page(list, r);
    }

    private Object banner(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : s.table("slideshows")) {
            JsonObject v = b.deepCopy();
            if (!str(b, "url").contains("://")) {
                v.addProperty("url", s.baseUrl() + str(b, "url"));
            }
            list.add(v);
        }
        list.sort(Comparator.comparingInt(b -> b.get("sortNum").getAsInt()));
        return list;
    }
}
