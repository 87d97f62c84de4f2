// Stand-in for the app's server: a teacher's students (StudentServiceInterface): lists by level
// and division, adding or editing a student with parents, roll numbers and removal from a level.
package backend;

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

/**
 * A teacher sees the students of the divisions it teaches. A new student or parent gets an
 * activation code "sent" to its contact number (server log / BackendServer.lastOtp), and a student
 * joins the class groups of its division.
 */
final class StudentApi {
    private static final String[] RELATIONS = {"father", "mother", "guardian"};

    private final Store store;

    StudentApi(BackendServer server) {
        store = server.store;
        server.route("POST", "app/getAllStudentListForTeacher", this::list);
        server.route("POST", "app/getAllAssignedDivisionOfLevelForTeacher", r -> {
            Level l = store.level(r.i("organizationLevelId"));
            check(l != null, "ERR404");
            return obj("divisionList", divisions(l, teacher(r)));
        });
        server.route("POST", "app/checkRollNo", r -> {
            String roll = r.s("rollNo");
            check(roll != null && !roll.trim().isEmpty(), "ERR110");
            Urd taken = null;
            for (Urd u : store.urds) {
                if ("STUDENT_ROLE".equals(u.role) && u.divisionId == r.i("divisionId") && u.id != r.i("userRoleDetailId")
                        && roll.trim().equalsIgnoreCase(u.rollNo == null ? "" : u.rollNo.trim())) {
                    taken = u;
                }
            }
            // The app goes on only when rollNumberAvailability is false (the number is not in use).
            return obj("rollNumberAvailability", taken != null,
                    "message", taken == null ? "SUCCESS" : "Roll number " + roll.trim() + " is already given to " + taken.displayName());
        });
        server.route("POST", "app/createStudent", this::save);
        server.route("POST", "app/removeStudent", r -> {
            teacher(r);
            Urd u = student(r.i("studentId"), r.me());
            check(u.levelId == r.i("studentLevelId"), "ERR404");
            moveTo(u, 0, 0);
            return obj();
        });
    }

    /** The caller, who must be a teacher. */
    private Urd teacher(Req r) {
        check("TEACHER_ROLE".equals(r.me().role), "ERR403");
        return r.me();
    }

    /** A student account of the caller's organisation. */
    private Urd student(int id, Urd caller) {
        Urd u = store.need(id);
        check("STUDENT_ROLE".equals(u.role) && u.orgId == caller.orgId, "ERR403");
        return u;
    }

    /** The divisions of a level the teacher teaches. */
    private List<Map<String, Object>> divisions(Level l, Urd teacher) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Division d : l.divisions) {
            if (teacher.divisions.contains(d.id)) {
                list.add(obj("divisionId", d.id, "divisionName", d.name));
            }
        }
        return list;
    }

    /** Students of the teacher's divisions, one entry per level (levelwiseStudentList). */
    private Object list(Req r) {
        Urd me = teacher(r);
        List<Map<String, Object>> levels = new ArrayList<>(), all = new ArrayList<>();
        for (Level l : store.levels) {
            List<Map<String, Object>> divisions = divisions(l, me);
            if (l.orgId != me.orgId || divisions.isEmpty()) {
                continue;
            }
            List<Map<String, Object>> students = new ArrayList<>();
            for (Urd u : store.urds) {
                if ("STUDENT_ROLE".equals(u.role) && u.levelId == l.id && me.divisions.contains(u.divisionId)) {
                    students.add(detail(u));
                }
            }
            students.sort((a, b) -> String.valueOf(a.get("studentFirstName")).compareToIgnoreCase(String.valueOf(b.get("studentFirstName"))));
            levels.add(obj("levelId", l.id, "levelName", l.name, "levelDisplayName", l.displayName,
                    "divisionList", divisions, "studentList", students));
            all.addAll(divisions);
        }
        return obj("levelwiseStudentList", levels, "divisionList", all, "userRoleDetailId", String.valueOf(me.id));
    }

    /** A student as the app's StudentDetail shows one, with the parents by relation. */
    private Map<String, Object> detail(Urd u) {
        Map<String, Object> s = obj("studentId", u.id, "studentFirstName", u.firstName, "studentLastName", u.lastName,
                "studentEmail", u.email, "studentContact", u.contactNo, "studentProfileImageUrl", store.url(u.image),
                "gender", u.gender, "dateOfBirth", u.dob == 0 ? null : u.dob, "rollNo", u.rollNo,
                "registrationNo", u.registrationNo, "divisionId", u.divisionId, "verificationStatus", u.verificationStatus);
        for (Urd p : store.parentsOf(u.id)) {
            String rel = relation(p);
            s.putAll(obj(rel + "Id", p.id, rel + "Name", p.displayName(), rel + "Email", p.email, rel + "Contact", p.contactNo));
        }
        return s;
    }

    private static String relation(Urd parent) {
        return parent.relation == null ? "guardian" : parent.relation;
    }

    /**
     * Creates a student (studentId missing or 0) or updates one, in studentLevelId / divisionId,
     * with its parents from parentDetailList: a named parent is updated or created, a parent whose
     * name was cleared no longer has the student as a child.
     */
    private Object save(Req r) {
        Urd me = teacher(r);
        String first = r.s("studentFirstName");
        check(first != null && !first.trim().isEmpty(), "ERR110");
        Level l = store.level(r.i("studentLevelId"));
        check(l != null && l.orgId == me.orgId, "ERR404");
        int divisionId = r.i("divisionId");
        boolean inLevel = false;
        for (Division d : l.divisions) {
            inLevel |= d.id == divisionId;
        }
        check(inLevel, "ERR110");
        Urd u;
        if (r.i("studentId") == 0) {
            u = new Urd();
            u.id = store.nextId();
            u.orgId = me.orgId;
            u.role = "STUDENT_ROLE";
            store.urds.add(u);
        } else {
            u = student(r.i("studentId"), me);
        }
        u.firstName = first.trim();
        u.lastName = trim(r.s("studentLastName"));
        u.email = trim(r.s("studentEmail"));
        u.contactNo = trim(r.s("studentContact"));
        u.gender = r.s("gender");
        u.dob = r.l("dateOfBirth");
        u.rollNo = trim(r.s("rollNo"));
        u.registrationNo = trim(r.s("registrationNo"));
        u.verificationStatus = r.s("verificationStatus");
        if (u.loginId == 0 && u.activationCode == null) {
            u.activationCode = store.sendCode("activation", u.contactNo);
        }
        moveTo(u, l.id, divisionId);
        JsonObject parents = r.o("parentDetailList");
        List<Urd> current = store.parentsOf(u.id);
        for (String rel : RELATIONS) {
            String name = trim(text(parents, rel + "Name"));
            Urd p = null;
            for (Urd c : current) {
                if (relation(c).equals(rel)) {
                    p = c;
                }
            }
            if (name == null) {
                if (p != null) {
                    p.children.remove(Integer.valueOf(u.id));
                }
                continue;
            }
            if (p == null) {
                p = new Urd();
                p.id = store.nextId();
                p.orgId = u.orgId;
                p.role = "PARENT_ROLE";
                p.relation = rel;
                p.children.add(u.id);
                store.urds.add(p);
            }
            int space = name.indexOf(' ');
            p.firstName = space < 0 ? name : name.substring(0, space);
            p.lastName = space < 0 ? null : name.substring(space + 1).trim();
            p.email = trim(text(parents, rel + "Email"));
            p.contactNo = trim(text(parents, rel + "Contact"));
            if (p.loginId == 0 && p.activationCode == null) {
                p.activationCode = store.sendCode("activation", p.contactNo);
            }
        }
        return obj("studentId", u.id);
    }

    /** Puts a student in a level and division (0, 0: out of any) and in that division's class groups. */
    private void moveTo(Urd u, int levelId, int divisionId) {
        for (Group g : store.groups) {
            if (g.divisionId != 0 && g.orgId == u.orgId) {
                if (g.divisionId == divisionId && !g.members.contains(u.id)) {
                    g.members.add(u.id);
                } else if (g.divisionId != divisionId) {
                    g.members.remove(Integer.valueOf(u.id));
                }
            }
        }
        u.levelId = levelId;
        u.divisionId = divisionId;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String trim(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
