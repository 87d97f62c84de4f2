// Stand-in for the app's server: groups (GroupServiceInterface): lists, detail with members,
// create / edit / delete, removing and blocking members, and the members to pick from by level.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Division;
import backend.Store.Group;
import backend.Store.Level;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** Only a group's owner changes it; a blocked member stays listed in the group but sees none of it. */
final class GroupApi {
    private final Store store;

    GroupApi(BackendServer server) {
        store = server.store;
        server.route("POST", "app/fetchAllGroupList", this::list);
        server.route("POST", "app/groupImageUpload", r -> store.saveAll(r.files));
        server.route("POST", "app/viewGroupDetailForEdit", this::detail);
        // The edit screen's done item also sends here, with the group's id: that one is an update.
        server.route("POST", "app/createGroup", r -> save(r, text(r.o("groupDetail"), "id") != null
                && r.o("groupDetail").get("id").getAsInt() != 0));
        server.route("POST", "app/updateGroup", r -> save(r, true));
        server.route("POST", "app/deleteGroup", r -> {
            store.groups.remove(own(r.i("groupId"), r.me()));
            return obj();
        });
        server.route("POST", "app/removeMemberFromGroup", r -> {
            Group g = own(r.i("groupId"), r.me());
            Integer member = r.i("memberId");
            check(g.members.contains(member), "ERR404");
            g.members.remove(member);
            g.blocked.remove(member);
            return obj();
        });
        server.route("POST", "app/blockMemberFromGroup", r -> {
            Group g = own(r.i("groupId"), r.me());
            int member = r.i("memberId");
            check(g.members.contains(member), "ERR404");
            if (!g.blocked.contains(member)) {
                g.blocked.add(member);
            }
            return obj();
        });
        server.route("POST", "app/levelwiseMemberList", this::levelwise);
    }

    /** The groups of the viewer (a parent: the child) in the year: all, owned and joined. */
    private Object list(Req r) {
        Urd me = r.me();
        Urd viewer = store.viewer(me, r.i("userRoleDetailId"));
        int year = r.i("currentAcademicYearId");
        List<Map<String, Object>> all = new ArrayList<>(), created = new ArrayList<>(), joined = new ArrayList<>();
        for (Group g : store.groupsOf(viewer.id)) {
            if (year == 0 || g.yearId == year) {
                (g.owner == viewer.id ? created : joined).add(store.groupView(g, me));
            }
        }
        all.addAll(created);
        all.addAll(joined);
        return obj("groupList", all, "createdGroupList", created, "joinedGroupList", joined);
    }

    /** A group of the caller's organisation with its unblocked members. */
    private Object detail(Req r) {
        Group g = store.group(r.i("groupId"));
        check(g != null, "ERR404");
        check(g.orgId == r.me().orgId, "ERR403");
        List<Map<String, Object>> members = new ArrayList<>();
        for (int id : g.members) {
            Urd u = store.urd(id);
            if (u != null && !g.blocked.contains(id)) {
                members.add(member(u, u.divisionId));
            }
        }
        Map<String, Object> detail = store.groupView(g, r.me());
        detail.put("totalMember", String.valueOf(members.size()));
        return obj("groupDetail", detail, "memberList", members, "totalMember", String.valueOf(members.size()));
    }

    /**
     * Creates a group owned by the caller, or updates the caller's group groupDetail.id: names,
     * tags, logo (the uploaded path in logoURL) and the member set. A blocked member stays blocked
     * unless the owner picks them again.
     */
    private Object save(Req r, boolean update) {
        Urd me = r.me();
        JsonObject d = r.o("groupDetail");
        String name = text(d, "name");
        check(name != null && !name.trim().isEmpty(), "ERR110");
        Group g;
        if (update) {
            g = own(d.has("id") && !d.get("id").isJsonNull() ? d.get("id").getAsInt() : 0, me);
        } else {
            g = new Group();
            g.id = store.nextId();
            g.orgId = me.orgId;
            g.owner = me.id;
            g.yearId = r.i("currentAcademicYearId") != 0 ? r.i("currentAcademicYearId") : store.org(me.orgId).yearId;
            g.type = text(d, "type");
            store.groups.add(g);
        }
        g.name = name.trim();
        String display = text(d, "displayName");
        g.displayName = display == null || display.trim().isEmpty() ? g.name : display.trim();
        if (text(d, "accessType") != null) {
            g.accessType = text(d, "accessType");
        }
        g.tags.clear();
        if (d.has("tags") && d.get("tags").isJsonArray()) {
            for (JsonElement t : d.getAsJsonArray("tags")) {
                if (!t.isJsonNull() && !t.getAsString().trim().isEmpty()) {
                    g.tags.add(t.getAsString().trim());
                }
            }
        }
        String logo = text(d, "logoURL");
        g.logo = logo == null || logo.isEmpty() ? null : store.rel(logo);
        List<Integer> picked = new ArrayList<>();
        for (JsonElement e : r.a("selectedMembersList")) {
            JsonObject m = e.getAsJsonObject();
            int id = m.has("userRoleDetailId") ? m.get("userRoleDetailId").getAsInt() : 0;
            Urd u = store.urd(id);
            if (u != null && u.orgId == me.orgId && id != g.owner && !picked.contains(id)) {
                picked.add(id);
            }
        }
        for (Integer b : new ArrayList<>(g.blocked)) {
            if (picked.contains(b)) {
                g.blocked.remove(b);
            } else if (g.members.contains(b)) {
                picked.add(b);
            }
        }
        g.members.clear();
        g.members.addAll(picked);
        return obj("groupId", g.id);
    }

    /** Every student and teacher of the caller's organisation, by level, to pick group members. */
    private Object levelwise(Req r) {
        Urd me = r.me();
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Level l : store.levels) {
            if (l.orgId != me.orgId) {
                continue;
            }
            List<Map<String, Object>> divisions = new ArrayList<>(), members = new ArrayList<>();
            List<Integer> divisionIds = new ArrayList<>();
            for (Division d : l.divisions) {
                divisions.add(obj("divisionId", d.id, "divisionName", d.name));
                divisionIds.add(d.id);
            }
            for (Urd u : store.urds) {
                if (u.orgId != me.orgId || u.id == me.id) {
                    continue;
                }
                if ("STUDENT_ROLE".equals(u.role) && u.levelId == l.id) {
                    members.add(member(u, u.divisionId));
                } else if ("TEACHER_ROLE".equals(u.role)) {
                    for (int d : u.divisions) {
                        if (divisionIds.contains(d)) {
                            members.add(member(u, d));
                            break;
                        }
                    }
                }
            }
            levels.add(obj("levelName", l.name, "levelDisplayName", l.displayName, "divisionList", divisions, "memberList", members));
        }
        return obj("levelwiseMemberList", levels);
    }

    /** A group member as the app's Member shows one. */
    private Map<String, Object> member(Urd u, int divisionId) {
        Map<String, Object> m = store.person(u);
        m.put("teacherRole", "TEACHER_ROLE".equals(u.role));
        m.put("divisionId", divisionId);
        return m;
    }

    /** A group the caller owns, or a business error. */
    private Group own(int groupId, Urd caller) {
        Group g = store.group(groupId);
        check(g != null, "ERR404");
        check(g.owner == caller.id, "ERR403");
        return g;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
