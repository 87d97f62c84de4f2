// Stand-in for the app's server: profile routes (MyProfileServiceInterface).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Req;
import backend.Store.Division;
import backend.Store.Group;
import backend.Store.Level;
import backend.Store.Login;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** Profiles of teachers, students and parents, their updates, avatars and profile pictures. */
final class ProfileApi {
    private final Store store;

    ProfileApi(BackendServer server) {
        store = server.store;
        server.route("POST", "app/getAllUserAvatar", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("avatars")) {
                JsonObject a = e.getAsJsonObject();
                String image = a.get("image").getAsString();
                list.add(obj("userAvatarId", a.get("id").getAsInt(), "userAvatarName", a.get("name").getAsString(),
                        "userAvatarLogoUrl", image, "baseImageUrl", store.fileBase(), "imageUrl", store.url(image)));
            }
            return obj("userAvatarList", list);
        });
        server.route("POST", "app/viewParentProfile", r -> profile(r, r.i("parentUserRoleDetailId")));
        server.route("POST", "app/viewStudentProfile", r -> profile(r, r.i("studentUserRoleDetailId")));
        server.route("POST", "app/viewTeacherProfile", r -> profile(r, r.i("teacherUserRoleDetailId")));
        server.route("POST", "app/updateTeacherProfile", this::update);
        server.route("POST", "app/updateStudentProfile", this::update);
        server.route("POST", "app/updateParentProfile", this::update);
        server.route("POST", "app/profileImageUpload", r -> store.saveAll(r.files));
        // The app compares the code the user types with the one in this answer's message.
        server.route("POST", "app/sendotponmobile", r -> {
            String contact = r.s("contactNo");
            check(contact != null && !contact.trim().isEmpty(), "ERR110");
            return obj("message", store.sendCode("mobile", contact.trim()));
        });
    }

    /** The profile of a role account in the caller's organisation. */
    @SuppressWarnings("unchecked")
    private Object profile(Req r, int id) {
        Urd u = store.need(id == 0 ? r.me().id : id);
        check(u.orgId == r.me().orgId || u.loginId == r.me().loginId, "ERR403");
        Login login = store.login(u.loginId);
        boolean teacher = "TEACHER_ROLE".equals(u.role);
        Map<String, Object> p = obj("userRoleDetailId", u.id, "organizationId", u.orgId, "organizationName", store.org(u.orgId).name,
                "username", login == null ? null : login.userName, "firstName", u.firstName, "lastName", u.lastName,
                "email", u.email == null ? "" : u.email, "contactNo", u.contactNo == null ? "" : u.contactNo, "gender", u.gender, "dateOfBirth", u.dob == 0 ? null : u.dob,
                "userRoleDetailProfileImageUrl", u.image == null ? "" : u.image, "baseImageUrl", store.fileBase(), "imageURL", store.url(u.image),
                "assignedNoOfAwards", count("AWARD", u), "assignedNoOfSkill", count("SKILL", u), "teacherRole", teacher,
                "rollNo", u.rollNo, "registrationNo", u.registrationNo);
        if ("TEACHER_ROLE".equals(r.me().role) && u.loginId == 0) {
            p.put("activationCode", u.activationCode);
        }
        List<Map<String, Object>> created = new ArrayList<>(), joined = new ArrayList<>();
        for (Group g : store.groupsOf(u.id)) {
            (g.owner == u.id ? created : joined).add(store.groupView(g, r.me()));
        }
        p.put("createdGroupList", created);
        p.put("joinedGroupList", joined);
        if (teacher) {
            // One entry per level taught (AcademicLevelDetails), with its divisions.
            Map<Integer, Map<String, Object>> byLevel = new java.util.LinkedHashMap<>();
            for (int divisionId : u.divisions) {
                Level l = levelOf(divisionId);
                Map<String, Object> level = byLevel.computeIfAbsent(l.id, k -> obj("standardName", l.displayName,
                        "boardName", l.boardName, "mediumName", l.mediumName, "divisionList", new ArrayList<Map<String, Object>>()));
                ((List<Map<String, Object>>) level.get("divisionList")).add(obj("divisionName", store.division(divisionId).name));
            }
            Set<String> names = new LinkedHashSet<>();
            List<Map<String, Object>> assigned = new ArrayList<>(byLevel.values());
            for (Map<String, Object> level : assigned) {
                names.add((String) level.get("standardName"));
            }
            p.put("levelNames", String.join(", ", names));
            p.put("assignedAcademicLevelAndDivisionList", assigned);
            p.put("assignedNonAcademicLevelAndDivisionList", new ArrayList<>());
        }
        if ("STUDENT_ROLE".equals(u.role)) {
            Level l = store.level(u.levelId);
            Division d = store.division(u.divisionId);
            p.put("levelNames", l == null ? null : l.displayName);
            p.put("division", d == null ? null : d.name);
            Map<String, Object> parents = obj();
            for (Urd parent : store.parentsOf(u.id)) {
                String rel = parent.relation == null ? "guardian" : parent.relation;
                Login pl = store.login(parent.loginId);
                parents.putAll(obj(rel + "Id", parent.id, rel + "Name", parent.displayName(), rel + "Email", parent.email,
                        rel + "Contact", parent.contactNo, rel + "Username", pl == null ? null : pl.userName,
                        rel + "ActivationCode", parent.activationCode));
            }
            p.put("parentDetail", parents);
        }
        if ("PARENT_ROLE".equals(u.role)) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (int childId : u.children) {
                Urd c = store.urd(childId);
                children.add(obj("userRoleDetailId", c.id, "firstName", c.firstName, "lastName", c.lastName, "email", c.email,
                        "contactNo", c.contactNo, "userRoleDetailProfileImageUrl", c.image, "baseImageUrl", store.fileBase(),
                        "organizationId", c.orgId, "organizationName", store.org(c.orgId).name, "rollNo", c.rollNo,
                        "assignedNoOfAwards", count("AWARD", c), "assignedNoOfSkill", count("SKILL", c)));
            }
            p.put("studentDetail", children);
        }
        return p;
    }

    private Level levelOf(int divisionId) {
        for (Level l : store.levels) {
            for (Division d : l.divisions) {
                if (d.id == divisionId) {
                    return l;
                }
            }
        }
        return null;
    }

    private int count(String kind, Urd u) {
        java.util.function.ToIntFunction<Urd> counter = store.counters.get(kind);
        return counter == null ? 0 : counter.applyAsInt(u);
    }

    /** Updates an own profile (or a child's, for a parent): names, email, contact, picture, gender. */
    private Object update(Req r) {
        Urd me = r.me();
        Urd u = store.need(r.i("userRoleDetailId") == 0 ? me.id : r.i("userRoleDetailId"));
        check(u.id == me.id || (u.loginId != 0 && u.loginId == me.loginId) || me.children.contains(u.id), "ERR403");
        if (r.s("firstName") != null) {
            u.firstName = r.s("firstName");
        }
        if (r.s("lastName") != null) {
            u.lastName = r.s("lastName");
        }
        if (r.s("email") != null) {
            u.email = r.s("email");
        }
        if (r.s("contactNo") != null) {
            u.contactNo = r.s("contactNo");
        }
        if (r.s("gender") != null) {
            u.gender = r.s("gender");
        }
        if (r.s("profileImageUrl") != null) {
            u.image = store.rel(r.s("profileImageUrl"));
        }
        return obj();
    }
}
