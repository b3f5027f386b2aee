package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Part;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): the office cloud disk. Two disks live in the
 * table "disk" as trees of folders (fileType 1) and files (fileType 2): the team disk (folderFlag 1,
 * root "team") and each user's own disk (folderFlag 2, root "mine-&lt;userId&gt;", made on first use).
 * Roots have parentId "0". Team items carry an owner and grants ("diskGrants": scopeType 1 user,
 * 2 department, 3 post, 4 duty, 5 role, 6 group; permissionFlag 1 manage, 2 edit, 3 view and
 * download, 4 view only); a user's level on an item is 1 if he owns it or a folder above it, else
 * the best grant on it or above it that reaches him. "diskHistory" keeps what storage/read logged;
 * "diskConfig" holds the upload limits and who may create folders at the team root. File bytes are
 * served under file/cloud/.
 */
final class DiskApi {
    private static final String TEAM_ROOT = "team";
    private final OaServer s;

    private DiskApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        DiskApi api = new DiskApi(s);
        for (JsonObject f : s.table("disk")) {
            if (f.has("text")) {
                s.fileBytes.put(str(f, "url"), f.remove("text").getAsString().getBytes(StandardCharsets.UTF_8));
                f.addProperty("fileSize", s.fileBytes.get(str(f, "url")).length);
            }
        }
        s.route("GET", "api/biz/public-file/permission/configInfo", false, r -> {
            JsonObject c = s.db.getAsJsonObject("diskConfig").deepCopy();
            c.remove("rootCreators");
            return c;
        });
        s.route("GET", "api/biz/app/storage/list/{flag}", false, r -> api.list(r, false));
        s.route("GET", "api/biz/app/storage/move/{flag}", false, r -> api.list(r, true));
        s.route("GET", "api/biz/app/storage/history", false, api::history);
        s.route("GET", "api/biz/cloud/storage/read", false, api::read);
        s.route("POST", "api/biz/cloud/storage/create", false, api::create);
        s.route("POST", "api/biz/cloud/storage/upload/file", false, api::upload);
        s.route("POST", "api/biz/cloud/storage/move/folder", false, r -> api.move(r, r.require("moveFolderId")));
        s.route("POST", "api/biz/cloud/storage/move/file", false, api::moveFiles);
        s.route("GET", "api/biz/cloud/permission/list", false, api::grants);
        s.route("POST", "api/biz/cloud/permission/create", false, api::grant);
        s.route("GET", "api/biz/cloud/permission/changeCreator", false, api::changeOwner);
        s.route("PUT", "api/biz/cloud/permission/{id}", false, api::changeGrant);
        s.route("DELETE", "api/biz/cloud/permission/{ids}", false, api::removeGrants);
        s.route("GET", "api/biz/cloud/storage/{id}", false, r -> api.detail(api.item(r.vars.get("id"), r.userId, 4)));
        s.route("PUT", "api/biz/cloud/storage/{id}", false, api::rename);
        s.route("DELETE", "api/biz/cloud/storage/{ids}", false, api::delete);
    }

    // ---- the trees and who may do what ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject root(String flag, String userId) {
        if ("1".equals(flag)) {
            return s.find("disk", TEAM_ROOT);
        }
        JsonObject mine = s.find("disk", "mine-" + userId);
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("id", "mine-" + userId);
            mine.addProperty("parentId", "0");
            mine.addProperty("disk", 2);
            mine.addProperty("fileType", 1);
            mine.addProperty("fileName", "我的云盘");
            mine.addProperty("ownerId", userId);
            mine.addProperty("createUserId", userId);
            mine.addProperty("createTime", now());
            s.insert("disk", mine);
        }
        return mine;
    }

    private static boolean isRoot(JsonObject o) {
        return "0".equals(str(o, "parentId"));
    }

    private List<JsonObject> children(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table("disk")) {
            if (id.equals(str(o, "parentId"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The item and everything below it. */
    private List<JsonObject> subtree(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        for (JsonObject c : children(str(o, "id"))) {
            list.addAll(subtree(c));
        }
        return list;
    }

    /** The user's level on the item: 1..4, or 5 if he has none. */
    int level(JsonObject o, String userId) {
        if (o.get("disk").getAsInt() == 2) {
            return userId.equals(str(o, "ownerId")) ? 1 : 5;
        }
        int best = 5;
        for (JsonObject n = o; n != null && !isRoot(n); n = s.find("disk", str(n, "parentId"))) {
            if (userId.equals(str(n, "ownerId"))) {
                return 1;
            }
            for (JsonObject g : grantsOn(str(n, "id"))) {
                if (reaches(g, s.find("users", userId))) {
                    best = Math.min(best, g.get("permissionFlag").getAsInt());
                }
            }
        }
        return best;
    }

    private List<JsonObject> grantsOn(String fileId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.table("diskGrants")) {
            if (fileId.equals(str(g, "fileId"))) {
                list.add(g);
            }
        }
        return list;
    }

    /** Whether a grant's object (user, or a unit of the user or above his) takes in this user. */
    private boolean reaches(JsonObject g, JsonObject u) {
        String object = str(g, "objectId");
        int scope = g.get("scopeType").getAsInt();
        if (scope == 1) {
            return object.equals(str(u, "id"));
        }
        String table = Arrays.asList("orgs", "posts", "duties", "roles", "groups").get(scope - 2);
        List<String> member = new ArrayList<>();
        if (scope == 2 || scope == 4) {
            for (JsonElement e : u.getAsJsonArray("deptDuties")) {
                member.add(str(e.getAsJsonObject(), scope == 2 ? "deptId" : "dutyId"));
            }
        } else {
            member.addAll(OaServer.strings(u, table.substring(0, table.length() - 1) + "Ids"));
        }
        for (String id : member) {
            for (JsonObject n = s.find(table, id); n != null; n = s.find(table, str(n, "parentId"))) {
                if (object.equals(str(n, "id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The item if the user has at least this level on it (a root: if it is his disk's root). */
    private JsonObject item(String id, String userId, int needed) {
        JsonObject o = s.find("disk", id, "文件或文件夹不存在");
        if (isRoot(o) ? !(TEAM_ROOT.equals(id) || userId.equals(str(o, "ownerId"))) : level(o, userId) > needed) {
            throw new Fail("您没有该操作的权限");
        }
        return o;
    }

    /** Whether the user may put things into this folder (the root: folders only, with createFlag). */
    private void checkCreate(JsonObject folder, String userId) {
        if (isRoot(folder) ? createFlag(folder, userId) != 1 : level(folder, userId) > 2) {
            throw new Fail(isRoot(folder) ? "您没有在根目录创建文件夹的权限" : "您没有创建文件夹的权限");
        }
    }

    private int createFlag(JsonObject rootOrItem, String userId) {
        if (rootOrItem.get("disk").getAsInt() == 2) {
            return 1;
        }
        return OaServer.strings(s.db.getAsJsonObject("diskConfig"), "rootCreators").contains(userId) ? 1 : 0;
    }

    private String userName(String id) {
        return str(s.find("users", id), "realName");
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        return bytes < 1024 * 1024 ? String.format("%.2fKB", bytes / 1024.0) : String.format("%.2fMB", bytes / 1048576.0);
    }

    private long bytes(JsonObject o) {
        long sum = 0;
        for (JsonObject n : subtree(o)) {
            sum += n.has("fileSize") ? n.get("fileSize").getAsLong() : 0;
        }
        return sum;
    }

    /** The file's FileBean as the attr text the app parses. */
    private static String attr(JsonObject o) {
        JsonObject a = new JsonObject();
        a.addProperty("name", str(o, "fileName") + "." + str(o, "fileSuffix"));
        a.addProperty("url", str(o, "url"));
        a.addProperty("fileSuffix", str(o, "fileSuffix"));
        a.addProperty("fileSize", str(o, "fileSize"));
        a.addProperty("uploadTime", str(o, "createTime"));
        return OaServer.GSON.toJson(a);
    }

    /** An item as a row of the lists (TeamOrMyFileBean.ChildrenBean). */
    private JsonObject row(JsonObject o, String userId) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(o, "id"));
        v.addProperty("parentId", str(o, "parentId"));
        v.addProperty("fileName", str(o, "fileName"));
        v.addProperty("fileType", o.get("fileType").getAsInt());
        v.addProperty("fileSuffix", str(o, "fileSuffix"));
        v.addProperty("fileSize", size(bytes(o)));
        v.addProperty("permissionFlag", level(o, userId));
        if (o.get("fileType").getAsInt() == 2) {
            v.addProperty("attr", attr(o));
        }
        v.addProperty("createRealName", userName(str(o, "ownerId")));
        v.addProperty("createTime", str(o, "createTime"));
        v.addProperty("updateTime", str(o, "updateTime"));
        return v;
    }

    // ---- browsing ----

    /**
     * One folder (id, or the disk's root) as TeamOrMyFileBean: its own flags and a page of what
     * the user may see in it, folders first. With content: everything below it whose name holds
     * it. For the move screen: folders only, without the item being moved and what is under it.
     */
    private Object list(Req r, boolean forMove) {
        String flag = r.vars.get("flag");
        JsonObject folder = r.param("id") == null ? root(flag, r.userId) : item(r.require("id"), r.userId, 4);
        if (!flag.equals(folder.get("disk").getAsString())) {
            throw new Fail("文件夹不存在");
        }
        String content = r.param("content");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> moved = forMove && s.find("disk", r.param("moveId")) != null
                ? subtree(s.find("disk", r.param("moveId"))) : new ArrayList<>();
        List<JsonObject> candidates = content == null || content.isEmpty() ? children(str(folder, "id")) : subtree(folder);
        for (JsonObject o : candidates) {
            if (o != folder && level(o, r.userId) < 5 && !moved.contains(o)
                    && (!forMove || o.get("fileType").getAsInt() == 1)
                    && (content == null || str(o, "fileName").contains(content))) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> o.get("fileType").getAsInt()).thenComparing(o -> str(o, "fileName")));
        JsonArray rows = new JsonArray();
        for (JsonObject o : found) {
            rows.add(row(o, r.userId));
        }
        JsonObject page = OaServer.page(toList(rows), r);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(folder, "id"));
        bean.addProperty("parentId", str(folder, "parentId"));
        bean.addProperty("fileName", str(folder, "fileName"));
        bean.addProperty("createFlag", createFlag(folder, r.userId));
        bean.addProperty("permissionFlag", isRoot(folder) ? 0 : level(folder, r.userId));
        bean.addProperty("total", found.size());
        bean.add("list", page.get("list"));
        return bean;
    }

    private static List<JsonElement> toList(JsonArray a) {
        List<JsonElement> list = new ArrayList<>();
        a.forEach(list::add);
        return list;
    }

    /** FileDetailBean of a file or folder. */
    private Object detail(JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("fileName", str(o, "fileName"));
        v.addProperty("fileType", o.get("fileType").getAsInt());
        if (o.get("fileType").getAsInt() == 2) {
            v.addProperty("attr", attr(o));
        }
        v.addProperty("fileSize", size(bytes(o)));
        JsonObject creator = s.find("users", str(o, "createUserId"));
        JsonObject dept = creator == null ? null : s.find("orgs", str(creator.getAsJsonArray("deptDuties").get(0).getAsJsonObject(), "deptId"));
        v.addProperty("orgName", str(dept, "label"));
        v.addProperty("ownerName", userName(str(o, "ownerId")));
        v.addProperty("createRealName", userName(str(o, "createUserId")));
        v.addProperty("createTime", str(o, "createTime"));
        v.addProperty("updateRealName", userName(str(o, "updateUserId")));
        v.addProperty("updateTime", str(o, "updateTime"));
        v.addProperty("readNum", String.valueOf(o.has("readNum") ? o.get("readNum").getAsInt() : 0));
        v.addProperty("downloadNum", String.valueOf(o.has("downloadNum") ? o.get("downloadNum").getAsInt() : 0));
        return v;
    }

    /** Logs a view (type 1) or a download (type 2, not for view-only users) and counts it. */
    private Object read(Req r) {
        boolean download = "2".equals(r.require("type"));
        JsonObject o = item(r.require("id"), r.userId, download ? 3 : 4);
        String counter = download ? "downloadNum" : "readNum";
        o.addProperty(counter, (o.has(counter) ? o.get(counter).getAsInt() : 0) + 1);
        s.db.getAsJsonArray("diskHistory").remove(history(r.userId, str(o, "id")));
        JsonObject h = new JsonObject();
        h.addProperty("userId", r.userId);
        h.addProperty("fileId", str(o, "id"));
        h.addProperty("time", now());
        s.insert("diskHistory", h);
        return null;
    }

    private JsonObject history(String userId, String fileId) {
        for (JsonObject h : s.table("diskHistory")) {
            if (userId.equals(str(h, "userId")) && fileId.equals(str(h, "fileId"))) {
                return h;
            }
        }
        return null;
    }

    /** The user's viewed files still there and his to see, last viewed first; keyWord filters names. */
    private Object history(Req r) {
        String keyWord = r.param("keyWord");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = s.table("diskHistory");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject h = all.get(i);
            JsonObject o = s.find("disk", str(h, "fileId"));
            if (!r.userId.equals(str(h, "userId")) || o == null || level(o, r.userId) == 5
                    || (keyWord != null && !(str(o, "fileName") + "." + str(o, "fileSuffix")).contains(keyWord))) {
                continue;
            }
            JsonObject parent = s.find("disk", str(o, "parentId"));
            List<String> path = new ArrayList<>();
            for (JsonObject n = parent; n != null; n = s.find("disk", str(n, "parentId"))) {
                path.add(0, str(n, "fileName"));
            }
            JsonObject v = row(o, r.userId);
            v.addProperty("folderName", str(parent, "fileName"));
            v.addProperty("folderDirectory", String.join("/", path));
            v.addProperty("folderFlag", o.get("disk").getAsInt());
            v.addProperty("createTime", str(h, "time"));
            rows.add(v);
        }
        return OaServer.page(rows, r);
    }

    // ---- changing the trees ----

    private JsonObject newItem(JsonObject parent, String userId, int fileType, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("parentId", str(parent, "id"));
        o.addProperty("disk", parent.get("disk").getAsInt());
        o.addProperty("fileType", fileType);
        o.addProperty("fileName", name);
        o.addProperty("ownerId", userId);
        o.addProperty("createUserId", userId);
        o.addProperty("createTime", now());
        return o;
    }

    private void checkName(JsonObject parent, String name, int fileType, String exceptId) {
        if (name.trim().isEmpty()) {
            throw new Fail("名称不能为空");
        }
        if (name.length() > (fileType == 1 ? 50 : 80)) {
            throw new Fail(fileType == 1 ? "文件夹名称不能超过50个字符" : "文件名称不能超过80个字符");
        }
        for (JsonObject c : children(str(parent, "id"))) {
            if (c.get("fileType").getAsInt() == fileType && name.equals(str(c, "fileName")) && !str(c, "id").equals(exceptId)) {
                throw new Fail("该目录下已存在同名" + (fileType == 1 ? "文件夹" : "文件"));
            }
        }
    }

    private Object create(Req r) {
        JsonObject parent = item(r.require("parentId"), r.userId, 2);
        checkCreate(parent, r.userId);
        String name = r.require("fileName");
        checkName(parent, name, 1, null);
        s.insert("disk", newItem(parent, r.userId, 1, name));
        return null;
    }

    /** Stores each uploaded part as a file of the folder; answers the parts as FileBean. */
    private Object upload(Req r) {
        JsonObject folder = item(r.require("folderId"), r.userId, 2);
        if (isRoot(folder)) {
            throw new Fail("根目录只能创建文件夹");
        }
        checkCreate(folder, r.userId);
        JsonObject config = s.db.getAsJsonObject("diskConfig");
        long limit = config.get(folder.get("disk").getAsInt() == 1 ? "teamFileMaxUploadLimit" : "myFileMaxUploadLimit").getAsLong();
        JsonArray beans = new JsonArray();
        for (Part p : r.parts) {
            if (p.bytes.length > limit * 1048576) {
                throw new Fail("上传文件大小最多为" + limit + "MB");
            }
            int dot = p.fileName.lastIndexOf('.');
            JsonObject o = newItem(folder, r.userId, 2, dot < 0 ? p.fileName : p.fileName.substring(0, dot));
            o.addProperty("fileSuffix", dot < 0 ? "" : p.fileName.substring(dot + 1));
            o.addProperty("fileSize", p.bytes.length);
            s.insert("disk", o);
            o.addProperty("url", "cloud/" + str(o, "id") + (dot < 0 ? "" : p.fileName.substring(dot)));
            s.fileBytes.put(str(o, "url"), p.bytes);
            beans.add(OaServer.GSON.fromJson(attr(o), JsonObject.class));
        }
        if (beans.size() == 0) {
            throw new Fail("请选择上传的文件");
        }
        return beans;
    }

    private Object rename(Req r) {
        JsonObject o = item(r.vars.get("id"), r.userId, 2);
        String name = r.require("fileName");
        checkName(s.find("disk", str(o, "parentId")), name, o.get("fileType").getAsInt(), str(o, "id"));
        o.addProperty("fileName", name);
        o.addProperty("updateUserId", r.userId);
        o.addProperty("updateTime", now());
        return null;
    }

    private Object delete(Req r) {
        for (String id : r.vars.get("ids").split(",")) {
            JsonObject o = item(id, r.userId, 1);
            if (isRoot(o)) {
                throw new Fail("根目录不能删除");
            }
            for (JsonObject n : subtree(o)) {
                s.db.getAsJsonArray("disk").remove(n);
                s.fileBytes.remove(str(n, "url"));
                for (JsonObject g : grantsOn(str(n, "id"))) {
                    s.db.getAsJsonArray("diskGrants").remove(g);
                }
            }
        }
        return null;
    }

    private Object moveFiles(Req r) {
        for (JsonElement id : r.body.getAsJsonArray("moveFileId")) {
            move(r, id.getAsString());
        }
        return null;
    }

    /** Moves an item into endFileId; reservedPermission 2 drops the grants set on it. */
    private Object move(Req r, String id) {
        JsonObject o = item(id, r.userId, 2);
        JsonObject target = item(r.require("endFileId"), r.userId, 2);
        if (isRoot(target) && o.get("fileType").getAsInt() == 2) {
            throw new Fail("根目录下只能创建或者移动文件夹");
        }
        checkCreate(target, r.userId);
        if (subtree(o).contains(target) || target.get("disk").getAsInt() != o.get("disk").getAsInt()) {
            throw new Fail("不能移动到该文件夹");
        }
        checkName(target, str(o, "fileName"), o.get("fileType").getAsInt(), str(o, "id"));
        o.addProperty("parentId", str(target, "id"));
        if ("2".equals(r.param("reservedPermission"))) {
            for (JsonObject g : grantsOn(id)) {
                s.db.getAsJsonArray("diskGrants").remove(g);
            }
        }
        return null;
    }

    // ---- access ----

    private JsonObject grantRow(JsonObject g, int type) {
        JsonObject v = g.deepCopy();
        v.addProperty("type", type);
        JsonObject u = g.get("scopeType").getAsInt() == 1 ? s.find("users", str(g, "objectId")) : null;
        v.addProperty("headIcon", str(u, "headIcon"));
        v.addProperty("changeFlag", 0);
        return v;
    }

    /**
     * Who has access to the item (OfficecloudddiskPermissionBean): its owner (type 1, id = the
     * item's id), the grants of the folders above it (type 2) and its own (type 3); permissionFlag
     * 0 lists all, else only that level.
     */
    private Object grants(Req r) {
        JsonObject o = item(r.require("fileId"), r.userId, 1);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", str(o, "id"));
        owner.addProperty("fileId", str(o, "id"));
        owner.addProperty("scopeType", 1);
        owner.addProperty("objectId", str(o, "ownerId"));
        owner.addProperty("objectName", userName(str(o, "ownerId")));
        owner.addProperty("permissionFlag", 1);
        JsonObject ownerRow = grantRow(owner, 1);
        ownerRow.addProperty("changeFlag", 1);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(ownerRow);
        for (JsonObject n = s.find("disk", str(o, "parentId")); n != null && !isRoot(n); n = s.find("disk", str(n, "parentId"))) {
            for (JsonObject g : grantsOn(str(n, "id"))) {
                rows.add(grantRow(g, 2));
            }
        }
        for (JsonObject g : grantsOn(str(o, "id"))) {
            rows.add(grantRow(g, 3));
        }
        int flag = r.intParam("permissionFlag", 0);
        rows.removeIf(g -> flag != 0 && g.get("permissionFlag").getAsInt() != flag);
        return OaServer.page(rows, r);
    }

    /** Sets the item's own grant of this object to the level (adds it if it has none). */
    private void setGrant(String fileId, String objectId, String objectName, int scopeType, int flag) {
        for (JsonObject g : grantsOn(fileId)) {
            if (objectId.equals(str(g, "objectId")) && g.get("scopeType").getAsInt() == scopeType) {
                g.addProperty("permissionFlag", flag);
                return;
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("fileId", fileId);
        g.addProperty("objectId", objectId);
        g.addProperty("objectName", objectName);
        g.addProperty("scopeType", scopeType);
        g.addProperty("permissionFlag", flag);
        s.insert("diskGrants", g);
    }

    private Object grant(Req r) {
        JsonObject o = item(r.require("fileId"), r.userId, 1);
        for (JsonElement e : r.body.getAsJsonArray("list")) {
            JsonObject one = e.getAsJsonObject();
            setGrant(str(o, "id"), str(one, "objectId"), str(one, "objectName"), one.get("scopeType").getAsInt(),
                    one.get("permissionFlag").getAsInt());
        }
        return null;
    }

    /** A new level: on the item's own grant, or, for an inherited one, as the item's own grant. */
    private Object changeGrant(Req r) {
        JsonObject o = item(r.require("fileId"), r.userId, 1);
        JsonObject g = s.find("diskGrants", r.vars.get("id"));
        if (g == null) {
            throw new Fail("权限不存在");
        }
        int flag = Integer.parseInt(r.require("permissionFlag"));
        if (str(o, "id").equals(str(g, "fileId"))) {
            g.addProperty("permissionFlag", flag);
        } else {
            setGrant(str(o, "id"), str(g, "objectId"), str(g, "objectName"), g.get("scopeType").getAsInt(), flag);
        }
        return null;
    }

    private Object removeGrants(Req r) {
        String fileId = r.require("fileId");
        item(fileId, r.userId, 1);
        for (String id : r.vars.get("ids").split(",")) {
            JsonObject g = s.find("diskGrants", id);
            if (g != null && fileId.equals(str(g, "fileId"))) {
                s.db.getAsJsonArray("diskGrants").remove(g);
            }
        }
        return null;
    }

    private Object changeOwner(Req r) {
        JsonObject o = item(r.require("id"), r.userId, 1);
        String userId = r.require("userId");
        if (s.find("users", userId) == null) {
            throw new Fail("用户不存在");
        }
        o.addProperty("ownerId", userId);
        return null;
    }
}
