package oaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oaserver.OaServer.Fail;
import oaserver.OaServer.Req;

import static oaserver.OaServer.str;

/**
 * Part of the OA server replacement (see OaServer): the contacts. The organisation is CoreApi's
 * (orgs, users with deptDuties, duties); deptManagers names each department's managers, userCards
 * each user's office phone, rank and mobileHilding ("1": others see his mobile masked). follows
 * holds who follows whom; contactGroups and addressBook each user's own groups and contacts.
 */
final class ContactApi {
    /** The fields of a personal contact that the app sends and reads (ContactsBean). */
    private static final List<String> CONTACT_FIELDS = Arrays.asList("realName", "gender", "mobilePhone", "email",
            "telephone", "postCode", "duty", "homeTelephone", "homeAddress", "workName", "workAddress",
            "otherContacts", "fax", "remark", "classifyId");

    private final OaServer s;
    private final CoreApi core;

    private ContactApi(OaServer s) {
        this.s = s;
        this.core = new CoreApi(s);
    }

    static void register(OaServer s) {
        ContactApi api = new ContactApi(s);
        s.route("GET", "api/biz/app/addressspecial/myDeptTree", false, api::myDeptTree);
        s.route("GET", "api/biz/app/addressspecial/tree", false, r -> api.deptNode(api.dept(r.require("deptId"))));
        s.route("GET", "api/biz/app/addressspecial/selectUserDetail", false, api::detail);
        s.route("POST", "api/biz/app/addressspecial/setSpecial", false, api::toggleFollow);
        s.route("GET", "api/biz/app/addressspecial/specialList", false, api::follows);
        s.route("GET", "api/biz/app/addressspecial/myGroupTree", false, api::myGroupLevel);
        s.route("GET", "api/biz/addressbookclassify/tree", false, r -> api.groupTree(r.userId, null));
        s.route("POST", "api/biz/addressbookclassify/create", false, api::createGroup);
        s.route("POST", "api/biz/addressbookclassify/addToAddressBook", false, api::addToAddressBook);
        s.route("PUT", "api/biz/addressbookclassify/{id}", false, api::updateGroup);
        s.route("DELETE", "api/biz/addressbookclassify/{id}", false, api::deleteGroup);
        s.route("POST", "api/biz/addressbook/create", false, api::createContact);
        s.route("PUT", "api/biz/addressbook/{id}", false, api::updateContact);
        s.route("DELETE", "api/biz/addressbook/{id}", false, r -> {
            api.remove("addressBook", api.contact(r, r.vars.get("id")));
            return null;
        });
        s.route("GET", "api/biz/addressbook/list", false, api::searchContacts);
    }

    // ---- the organisation ----

    private JsonObject dept(String id) {
        return s.find("orgs", id, "部门不存在");
    }

    /** The root unit, then the path from its child down to my main department, each node holding the next. */
    private Object myDeptTree(Req r) {
        List<JsonObject> path = new ArrayList<>();
        String deptId = str(core.view(s.find("users", r.userId)), "mainDeptId");
        for (JsonObject d = s.find("orgs", deptId); d != null; d = s.find("orgs", str(d, "parentId"))) {
            path.add(0, d);
        }
        JsonArray list = new JsonArray();
        list.add(node(path.get(0)));
        JsonObject below = null;
        for (int i = path.size() - 1; i > 0; i--) {
            JsonObject n = node(path.get(i));
            JsonArray children = new JsonArray();
            if (below != null) {
                children.add(below);
            }
            n.add("children", children);
            below = n;
        }
        if (below != null) {
            list.add(below);
        }
        return list;
    }

    /** A department as OrganizationBean (type 1), with the count of the people of its branch. */
    private JsonObject node(JsonObject d) {
        JsonObject n = new JsonObject();
        n.addProperty("id", str(d, "id"));
        n.addProperty("parentId", str(d, "parentId"));
        n.addProperty("fullName", str(d, "label"));
        n.addProperty("sortNum", str(d, "sortNum"));
        n.addProperty("type", 1);
        n.addProperty("count", peopleOf(branch(str(d, "id"))).size());
        return n;
    }

    /** A department with its sub-departments and then its people (type 2, managers flagged). */
    private Object deptNode(JsonObject d) {
        JsonObject n = node(d);
        JsonArray children = new JsonArray();
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject o : s.table("orgs")) {
            if (str(d, "id").equals(str(o, "parentId"))) {
                subs.add(o);
            }
        }
        subs.sort(Comparator.comparingInt(o -> Integer.parseInt(str(o, "sortNum"))));
        for (JsonObject o : subs) {
            children.add(node(o));
        }
        for (JsonObject u : peopleOf(Arrays.asList(str(d, "id")))) {
            JsonObject v = core.view(u);
            JsonObject p = new JsonObject();
            p.addProperty("id", str(u, "id"));
            p.addProperty("fullName", str(u, "realName"));
            p.addProperty("headIcon", str(u, "headIcon"));
            p.addProperty("parentId", str(d, "id"));
            p.addProperty("mainDeptId", str(v, "mainDeptId"));
            p.addProperty("sortNum", str(u, "sortNum"));
            p.addProperty("managerUidFlag", managers(str(d, "id")).contains(str(u, "id")) ? "1" : "0");
            p.addProperty("type", 2);
            children.add(p);
        }
        n.add("children", children);
        return n;
    }

    /** The ids of a department and of all below it. */
    private List<String> branch(String id) {
        List<String> ids = new ArrayList<>(Arrays.asList(id));
        for (JsonObject o : s.table("orgs")) {
            if (id.equals(str(o, "parentId"))) {
                ids.addAll(branch(str(o, "id")));
            }
        }
        return ids;
    }

    /** The users with a post in any of these departments, by sortNum. */
    private List<JsonObject> peopleOf(List<String> deptIds) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : s.table("users")) {
            for (JsonElement e : u.getAsJsonArray("deptDuties")) {
                if (deptIds.contains(str(e.getAsJsonObject(), "deptId")) && !people.contains(u)) {
                    people.add(u);
                }
            }
        }
        people.sort(Comparator.comparingInt(u -> Integer.parseInt(str(u, "sortNum"))));
        return people;
    }

    private Set<String> managers(String deptId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject m : s.table("deptManagers")) {
            if (deptId.equals(str(m, "deptId"))) {
                ids.add(str(m, "userId"));
            }
        }
        return ids;
    }

    /** A user's supervisor: the manager of his main department, or of the nearest one above it that has another. */
    private String supervisor(JsonObject u, String mainDeptId) {
        for (JsonObject d = s.find("orgs", mainDeptId); d != null; d = s.find("orgs", str(d, "parentId"))) {
            for (String id : managers(str(d, "id"))) {
                if (!id.equals(str(u, "id"))) {
                    return str(s.find("users", id), "realName");
                }
            }
        }
        return null;
    }

    // ---- the contact card ----

    /** type 2: a colleague as ContactsBean, with follows and the card's phones; type 3: one of my contacts. */
    private Object detail(Req r) {
        String id = r.require("userId");
        if ("3".equals(r.param("type"))) {
            return contactView(contact(r, id));
        }
        JsonObject u = s.find("users", id, "用户不存在");
        JsonObject v = core.view(u);
        JsonObject card = card(id);
        v.addProperty("telephone", str(card, "telephone"));
        v.addProperty("gradeNames", str(card, "gradeNames"));
        v.addProperty("mobileHilding", str(card, "mobileHilding"));
        if ("1".equals(str(card, "mobileHilding")) && !id.equals(r.userId)) {
            v.addProperty("mobilePhone", mask(str(u, "mobilePhone")));
        }
        v.addProperty("manager", supervisor(u, str(v, "mainDeptId")));
        v.addProperty("mySpecialCount", String.valueOf(followRows(id, null).size()));
        v.addProperty("specialMeCount", String.valueOf(followRows(null, id).size()));
        v.addProperty("specialFlag", followRows(r.userId, id).isEmpty() ? "0" : "1");
        v.addProperty("type", "2");
        return v;
    }

    private JsonObject card(String userId) {
        for (JsonObject c : s.table("userCards")) {
            if (userId.equals(str(c, "userId"))) {
                return c;
            }
        }
        return new JsonObject();
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 8 ? mobile
                : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    // ---- follows ----

    /** The follows of follower (any if null) to target (any if null), newest first. */
    private List<JsonObject> followRows(String follower, String target) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : s.table("follows")) {
            if ((follower == null || follower.equals(str(f, "userId"))) && (target == null || target.equals(str(f, "targetId")))) {
                rows.add(0, f);
            }
        }
        return rows;
    }

    /** Follows the user, or unfollows him if already followed. */
    private Object toggleFollow(Req r) {
        String target = r.require("userId");
        if (target.equals(r.userId)) {
            throw new Fail("不能关注自己");
        }
        if (s.find("users", target) == null) {
            throw new Fail("用户不存在");
        }
        List<JsonObject> rows = followRows(r.userId, target);
        if (rows.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", r.userId);
            f.addProperty("targetId", target);
            f.addProperty("deptId", r.param("deptId"));
            s.insert("follows", f);
        } else {
            remove("follows", rows.get(0));
        }
        return null;
    }

    /** type 1: whom I follow; type 2: who follows me (mySpecialFlag: I follow back); keywords on the name. */
    private Object follows(Req r) {
        boolean mine = !"2".equals(r.param("type"));
        String keywords = r.param("keywords");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : mine ? followRows(r.userId, null) : followRows(null, r.userId)) {
            JsonObject u = s.find("users", str(f, mine ? "targetId" : "userId"));
            if (u == null || (keywords != null && !str(u, "realName").contains(keywords))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", str(u, "id"));
            item.addProperty("fullName", str(u, "realName"));
            item.addProperty("headIcon", str(u, "headIcon"));
            item.addProperty("mainDeptId", str(core.view(u), "mainDeptId"));
            item.addProperty("mySpecialFlag", followRows(r.userId, str(u, "id")).isEmpty() ? "0" : "1");
            item.addProperty("type", 2);
            items.add(item);
        }
        return OaServer.page(items, r);
    }

    // ---- my groups ----

    private JsonObject group(Req r, String id) {
        JsonObject g = s.find("contactGroups", id);
        if (g == null || !r.userId.equals(str(g, "userId"))) {
            throw new Fail("分组不存在");
        }
        return g;
    }

    private List<JsonObject> groupsUnder(String userId, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.table("contactGroups")) {
            if (userId.equals(str(g, "userId")) && (parentId == null ? str(g, "parentId") == null : parentId.equals(str(g, "parentId")))) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingInt(g -> g.get("sortNum").getAsInt()));
        return list;
    }

    private List<JsonObject> contactsIn(String groupId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.table("addressBook")) {
            if (groupId.equals(str(c, "classifyId"))) {
                list.add(c);
            }
        }
        return list;
    }

    private int contactCount(JsonObject g) {
        int n = contactsIn(str(g, "id")).size();
        for (JsonObject sub : groupsUnder(str(g, "userId"), str(g, "id"))) {
            n += contactCount(sub);
        }
        return n;
    }

    /** My groups as the pickers' tree (DepartmentTreeBean). */
    private JsonArray groupTree(String userId, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : groupsUnder(userId, parentId)) {
            JsonObject n = new JsonObject();
            n.addProperty("id", str(g, "id"));
            n.addProperty("label", str(g, "name"));
            n.addProperty("parentId", str(g, "parentId"));
            n.add("children", groupTree(userId, str(g, "id")));
            list.add(n);
        }
        return list;
    }

    /** One level of my address book: the groups under deptId (the top without it), then its contacts (type 3). */
    private Object myGroupLevel(Req r) {
        String parentId = r.param("deptId");
        if (parentId != null) {
            group(r, parentId);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groupsUnder(r.userId, parentId)) {
            JsonObject n = new JsonObject();
            n.addProperty("id", str(g, "id"));
            n.addProperty("parentId", str(g, "parentId"));
            n.addProperty("fullName", str(g, "name"));
            n.addProperty("sortNum", str(g, "sortNum"));
            n.addProperty("count", contactCount(g));
            n.addProperty("type", 1);
            list.add(n);
        }
        if (parentId != null) {
            for (JsonObject c : contactsIn(parentId)) {
                JsonObject n = new JsonObject();
                n.addProperty("id", str(c, "id"));
                n.addProperty("parentId", parentId);
                n.addProperty("fullName", str(c, "realName"));
                n.addProperty("type", 3);
                list.add(n);
            }
        }
        return list;
    }

    private Object createGroup(Req r) {
        JsonObject g = new JsonObject();
        g.addProperty("userId", r.userId);
        setGroup(r, g);
        s.insert("contactGroups", g);
        return null;
    }

    private Object updateGroup(Req r) {
        setGroup(r, group(r, r.vars.get("id")));
        return null;
    }

    private void setGroup(Req r, JsonObject g) {
        String parentId = r.param("parentId");
        if (parentId != null && (group(r, parentId) == g || isBelow(parentId, str(g, "id")))) {
            throw new Fail("上级分组不能是自己或下级分组");
        }
        g.addProperty("name", r.require("name"));
        g.addProperty("parentId", parentId);
        g.addProperty("sortNum", r.intParam("sortNum", 0));
    }

    private boolean isBelow(String groupId, String ancestorId) {
        for (JsonObject g = s.find("contactGroups", groupId); g != null && ancestorId != null; g = s.find("contactGroups", str(g, "parentId"))) {
            if (ancestorId.equals(str(g, "parentId"))) {
                return true;
            }
        }
        return false;
    }

    private Object deleteGroup(Req r) {
        JsonObject g = group(r, r.vars.get("id"));
        if (!groupsUnder(r.userId, str(g, "id")).isEmpty() || !contactsIn(str(g, "id")).isEmpty()) {
            throw new Fail("该分组下有子分组或联系人，不能删除");
        }
        remove("contactGroups", g);
        return null;
    }

    /** Saves colleagues (ContactsBean as the card shows them) into one of my groups. */
    private Object addToAddressBook(Req r) {
        String groupId = str(group(r, r.require("classifyId")), "id");
        JsonArray list = r.body.has("list") ? r.body.getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject bean = e.getAsJsonObject();
            if (str(bean, "mobilePhone") == null || str(bean, "mobilePhone").isEmpty() || "1".equals(str(bean, "mobileHilding"))) {
                throw new Fail("手机号缺失或不完整，无法加入个人通讯录");
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.userId);
            for (String field : CONTACT_FIELDS) {
                c.add(field, bean.get(field));
            }
            c.addProperty("workName", str(bean, "organName"));
            c.addProperty("duty", str(bean, "mainDuty"));
            c.addProperty("classifyId", groupId);
            s.insert("addressBook", c);
        }
        return null;
    }

    // ---- my contacts ----

    private JsonObject contact(Req r, String id) {
        JsonObject c = s.find("addressBook", id);
        if (c == null || !r.userId.equals(str(c, "userId"))) {
            throw new Fail("联系人不存在");
        }
        return c;
    }

    private JsonObject contactView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("userId");
        v.addProperty("classifyName", str(s.find("contactGroups", str(c, "classifyId")), "name"));
        v.addProperty("type", "3");
        return v;
    }

    private Object createContact(Req r) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", r.userId);
        setContact(r, c);
        s.insert("addressBook", c);
        return null;
    }

    private Object updateContact(Req r) {
        setContact(r, contact(r, r.vars.get("id")));
        return null;
    }

    /** Name, a valid mobile and one of my groups are required. */
    private void setContact(Req r, JsonObject c) {
        r.require("realName");
        if (!r.require("mobilePhone").matches("1[3-9]\\d{9}")) {
            throw new Fail("手机号码格式不正确");
        }
        group(r, r.require("classifyId"));
        for (String field : CONTACT_FIELDS) {
            c.add(field, r.body.get(field));
        }
    }

    /** My contacts whose name holds realName, by page. */
    private Object searchContacts(Req r) {
        String realName = r.param("realName");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : s.table("addressBook")) {
            if (r.userId.equals(str(c, "userId")) && (realName == null || str(c, "realName").contains(realName))) {
                items.add(contactView(c));
            }
        }
        return OaServer.page(items, r);
    }

    private void remove(String table, JsonObject row) {
        s.db.getAsJsonArray(table).remove(row);
    }
}
