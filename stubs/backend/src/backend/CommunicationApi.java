// Stand-in for the app's server: feedback, complaints and suggestions between students, parents,
// teachers and the school, with reply threads (CommunicationServiceInterface).
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Req;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/**
 * A communication goes to the school (communicationFor -1), to teachers, or from a teacher to
 * students; the Y/N visibility flags say whether those students and their parents see it. Replies
 * are open when the organisation allows comments. ERR125: replies are turned off.
 */
final class CommunicationApi {
    static final class Communication {
        int id, by, orgId, yearId;
        String subject, description, type, toStudent, toParent, forStudent, forTeacher;
        long on;
        /** Recipient accounts; empty when sent to the school. */
        List<Integer> to = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
        Set<Integer> readBy = new HashSet<>();
    }

    static final class Reply {
        int id, by;
        String text;
        long created, modified;
    }

    private static final List<String> TYPES = java.util.Arrays.asList("FEEDBACK", "COMPLAIN", "SUGGESTION");

    private final Store store;
    private final List<Communication> all = new ArrayList<>();

    CommunicationApi(BackendServer server) {
        store = server.store;
        store.counters.put("COMMUNICATION", me -> {
            int n = 0;
            for (Communication c : all) {
                n += received(c, me) && !c.readBy.contains(me.id) ? 1 : 0;
            }
            return n;
        });
        server.route("POST", "app/getAllCommunicationList", this::list);
        server.route("POST", "app/getTeacherListByStudentsBindedLevels", r -> {
            Urd student = store.viewer(r.me(), r.i("userRoleDetailId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Urd u : store.urds) {
                if ("TEACHER_ROLE".equals(u.role) && u.orgId == student.orgId && u.divisions.contains(student.divisionId)) {
                    list.add(obj("userRoleDetailId", u.id, "firstName", u.firstName, "lastName", u.lastName,
                            "displayName", u.displayName(), "profileImageUrl", store.url(u.image)));
                }
            }
            return obj("userList", list);
        });
        server.route("POST", "app/createCommunication", this::create);
        server.route("POST", "app/getCommunicationReplyDetail", r -> thread(seen(r.i("communicationId"), r.me()), r.me()));
        server.route("POST", "app/updateCommunicationReply", this::reply);
        server.route("POST", "app/deleteCommunication", r -> {
            Communication c = seen(r.i("communicationId"), r.me());
            check(c.by == r.me().id, "ERR403");
            all.remove(c);
            return obj();
        });
    }

    /** Whether the account is among those a communication is for. */
    private boolean received(Communication c, Urd u) {
        if (c.to.contains(u.id)) {
            return !"STUDENT_ROLE".equals(u.role) || !"Y".equals(c.forStudent) || "Y".equals(c.toStudent);
        }
        if ("PARENT_ROLE".equals(u.role) && "Y".equals(c.toParent)) {
            for (int child : u.children) {
                if (c.to.contains(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Communication seen(int id, Urd me) {
        for (Communication c : all) {
            if (c.id == id) {
                check(c.by == me.id || received(c, me), "ERR404");
                return c;
            }
        }
        throw new BackendServer.Fail("ERR404");
    }

    /** A communication as CommunicationListResponse, naming the other party for the viewer. */
    private Map<String, Object> view(Communication c, Urd me) {
        Urd by = store.urd(c.by);
        List<String> names = new ArrayList<>();
        String toRole = c.to.isEmpty() ? "ORGANIZATION" : store.urd(c.to.get(0)).role;
        for (int id : c.to) {
            names.add(store.urd(id).displayName());
        }
        String toName = c.to.isEmpty() ? store.org(c.orgId).name : String.join(", ", names);
        boolean mine = c.by == me.id;
        long last = c.replies.isEmpty() ? 0 : c.replies.get(c.replies.size() - 1).created;
        return obj("communicationId", c.id, "communicationSubject", c.subject, "communicationDescription", c.description,
                "communicationType", c.type, "communicationBy", c.by, "communicationFor", c.to.isEmpty() ? -1 : c.to.get(0),
                "communicationVisibilityToParent", c.toParent, "communicationVisibilityToStudent", c.toStudent,
                "communicationActivationStatus", "ACTIVE", "communicationGivenOn", Store.format(c.on, "dd-MM-yyyy hh:mm a"),
                "roleNameForCreated", by.role, "userNameForCreated", by.displayName(), "roleNameForAssigned", toRole,
                "roleName", mine ? toRole : by.role, "createdForStudent", c.forStudent, "userName", mine ? toName : by.displayName(),
                "userImageUrl", store.url(by.image), "profileImageUrl", store.url(by.image),
                "lastReplyOn", Store.format(last, "dd-MM-yyyy hh:mm a"));
    }

    /**
     * Communications the caller sent (communicationReceived N), received (Y) or both (ALL), of
     * one type or all, newest first, one page; listed ones count as read.
     */
    private Object list(Req r) {
        Urd me = r.me();
        String which = r.s("communicationReceived");
        String type = r.s("communicationType");
        int year = r.i("currentAcademicYearId");
        List<Communication> found = new ArrayList<>();
        for (Communication c : all) {
            boolean sent = c.by == me.id, got = received(c, me);
            if (("N".equals(which) ? sent : "Y".equals(which) ? got : sent || got) && (year == 0 || c.yearId == year)
                    && (type == null || !TYPES.contains(type.toUpperCase()) || type.equalsIgnoreCase(c.type))) {
                found.add(0, c);
            }
        }
        Map<String, Object> out = obj("communicationReplyEnabled", store.org(me.orgId).allowComments);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Communication c : BackendServer.page(found, r.i("page"), r.i("size"), out, "paginationDetail")) {
            c.readBy.add(me.id);
            list.add(view(c, me));
        }
        out.put("communicationList", list);
        return out;
    }

    /** Sends a communication to the school, to teachers of the caller, or (a teacher) to students. */
    private Object create(Req r) {
        Urd me = r.me();
        String type = r.s("communicationType");
        String subject = r.s("communicationSubject");
        check(type != null && TYPES.contains(type.toUpperCase()) && subject != null && !subject.trim().isEmpty(), "ERR110");
        Communication c = new Communication();
        c.forStudent = "Y".equals(r.s("createdForStudent")) ? "Y" : "N";
        c.forTeacher = "Y".equals(r.s("createdForTeacher")) ? "Y" : "N";
        for (com.google.gson.JsonElement e : r.a("communicationForList")) {
            Urd u = store.urd(e.getAsInt());
            check(u != null && u.orgId == me.orgId, "ERR404");
            check("Y".equals(c.forStudent) ? "STUDENT_ROLE".equals(u.role) && "TEACHER_ROLE".equals(me.role) : "TEACHER_ROLE".equals(u.role), "ERR403");
            if (!c.to.contains(u.id)) {
                c.to.add(u.id);
            }
        }
        if (c.to.isEmpty() && r.i("communicationFor") > 0) {
            Urd u = store.urd(r.i("communicationFor"));
            check(u != null && u.orgId == me.orgId && "TEACHER_ROLE".equals(u.role), "ERR404");
            c.to.add(u.id);
        }
        check(!c.to.isEmpty() || ("N".equals(c.forStudent) && "N".equals(c.forTeacher)), "ERR110");
        c.id = store.nextId();
        c.by = me.id;
        c.orgId = me.orgId;
        c.yearId = r.i("currentAcademicYearId") != 0 ? r.i("currentAcademicYearId") : store.org(me.orgId).yearId;
        c.type = type.toUpperCase();
        c.subject = subject.trim();
        c.description = r.s("communicationDescription");
        c.toStudent = "Y".equals(r.s("communicationVisibilityToStudent")) ? "Y" : "N";
        c.toParent = "Y".equals(r.s("communicationVisibilityToParent")) ? "Y" : "N";
        c.on = System.currentTimeMillis();
        c.readBy.add(me.id);
        all.add(c);
        return obj("communicationId", c.id);
    }

    /** The communication and its replies (TwoWayCommunicationResponse); opening it reads it. */
    private Map<String, Object> thread(Communication c, Urd me) {
        c.readBy.add(me.id);
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Reply x : c.replies) {
            Urd by = store.urd(x.by);
            replies.add(obj("communicationReplyId", x.id, "communicationId", c.id, "communicationReplyText", x.text,
                    "communicationReplyByUserRoleDetailId", x.by, "communicationReplyActivationStatus", "ACTIVE",
                    "communicationReplyCreatedOnAsString", Store.format(x.created, "dd-MM-yyyy hh:mm a"),
                    "communicationReplyLastModifiedOnAsString", Store.format(x.modified, "dd-MM-yyyy hh:mm a"),
                    "communicationReplyOwner", x.by == me.id, "communicationReplyFromParent", "PARENT_ROLE".equals(by.role),
                    "firstName", by.firstName, "lastName", by.lastName, "displayName", by.displayName(), "profileImageUrl", store.url(by.image)));
        }
        return obj("communicationDetail", view(c, me), "communicationReplyList", replies, "totalReplaies", replies.size());
    }

    /** Adds a reply, or edits / deletes (deleted) the caller's own reply; answers the thread. */
    private Object reply(Req r) {
        Urd me = r.me();
        Communication c = seen(r.i("communicationId"), me);
        check(store.org(me.orgId).allowComments, "ERR125");
        int id = r.i("communicationReplyId");
        String text = r.s("communicationReplyText");
        if (id == 0) {
            check(text != null && !text.trim().isEmpty(), "ERR110");
            Reply x = new Reply();
            x.id = store.nextId();
            x.by = me.id;
            x.text = text.trim();
            x.created = x.modified = System.currentTimeMillis();
            c.replies.add(x);
            // Everyone else on the thread has something new to read.
            c.readBy.clear();
        } else {
            Reply found = null;
            for (Reply x : c.replies) {
                found = x.id == id ? x : found;
            }
            check(found != null, "ERR404");
            check(found.by == me.id, "ERR403");
            if (r.b("deleted")) {
                c.replies.remove(found);
            } else {
                check(text != null && !text.trim().isEmpty(), "ERR110");
                found.text = text.trim();
                found.modified = System.currentTimeMillis();
            }
        }
        return thread(c, me);
    }
}
