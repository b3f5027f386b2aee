package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Part;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;
import static oaserver.OaServer.strings;

/**
 * Part of the OA server replacement (see OaServer): the core endpoints every area needs: login
 * (password, SMS code, one-tap), forgotten and changed passwords, logout, the user and his profile,
 * the organisation, roles, posts, duties and groups with their people for the pickers, file upload
 * and the app release.
 */
final class CoreApi {
    /** The key of the app's utils.AESUtils (AES/ECB/PKCS5Padding, Base64). */
    private static final byte[] AES_KEY = "AlvitoOaLogin16k".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();
    /** book/selector queryType 1..5 → the table of the picker tab (组织, 角色, 岗位, 职务, 群组). */
    private static final List<String> SELECTOR_TABLES = Arrays.asList("orgs", "roles", "posts", "duties", "groups");

    private final OaServer s;

    CoreApi(OaServer s) {
        this.s = s;
    }

    static void register(OaServer s) {
        CoreApi api = new CoreApi(s);
        s.route("POST", "api/base/app/login/withPwd", true, api::loginWithPassword);
        s.route("GET", "api/base/send/smsCode", true, api::sendSmsCode);
        s.route("POST", "api/base/app/login/withCode", true, api::loginWithCode);
        s.route("POST", "api/base/app/login/withMobile", true, api::loginWithMobile);
        s.route("POST", "api/base/app/forgetPW", true, api::forgetPassword);
        s.route("POST", "api/base/logout", false, r -> {
            s.tokens.remove(r.token);
            return null;
        });
        s.route("GET", "api/base/app/user/userInfo", false, api::userInfoAndOrgs);
        s.route("GET", "api/base/app/user/book/selector", false, api::peopleSelector);
        s.route("GET", "api/base/app/user/{id}", false, r -> api.view(api.user(r.vars.get("id"))));
        s.route("GET", "api/base/user/userInfo", false, r -> api.view(api.user(r.userId)));
        s.route("POST", "api/base/user/changeUser/{id}", false, api::changeUser);
        s.route("POST", "api/base/app/user/updatePassword", false, api::updatePassword);
        s.route("GET", "api/base/user/pageList", false, api::userPage);
        s.route("GET", "api/base/organization/tree", false, r -> api.tree("orgs"));
        s.route("GET", "api/base/duty/listTreeByOrgId", false, r -> api.tree("duties"));
        s.route("GET", "api/base/post/listPostTreeByOrgId", false, r -> api.tree("posts"));
        s.route("GET", "api/base/role/tree", false, r -> api.tree("roles"));
        s.route("GET", "api/base/group/treeList", false, r -> api.tree("groups"));
        s.route("GET", "api/base/system-config/base", false, r -> s.db.get("systemConfig"));
        s.route("POST", "api/file/upload", false, api::upload);
        s.route("GET", "api/base/app/getNewVersion", false, api::newestRelease);
    }

    // ---- login ----

    private Object loginWithPassword(Req r) {
        JsonObject u = userBy("account", decrypt(r.require("account")));
        if (u == null || !decrypt(r.require("password")).equals(str(u, "password"))) {
            throw new Fail("账号或密码错误");
        }
        return loginBean(u, null);
    }

    private Object sendSmsCode(Req r) {
        String mobile = r.require("mobile");
        if (userBy("mobilePhone", mobile) == null) {
            throw new Fail("该手机号未注册");
        }
        // The code is only stored in smsCodes under the mobile number and nothing here sends a
        // text message, unlike a real SMS endpoint, which delivers the code to the phone; the
        // reply still says it was sent.
        s.smsCodes.put(mobile, String.valueOf(1000 + RANDOM.nextInt(9000)));
        return "验证码已发送";
    }

    private Object loginWithCode(Req r) {
        String mobile = decrypt(r.require("mobile"));
        JsonObject u = checkSmsCode(mobile, decrypt(r.require("smsCode")));
        String secretKey = OaServer.newId();
        s.secretKeys.put(mobile, secretKey);
        return loginBean(u, secretKey);
    }

    private Object loginWithMobile(Req r) {
        String mobile = decrypt(r.require("mobile"));
        String secretKey = r.require("secretKey");
        JsonObject u = userBy("mobilePhone", mobile);
        if (u == null || !secretKey.equals(s.secretKeys.get(mobile))) {
            throw new Fail("一键登录已失效，请使用验证码登录");
        }
        return loginBean(u, secretKey);
    }

    private Object forgetPassword(Req r) {
        JsonObject u = checkSmsCode(decrypt(r.require("mobile")), decrypt(r.require("smsCode")));
        u.addProperty("password", decrypt(r.require("newPassword")));
        u.addProperty("changePassword", false);
        return null;
    }

    /** The user of this mobile if the code is the one last sent to it; the code is used up. */
    private JsonObject checkSmsCode(String mobile, String code) {
        JsonObject u = userBy("mobilePhone", mobile);
        if (u == null || !code.equals(s.smsCodes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        s.smsCodes.remove(mobile);
        return u;
    }

    private JsonObject loginBean(JsonObject u, String secretKey) {
        String token = OaServer.newId() + OaServer.newId();
        s.tokens.put(token, str(u, "id"));
        JsonObject tokenInfo = new JsonObject();
        tokenInfo.addProperty("tokenName", OaServer.TOKEN_NAME);
        tokenInfo.addProperty("tokenValue", token);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(u, "id"));
        bean.addProperty("realName", str(u, "realName"));
        bean.addProperty("account", str(u, "account"));
        bean.addProperty("secretKey", secretKey);
        bean.add("tokenInfo", tokenInfo);
        return bean;
    }

    private static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("参数解密失败");
        }
    }

    // ---- the user ----

    private JsonObject user(String id) {
        return s.find("users", id, "用户不存在");
    }

    private JsonObject userBy(String field, String value) {
        for (JsonObject u : s.table("users")) {
            if (value.equals(str(u, field))) {
                return u;
            }
        }
        return null;
    }

    /**
     * A user as the screens read him (UserBean, ContactsBean, the pickers' list beans): the stored
     * fields without the password, plus his departments and duties resolved to names.
     */
    JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("deptDuties");
        JsonArray deptDutyList = new JsonArray();
        JsonArray deptNames = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("deptDuties")) {
            JsonObject link = e.getAsJsonObject();
            JsonObject dept = s.find("orgs", str(link, "deptId"));
            JsonObject org = orgOf(dept);
            JsonObject d = new JsonObject();
            d.addProperty("orgId", str(org, "id"));
            d.addProperty("orgName", str(org, "label"));
            d.addProperty("userId", str(u, "id"));
            d.addProperty("userName", str(u, "realName"));
            d.addProperty("account", str(u, "account"));
            d.addProperty("deptId", str(dept, "id"));
            d.addProperty("deptName", str(dept, "label"));
            d.addProperty("dutyId", str(link, "dutyId"));
            d.addProperty("dutyName", str(s.find("duties", str(link, "dutyId")), "label"));
            d.addProperty("mainFlag", deptDutyList.size() == 0 ? "1" : "0");
            d.addProperty("sortNum", String.valueOf(deptDutyList.size() + 1));
            deptDutyList.add(d);
            deptNames.add(str(dept, "label"));
        }
        JsonObject main = deptDutyList.get(0).getAsJsonObject();
        v.add("mainDeptDuty", main);
        v.add("userDeptDutyList", deptDutyList);
        v.add("deptVOList", deptNames);
        v.addProperty("mainDeptId", str(main, "deptId"));
        v.addProperty("mainDept", str(main, "deptName"));
        v.addProperty("mainDeptName", str(main, "deptName"));
        v.addProperty("organName", str(main, "orgName"));
        v.addProperty("mainDuty", str(main, "dutyName"));
        v.addProperty("duty", str(main, "dutyName"));
        v.addProperty("roleNames", names("roles", strings(u, "roleIds")));
        JsonArray roleCodes = new JsonArray();
        for (String id : strings(u, "roleIds")) {
            String code = str(s.find("roles", id), "enCode");
            if (code != null) {
                roleCodes.add(code);
            }
        }
        v.add("roleCodes", roleCodes);
        v.addProperty("postNames", names("posts", strings(u, "postIds")));
        v.addProperty("groupNames", names("groups", strings(u, "groupIds")));
        return v;
    }

    private String names(String table, List<String> ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            names.add(str(s.find(table, id), "label"));
        }
        return String.join(",", names);
    }

    /** The unit (type "org") a department belongs to: itself or its nearest such ancestor. */
    private JsonObject orgOf(JsonObject node) {
        while (node != null && !"org".equals(str(node, "type"))) {
            node = s.find("orgs", str(node, "parentId"));
        }
        return node;
    }

    private Object userInfoAndOrgs(Req r) {
        JsonObject v = view(user(r.userId));
        Set<String> orgNames = new LinkedHashSet<>();
        for (JsonElement e : v.getAsJsonArray("userDeptDutyList")) {
            orgNames.add(str(e.getAsJsonObject(), "orgName"));
        }
        JsonArray list = new JsonArray();
        for (String name : orgNames) {
            list.add(name);
        }
        JsonObject o = new JsonObject();
        o.add("orgNameList", list);
        return o;
    }

    /** Stores the profile fields sent (name, mobile, email, signature, avatar, ...). */
    private Object changeUser(Req r) {
        JsonObject u = user(r.vars.get("id"));
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !Arrays.asList("id", "password", "changePassword").contains(e.getKey())) {
                u.add(e.getKey(), e.getValue());
            }
        }
        return null;
    }

    private Object updatePassword(Req r) {
        JsonObject u = user(r.userId);
        if (!r.require("password").equals(str(u, "password"))) {
            throw new Fail("原密码错误");
        }
        u.addProperty("password", r.require("newPassword"));
        u.addProperty("changePassword", false);
        return null;
    }

    // ---- organisation and people ----

    /** The whole table as a tree by parentId: {id, label, ..., children}. */
    private JsonArray tree(String table) {
        return children(table, null);
    }

    private JsonArray children(String table, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject o : s.table(table)) {
            if (parentId == null ? isRoot(table, o) : parentId.equals(str(o, "parentId"))) {
                JsonObject node = o.deepCopy();
                node.add("children", children(table, str(o, "id")));
                list.add(node);
            }
        }
        return list;
    }

    private boolean isRoot(String table, JsonObject o) {
        return s.find(table, str(o, "parentId")) == null;
    }

    /** The node's id and all ids below it. */
    private Set<String> subtree(String table, String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject o : s.table(table)) {
            if (id.equals(str(o, "parentId"))) {
                ids.addAll(subtree(table, str(o, "id")));
            }
        }
        return ids;
    }

    /** The ids of the table's nodes the user belongs to. */
    private static Set<String> memberships(JsonObject u, String table) {
        Set<String> ids = new HashSet<>();
        if ("orgs".equals(table) || "duties".equals(table)) {
            for (JsonElement e : u.getAsJsonArray("deptDuties")) {
                ids.add(str(e.getAsJsonObject(), "orgs".equals(table) ? "deptId" : "dutyId"));
            }
        } else {
            ids.addAll(strings(u, table.substring(0, table.length() - 1) + "Ids"));
        }
        return ids;
    }

    private boolean inAny(JsonObject u, String table, String ids) {
        Set<String> member = memberships(u, table);
        for (String id : ids.split(",")) {
            for (String inner : subtree(table, id)) {
                if (member.contains(inner)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The users the picker may offer: userIds limits to those ids; the or... ranges (users, units,
     * roles, posts, duties, groups) together widen from nothing to their union; excludeUserIds
     * takes users out.
     */
    private List<JsonObject> allowedUsers(Req r) {
        String[] rangeParams = {"orDeptIds", "orRoleIds", "orPostIds", "orDutyIds", "orGroupIds"};
        boolean ranged = r.param("orUserIds") != null;
        for (String p : rangeParams) {
            ranged |= r.param(p) != null;
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : s.table("users")) {
            String id = str(u, "id");
            boolean inRange = !ranged || listed(r.param("orUserIds"), id);
            for (int i = 0; i < rangeParams.length && !inRange; i++) {
                inRange = r.param(rangeParams[i]) != null && inAny(u, SELECTOR_TABLES.get(i), r.param(rangeParams[i]));
            }
            if (inRange && (r.param("userIds") == null || listed(r.param("userIds"), id)) && !listed(r.param("excludeUserIds"), id)) {
                users.add(u);
            }
        }
        users.sort((a, b) -> Integer.compare(sortNum(a), sortNum(b)));
        return users;
    }

    private static boolean listed(String ids, String id) {
        return ids != null && Arrays.asList(ids.split(",")).contains(id);
    }

    private static int sortNum(JsonObject u) {
        String n = str(u, "sortNum");
        return n == null ? Integer.MAX_VALUE : Integer.parseInt(n);
    }

    /** Users by page, filtered by keyword (name, account or mobile), realName and type. */
    private Object userPage(Req r) {
        String keyword = r.param("keyword");
        String realName = r.param("realName");
        String type = r.param("type");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject u : allowedUsers(r)) {
            if (keyword != null && !(contains(u, "realName", keyword) || contains(u, "account", keyword) || contains(u, "mobilePhone", keyword))) {
                continue;
            }
            if ((realName != null && !contains(u, "realName", realName)) || (type != null && !type.equals(str(u, "type")))) {
                continue;
            }
            views.add(view(u));
        }
        return OaServer.page(views, r);
    }

    private static boolean contains(JsonObject u, String field, String part) {
        String v = str(u, field);
        return v != null && v.contains(part);
    }

    /**
     * One level of the people picker for tab queryType (1 组织 … 5 群组): the children of parentId
     * (the top level without it), each with its own people (userList), the people of its whole
     * branch (allUserList) and their count.
     */
    private Object peopleSelector(Req r) {
        String table = SELECTOR_TABLES.get(r.intParam("queryType", 1) - 1);
        String parentId = r.param("parentId");
        List<JsonObject> users = allowedUsers(r);
        JsonArray nodes = new JsonArray();
        for (JsonObject o : s.table(table)) {
            if (parentId == null ? !isRoot(table, o) : !parentId.equals(str(o, "parentId"))) {
                continue;
            }
            Set<String> branch = subtree(table, str(o, "id"));
            JsonArray own = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonObject u : users) {
                Set<String> member = memberships(u, table);
                if (member.contains(str(o, "id"))) {
                    own.add(view(u));
                }
                member.retainAll(branch);
                if (!member.isEmpty()) {
                    all.add(view(u));
                }
            }
            JsonObject node = new JsonObject();
            node.addProperty("id", str(o, "id"));
            node.addProperty("label", str(o, "label"));
            node.addProperty("parentId", str(o, "parentId"));
            node.addProperty("counts", all.size());
            node.add("userList", own);
            node.add("allUserList", all);
            nodes.add(node);
        }
        return nodes;
    }

    // ---- files and the release ----

    /** Stores each uploaded file part; its bytes are then served under file/&lt;url&gt;. */
    private Object upload(Req r) {
        String folder = r.param("fileType") == null ? "Normal" : r.param("fileType");
        JsonArray beans = new JsonArray();
        for (Part p : r.parts) {
            int dot = p.fileName.lastIndexOf('.');
            String suffix = dot < 0 ? "" : p.fileName.substring(dot + 1);
            JsonObject f = new JsonObject();
            f.addProperty("name", p.fileName);
            f.addProperty("url", folder + "/" + OaServer.newId() + (suffix.isEmpty() ? "" : "." + suffix));
            f.addProperty("fileSuffix", suffix);
            f.addProperty("fileSize", String.valueOf(p.bytes.length));
            f.addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.fileBytes.put(str(f, "url"), p.bytes);
            beans.add(f.deepCopy());
            f.addProperty("uploaderId", r.userId);
            s.insert("files", f);
        }
        if (beans.size() == 0) {
            throw new Fail("请选择上传的文件");
        }
        return beans;
    }

    /** The release with the highest versionCode; installPackage goes out as the JSON text the app parses. */
    private Object newestRelease(Req r) {
        JsonObject newest = null;
        for (JsonObject o : s.table("releases")) {
            if (newest == null || Integer.parseInt(str(o, "versionCode")) > Integer.parseInt(str(newest, "versionCode"))) {
                newest = o;
            }
        }
        if (newest == null) {
            return null;
        }
        JsonObject bean = newest.deepCopy();
        bean.addProperty("installPackage", OaServer.GSON.toJson(newest.get("installPackage")));
        return bean;
    }
}
