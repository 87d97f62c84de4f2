// Stand-in for the app's server: assignment stories, their files, student submissions (drafts and
// final), teacher reviews with stickers (AssignmentServicesInterface).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Story;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/**
 * Submission states as the app compares them: PENDING (nothing yet), SAVED (draft), SUBMITTED,
 * UNDER_REVIEW (review saved, not sent), REVIEWED. ERR121: the assignment is locked after its due
 * date, not started yet, already submitted, or needs no submission.
 */
final class AssignmentApi {
    static final class Assignment {
        int id;
        String title, description;
        long start, due;
        boolean submissionRequired, locked;
        List<Attachment> files = new ArrayList<>();
        /** Student account → submission. */
        Map<Integer, Submission> submissions = new LinkedHashMap<>();
    }

    /** A stored file: a relative path under the server's files. */
    static final class Attachment {
        int id, by;
        String path, type;
        long on;
    }

    static final class Submission {
        int id, student, reviewer;
        String content, status, reviewStatus, reviewComment;
        long on, reviewedOn;
        Integer sticker;
        List<Attachment> files = new ArrayList<>(), reviewFiles = new ArrayList<>();

        /** The state the student and the lists show: the review's once there is one. */
        String state() {
            return reviewStatus != null ? reviewStatus : status;
        }
    }

    private final Store store;
    private final Map<Integer, Assignment> assignments = new HashMap<>();

    AssignmentApi(BackendServer server) {
        store = server.store;
        store.details.put("ASSIGNMENT", (s, viewer) -> {
            Assignment a = assignments.get(s.detailId);
            Map<String, Object> d = detail(s, a, viewer);
            d.put("assignmentSubmissionStatus", d.get("submissionStatus"));
            d.put("assignmentDueStatus", d.get("dueStatus"));
            return obj("assignmentId", a.id, "assignmentDetail", d);
        });
        server.route("POST", "app/getAssignmentStoryList", this::list);
        server.route("POST", "app/getAssignmentDetailForOwner", this::forOwner);
        server.route("POST", "app/getAllStickerWhileReviewAssignment", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject st : Store.objects(store.seed.getAsJsonArray("stickers"))) {
                list.add(sticker(st.get("id").getAsInt()));
            }
            return obj("stickerList", list);
        });
        server.route("POST", "app/assignmentFileUpload", r -> {
            // The app also calls this when only files stored before stay listed: no new URLs then.
            if (r.files.isEmpty()) {
                return obj("baseImageURL", store.fileBase(), "multiImageURL", new ArrayList<String>());
            }
            Map<String, Object> out = store.saveAll(r.files);
            return obj("baseImageURL", out.get("baseImageURL"), "multiImageURL", out.get("multiImageURL"));
        });
        server.route("POST", "app/createAssignment", r -> save(r, false));
        server.route("POST", "app/updateAssignment", r -> save(r, true));
        server.route("POST", "app/deleteAssignment", r -> {
            Story s = store.ownStory("ASSIGNMENT", r.i("assignmentId"), r.me());
            store.removeStory(s);
            assignments.remove(s.detailId);
            return obj();
        });
        server.route("POST", "app/viewAssignmentDetailForEdit", r -> {
            Story s = store.ownStory("ASSIGNMENT", r.i("assignmentId"), r.me());
            Map<String, Object> d = detail(s, assignments.get(s.detailId), r.me());
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int id : s.groups) {
                groups.add(obj("groupId", id, "groupName", store.group(id) == null ? null : store.group(id).name));
            }
            d.put("groupList", groups);
            d.put("allowComments", s.allowComments);
            return obj("assignment", d);
        });
        server.route("POST", "app/saveSubmittedAssignment", r -> submit(r, "SAVED"));
        server.route("POST", "app/submitSubmittedAssignment", r -> submit(r, "SUBMITTED"));
        server.route("POST", "app/viewSavedSubmittedAssignmentDetail", r -> {
            Story s = story(r.i("assignmentId"));
            Assignment a = assignments.get(s.detailId);
            Urd student = subject(r, s, r.i("studentId"));
            Submission sub = a.submissions.get(student.id);
            check(sub != null, "ERR404");
            return obj("submittedAssignmentDetail", obj("userRoleDetailId", student.id, "assignmentTitle", a.title,
                    "assignmentSubmissionContent", sub.content, "assignmentSubmissionStatus", sub.state(),
                    "assignmentSubmissionDate", sub.on, "submisstionDate", Store.format(sub.on, "dd-MM-yyyy"),
                    "attachmentList", files(sub.files, sub.id, false)));
        });
        server.route("POST", "app/saveAssignmentReviewDetail", r -> review(r, "UNDER_REVIEW"));
        server.route("POST", "app/submitAssignmentReviewDetail", r -> review(r, "REVIEWED"));
        server.route("POST", "app/viewSavedReviewedAssignmentDetail", r -> {
            Story s = story(r.i("assignmentId"));
            Assignment a = assignments.get(s.detailId);
            Urd student = subject(r, s, r.i("memberUserRoleDetailId"));
            Submission sub = a.submissions.get(student.id);
            check(sub != null, "ERR404");
            List<Map<String, Object>> all = files(sub.files, sub.id, false);
            all.addAll(files(sub.reviewFiles, sub.id, true));
            return obj("reviewedAssignmentDetail", obj("userRoleDetailId", student.id, "assignmentReviewdBy", sub.reviewer,
                    "assignmentReviewStatus", sub.reviewStatus, "assignmentReviewComment", sub.reviewComment,
                    "assignmentSubmittedContent", sub.content, "assignmentTitle", a.title, "submittedDate", sub.on,
                    "submitDate", Store.format(sub.on, "dd-MM-yyyy"), "submittedFiles", all,
                    "sticker", sub.sticker == null ? null : sticker(sub.sticker)));
        });
        server.route("POST", "app/viewReviewedAssignmentDetail", r -> {
            Story s = story(r.i("assignmentId"));
            Assignment a = assignments.get(s.detailId);
            Urd student = subject(r, s, r.i("memberUserRoleDetailId"));
            Submission sub = a.submissions.get(student.id);
            check(sub != null, "ERR404");
            return obj("allDetail", obj("userRoleDetailId", student.id, "assignmentReviewdBy", sub.reviewer,
                    "assignmentReviewStatus", sub.state(), "assignmentReviewComment", sub.reviewComment,
                    "assignmentSubmittedContent", sub.content, "submittedDate", sub.on,
                    "assignmentSubmitedDate", Store.format(sub.on, "dd-MM-yyyy"),
                    "sticker", sub.sticker == null ? null : sticker(sub.sticker), "assignmentDetail", detail(s, a, student),
                    "submittedFiles", files(sub.files, sub.id, false), "assignmentReviewedOn", sub.reviewedOn,
                    "baseImageUrl", store.fileBase(), "reviewedFiles", files(sub.reviewFiles, sub.id, true)));
        });
    }

    private Story story(int assignmentId) {
        Story s = store.storyOf("ASSIGNMENT", assignmentId);
        check(s != null, "ERR404");
        return s;
    }

    /**
     * The student a request is about: the named one when the caller owns the assignment, is that
     * student or the student's parent; else the caller's own view (a parent's first child).
     */
    private Urd subject(Req r, Story s, int named) {
        Urd me = r.me();
        Urd student = store.urd(named);
        if (student != null && (s.owner == me.id || student.id == me.id || me.children.contains(student.id))) {
            return student;
        }
        check(s.owner != me.id, "ERR404");
        student = store.viewer(me, named);
        check(store.visible(s, student), "ERR404");
        return student;
    }

    /** The sticker of the seed catalogue as the app's Sticker / AssignmentReviewSticker. */
    private Map<String, Object> sticker(int id) {
        for (JsonObject st : Store.objects(store.seed.getAsJsonArray("stickers"))) {
            if (st.get("id").getAsInt() == id) {
                return obj("stickerId", id, "stickerTitle", Store.str(st, "title"),
                        "stickerImageUrl", store.url(Store.str(st, "image")), "stickerActivationStatus", "ACTIVE");
            }
        }
        throw new BackendServer.Fail("ERR404");
    }

    /** The state a viewer sees: none for the owner, else the viewer's submission or PENDING. */
    private String status(Story s, Assignment a, Urd viewer) {
        if (viewer == null || s.owner == viewer.id) {
            return null;
        }
        Submission sub = a.submissions.get(viewer.id);
        return sub == null ? "PENDING" : sub.state();
    }

    /** The assignment as AssignmentDetail (also the edit form and the calendar entry). */
    private Map<String, Object> detail(Story s, Assignment a, Urd viewer) {
        return obj("assignmentId", a.id, "assignmentTitle", a.title, "assignmentDescription", a.description,
                "assignmentStartDate", a.start, "assignmentDueDate", a.due, "assignmentSubmissionRequired", a.submissionRequired,
                "assignmentLockedAfterDueDate", a.locked, "submissionStatus", status(s, a, viewer), "published", s.published(),
                "dueStatus", a.due != 0 && System.currentTimeMillis() > a.due, "startDate", Store.format(a.start, "dd-MM-yyyy"),
                "dueDate", Store.format(a.due, "dd-MM-yyyy"), "storyOwner", viewer != null && s.owner == viewer.id,
                "assignmentAttachmentList", files(a.files, 0, false));
    }

    /** Stored files as AssignmentAttachment / AssignmentSubmittedFile entries. */
    private List<Map<String, Object>> files(List<Attachment> files, int submissionId, boolean review) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Attachment f : files) {
            list.add(obj("assignmentAttachmentId", f.id, "assignmentSubmissionId", submissionId, "assignmentAttachmentEditable", false,
                    "attachmentMediaType", f.type, "assignmentAttachmentFileUrl", f.path, "assignmentAttachmentCreatedOn", f.on,
                    "assignmentAttachmentLastModifiedOn", f.on, "assignmentAttachmentCreatedBy", f.by,
                    "assignmentAttachmentLastModifiedBy", f.by, "baseImageUrl", store.fileBase(),
                    "isReviewedAttachment", review ? "Y" : "N"));
        }
        return list;
    }

    /**
     * Files a request names: attachmentList entries and imageList paths, kept when they are files
     * this server stored (local device paths the app may also list are left out).
     */
    private List<Attachment> attachments(Req r, Urd by) {
        List<String> paths = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (JsonObject f : Store.objects(r.a("attachmentList"))) {
            paths.add(Store.str(f, "assignmentAttachmentFileUrl"));
            types.add(Store.str(f, "attachmentMediaType"));
        }
        for (JsonElement e : r.a("imageList")) {
            paths.add(e.isJsonPrimitive() ? e.getAsString() : null);
            types.add("image");
        }
        List<Attachment> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String rel = store.rel(paths.get(i));
            if (rel != null && store.files.containsKey(rel)) {
                Attachment f = new Attachment();
                f.id = store.nextId();
                f.by = by.id;
                f.path = rel;
                f.type = types.get(i) != null ? types.get(i) : store.fileTypes.get(rel);
                f.on = System.currentTimeMillis();
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Assignment stories the viewer sees, one page; filterGroupList holds group ids or, as the
     * app's search sends it, a text the title or description must contain.
     */
    private Object list(Req r) {
        Urd me = r.me();
        Urd viewer = store.viewer(me, r.i("userRoleDeatilId"));
        String filter = r.s("filterGroupList");
        boolean byGroup = filter != null && filter.matches("[0-9,\\[\\] ]+");
        List<Story> all = store.feed(viewer, "ASSIGNMENT", r.i("currentAcademicYearId"), byGroup ? Store.ids(filter) : null);
        if (!byGroup && filter != null && !filter.trim().isEmpty()) {
            String text = filter.trim().toLowerCase();
            all.removeIf(s -> !((s.title + " " + s.description).toLowerCase().contains(text)));
        }
        if ("ASC".equalsIgnoreCase(r.s("sortOrder"))) {
            java.util.Collections.reverse(all);
        }
        Map<String, Object> out = obj();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Story s : BackendServer.page(all, r.i("page"), r.i("size"), out, "paginationDetail")) {
            Assignment a = assignments.get(s.detailId);
            Map<String, Object> item = detail(s, a, viewer);
            item.remove("assignmentAttachmentList");
            List<String> names = store.groupNames(s);
            item.putAll(obj("storyId", s.id, "storyCoverImageURL", store.url(s.cover), "storyLikeCount", s.likes.size(),
                    "storyCommentCount", store.visibleComments(s), "userDetail", store.person(store.urd(s.owner)),
                    "requestedUserStoryOwner", s.owner == me.id, "storyAssignedGroupNameList", names,
                    "groupName", String.join(", ", names), "likedByCurrentUser", s.likes.contains(viewer.id) || s.likes.contains(me.id),
                    "timeAgo", Store.timeAgo(s.created), "assignmentCreatedOn", s.created, "storyHide", s.hidden,
                    "allowComments", s.allowComments));
            list.add(item);
        }
        out.put("assignmentStoryList", list);
        return out;
    }

    /** The owner's view: the assignment and every member of its groups with their state. */
    private Object forOwner(Req r) {
        Story s = story(r.i("assignmentId"));
        Urd me = r.me();
        Urd viewer = s.owner == me.id ? me : store.viewer(me, r.i("userRoleDetailId"));
        check(store.visible(s, viewer), "ERR404");
        Assignment a = assignments.get(s.detailId);
        List<Map<String, Object>> users = new ArrayList<>();
        if (s.owner == me.id) {
            for (Urd m : members(s)) {
                Submission sub = a.submissions.get(m.id);
                Map<String, Object> p = store.person(m);
                p.put("assignmentSubmissionStatus", sub == null ? "PENDING" : sub.state());
                users.add(p);
            }
        }
        return obj("assignment", detail(s, a, viewer), "userList", users);
    }

    /** Students in the story's groups (each once). */
    private List<Urd> members(Story s) {
        List<Urd> list = new ArrayList<>();
        for (int id : s.groups) {
            Store.Group g = store.group(id);
            for (int m : g == null ? new ArrayList<Integer>() : g.members) {
                Urd u = store.urd(m);
                if (u != null && "STUDENT_ROLE".equals(u.role) && !g.blocked.contains(m) && !list.contains(u)) {
                    list.add(u);
                }
            }
        }
        return list;
    }

    /** Creates or updates an assignment (owner only) with its dates, flags, files and groups. */
    private Object save(Req r, boolean update) {
        Urd me = r.me();
        JsonObject body = r.o("assignment");
        List<Integer> groups = Store.groupIds(r.a("groupList"));
        String title = Store.str(body, "assignmentTitle");
        check(!groups.isEmpty() && title != null && !title.trim().isEmpty(), "ERR110");
        Assignment a;
        Story s;
        if (update) {
            s = store.ownStory("ASSIGNMENT", (int) Store.num(body, "assignmentId"), me);
            a = assignments.get(s.detailId);
            s.groups.clear();
            s.groups.addAll(groups);
            s.allowComments = r.i("allowComments");
            s.modified = System.currentTimeMillis();
        } else {
            a = new Assignment();
            a.id = store.nextId();
            assignments.put(a.id, a);
            s = store.addStory("ASSIGNMENT", a.id, me, r.i("currentAcademicYearId"), groups, System.currentTimeMillis(), r.i("allowComments"));
        }
        a.title = title.trim();
        // No description is an empty one: the app trims the text it reads back.
        a.description = Store.str(body, "assignmentDescription") == null ? "" : Store.str(body, "assignmentDescription");
        a.start = Store.num(body, "assignmentStartDate") != 0 ? Store.num(body, "assignmentStartDate")
                : Store.dateTime(Store.str(body, "startDate"), null);
        a.due = Store.num(body, "assignmentDueDate") != 0 ? Store.num(body, "assignmentDueDate")
                : Store.dateTime(Store.str(body, "dueDate"), null);
        check(a.due == 0 || a.due >= a.start, "ERR110");
        a.submissionRequired = Store.flag(body, "assignmentSubmissionRequired");
        a.locked = Store.flag(body, "assignmentLockedAfterDueDate");
        a.files = attachments(r, me);
        s.title = a.title;
        s.description = a.description;
        s.scheduled = Math.max(s.created, a.start);
        return obj("storyId", s.id, "assignmentId", a.id);
    }

    /** A student's draft (SAVED) or final (SUBMITTED) answer with its files. */
    private Object submit(Req r, String status) {
        Story s = story((int) Store.num(r.o("assignment"), "assignmentId"));
        Assignment a = assignments.get(s.detailId);
        Urd student = subject(r, s, r.i("userRoleDetailId"));
        check(s.owner != student.id, "ERR403");
        long now = System.currentTimeMillis();
        Submission sub = a.submissions.get(student.id);
        check(a.submissionRequired && s.published() && !(a.locked && a.due != 0 && now > a.due)
                && (sub == null || "SAVED".equals(sub.status)), "ERR121");
        if (sub == null) {
            sub = new Submission();
            sub.id = store.nextId();
            sub.student = student.id;
            a.submissions.put(student.id, sub);
        }
        sub.content = r.s("assignmentSubmissionContent");
        sub.status = status;
        sub.on = now;
        sub.files = attachments(r, r.me());
        return obj();
    }

    /** The owner's review of a submitted answer: saved (UNDER_REVIEW) or sent (REVIEWED). */
    private Object review(Req r, String status) {
        Story s = store.ownStory("ASSIGNMENT", (int) Store.num(r.o("assignment"), "assignmentId"), r.me());
        Assignment a = assignments.get(s.detailId);
        Submission sub = a.submissions.get(r.i("userRoleDetailId"));
        check(sub != null && !"SAVED".equals(sub.status), "ERR404");
        check(!"REVIEWED".equals(sub.reviewStatus), "ERR121");
        int sticker = r.i("assignmentReviewStickerId");
        if (sticker != 0) {
            sticker(sticker);
        }
        sub.sticker = sticker == 0 ? null : sticker;
        sub.reviewer = r.me().id;
        sub.reviewStatus = status;
        sub.reviewComment = r.s("assignmentReviewComment");
        sub.reviewedOn = System.currentTimeMillis();
        // The app sends back the student's files with its own; keep only files not already submitted.
        List<Attachment> mine = new ArrayList<>();
        for (Attachment f : attachments(r, r.me())) {
            boolean submitted = false;
            for (Attachment g : sub.files) {
                submitted |= g.path.equals(f.path);
            }
            if (!submitted) {
                mine.add(f);
            }
        }
        sub.reviewFiles = mine;
        return obj();
    }
}
