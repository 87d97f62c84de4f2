// Stand-in for the app's server: quizzes built from the seeded question sets, attempts graded on
// submission, results and grade-wise analytics (QuizServiceInterface).
package backend;

import com.google.gson.JsonArray;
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
 * Seeded questions: {id, text, mark, options: [[text, correct]...]}; option i (from 1) of question
 * Q has the id Q * 10 + i. ERR122: the quiz is not running. ERR124: already attended.
 */
final class QuizApi {
    static final class Quiz {
        int id, createdBy;
        String title, description, type;
        long start, end, duration;
        /** Question set id → the chosen question ids, in order. */
        Map<Integer, List<Integer>> sets = new LinkedHashMap<>();
        Map<Integer, Attempt> attempts = new LinkedHashMap<>();
    }

    static final class Attempt {
        /** Question id → chosen option id (0: skipped). */
        Map<Integer, Integer> answers = new HashMap<>();
        String total, left;
        int correct, incorrect, skipped;
        double marks;
    }

    private final Store store;
    private final Map<Integer, Quiz> quizzes = new HashMap<>();

    QuizApi(BackendServer server) {
        store = server.store;
        store.details.put("QUIZ", (s, viewer) -> {
            Quiz q = quizzes.get(s.detailId);
            return obj("quizId", q.id, "quizDetail", obj("quizId", q.id, "id", q.id, "quizTitle", q.title, "description", q.description,
                    "quizDescription", q.description, "quizType", q.type, "quizStartDateTime", q.start, "quizEndDateTime", q.end,
                    "quizDuration", q.duration, "timeDuration", hms(q.duration), "quizTotalMarks", totalMarks(q),
                    "startDate", Store.format(q.start, "dd-MM-yyyy"), "startTime", Store.format(q.start, "hh:mm a"),
                    "endDate", Store.format(q.end, "dd-MM-yyyy"), "endTime", Store.format(q.end, "hh:mm a"),
                    "quizSubmissionStatus", status(q, viewer), "quizDueStatus", due(q), "dueStatus", due(q),
                    "quizOwner", viewer != null && s.owner == viewer.id));
        });
        server.route("POST", "app/getQuizStoryList", this::list);
        server.route("POST", "app/getQuizDetailForOwner", this::forOwner);
        server.route("POST", "app/getGradewiseQuizDetailWithStudentList", this::grades);
        server.route("POST", "app/getQuizResultWithAnalyticsForStudent", this::result);
        server.route("POST", "app/getAllQuestionSet", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            String text = r.s("sortOrder");
            for (JsonObject set : Store.objects(store.seed.getAsJsonArray("questionSets"))) {
                boolean match = text == null || text.trim().isEmpty() || "DESC".equalsIgnoreCase(text) || "ASC".equalsIgnoreCase(text)
                        || (Store.str(set, "name") + " " + Store.str(set, "tags")).toLowerCase().contains(text.trim().toLowerCase());
                if (match) {
                    all.add(setView(set, null, false));
                }
            }
            Map<String, Object> out = obj();
            out.put("questionSetList", BackendServer.page(all, r.i("page"), r.i("size"), out, "paginationDetail"));
            return out;
        });
        server.route("POST", "app/getQuestionSetDetail", r -> obj("questionSetDetail", setView(set(r.i("questionSetId")), null, true)));
        server.route("POST", "app/getQuizQuestionDeatilForAttend", this::forAttend);
        server.route("POST", "app/createQuiz", r -> save(r, false));
        server.route("POST", "app/updateQuiz", r -> save(r, true));
        server.route("POST", "app/getQuizDetailForEdit", r -> {
            Story s = store.ownStory("QUIZ", r.i("quizId"), r.me());
            Quiz q = quizzes.get(s.detailId);
            List<Map<String, Object>> sets = new ArrayList<>();
            for (Map.Entry<Integer, List<Integer>> e : q.sets.entrySet()) {
                Map<String, Object> view = setView(set(e.getKey()), e.getValue(), true);
                sets.add(obj("setId", e.getKey(), "setName", view.get("questionSetName"), "totalMarks", view.get("totalMarks"),
                        "totalNoOfQuestions", view.get("totalNoOfQuestions"), "questionIds", view.get("questionList")));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int id : s.groups) {
                groups.add(obj("groupId", id));
            }
            return obj("quizDetail", basic(s, q, r.me()), "questionSetIds", sets, "groupList", groups,
                    "allowComments", s.allowComments, "userRoleDetailId", r.me().id);
        });
        server.route("POST", "app/deleteQuiz", r -> {
            Story s = store.ownStory("QUIZ", r.i("quizId"), r.me());
            store.removeStory(s);
            quizzes.remove(s.detailId);
            return obj();
        });
        server.route("POST", "app/saveQuizAnswers", this::attend);
    }

    private JsonObject set(int id) {
        for (JsonObject set : Store.objects(store.seed.getAsJsonArray("questionSets"))) {
            if (set.get("id").getAsInt() == id) {
                return set;
            }
        }
        throw new BackendServer.Fail("ERR404");
    }

    /** A seeded question by id, or null. */
    private JsonObject question(int id) {
        for (JsonObject set : Store.objects(store.seed.getAsJsonArray("questionSets"))) {
            for (JsonObject q : Store.objects(set.getAsJsonArray("questions"))) {
                if (q.get("id").getAsInt() == id) {
                    return q;
                }
            }
        }
        return null;
    }

    /**
     * A question as QuizQuestionOption. reveal: options say whether they are correct (set bank
     * and results); chosen: the attempt's option (results), null when none.
     */
    private Map<String, Object> questionView(JsonObject q, boolean reveal, Integer chosen) {
        int id = q.get("id").getAsInt();
        List<Map<String, Object>> options = new ArrayList<>();
        JsonArray opts = q.getAsJsonArray("options");
        for (int i = 0; i < opts.size(); i++) {
            JsonArray o = opts.get(i).getAsJsonArray();
            int optionId = id * 10 + i + 1;
            options.add(obj("questionOptionId", optionId, "questionOptionText", o.get(0).getAsString(),
                    "isQuestionOptionCorrect", reveal ? (o.get(1).getAsBoolean() ? "Y" : "N") : null,
                    "selectdAnswer", chosen != null && chosen == optionId));
        }
        return obj("questionId", id, "quizQuestionId", id, "questionText", Store.str(q, "text"), "questionMark", q.get("mark").getAsInt(),
                "optionList", options, "selectedOptionId", chosen == null || chosen == 0 ? null : chosen, "selectdAnswer", chosen != null && chosen != 0);
    }

    /** A question set as QuizQuestionSet, with all or only the chosen questions. */
    private Map<String, Object> setView(JsonObject set, List<Integer> only, boolean withQuestions) {
        List<Map<String, Object>> questions = new ArrayList<>();
        int marks = 0;
        for (JsonObject q : Store.objects(set.getAsJsonArray("questions"))) {
            if (only == null || only.contains(q.get("id").getAsInt())) {
                questions.add(questionView(q, true, null));
                marks += q.get("mark").getAsInt();
            }
        }
        return obj("questionSetId", set.get("id").getAsInt(), "questionSetName", Store.str(set, "name"),
                "questionSetTags", Store.str(set, "tags"), "questionSetActivationStatus", "ACTIVE",
                "totalNoOfQuestions", questions.size(), "totalMarks", marks, "selectQuizSet", false,
                "questionList", withQuestions ? questions : null);
    }

    private static boolean questionIn(JsonObject set, int id) {
        for (JsonObject q : Store.objects(set.getAsJsonArray("questions"))) {
            if (q.get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** The quiz's questions in order. */
    private List<JsonObject> questions(Quiz q) {
        List<JsonObject> list = new ArrayList<>();
        for (List<Integer> ids : q.sets.values()) {
            for (int id : ids) {
                list.add(question(id));
            }
        }
        return list;
    }

    private int totalMarks(Quiz q) {
        int marks = 0;
        for (JsonObject question : questions(q)) {
            marks += question.get("mark").getAsInt();
        }
        return marks;
    }

    private String status(Quiz q, Urd viewer) {
        return viewer != null && q.attempts.containsKey(viewer.id) ? "ATTENDED" : "NOT_ATTENDED";
    }

    private boolean due(Quiz q) {
        return q.end != 0 && System.currentTimeMillis() > q.end;
    }

    /** Milliseconds as the app's "HH:mm:ss". */
    private static String hms(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** A duration as "H:M:S", "H:M" or minutes; 0 when unreadable. */
    private static long duration(String text) {
        if (text == null || !text.trim().matches("[0-9]+(:[0-9]+){0,2}")) {
            return 0;
        }
        String[] p = text.trim().split(":");
        long[] unit = p.length == 1 ? new long[]{60} : p.length == 2 ? new long[]{3600, 60} : new long[]{3600, 60, 1};
        long s = 0;
        for (int i = 0; i < p.length; i++) {
            s += Long.parseLong(p[i]) * unit[i];
        }
        return s * 1000;
    }

    /** The quiz as CreateQuizBasicDetail. */
    private Map<String, Object> basic(Story s, Quiz q, Urd viewer) {
        int first = q.sets.isEmpty() ? 0 : q.sets.keySet().iterator().next();
        return obj("id", q.id, "title", q.title, "description", q.description, "startDateTime", q.start, "endDateTime", q.end,
                "startDate", Store.format(q.start, "dd-MM-yyyy"), "endDate", Store.format(q.end, "dd-MM-yyyy"),
                "startTime", Store.format(q.start, "hh:mm a"), "endTime", Store.format(q.end, "hh:mm a"),
                "quizScheduleStartDate", Store.format(q.start, "dd-MM-yyyy hh:mm a"), "quizScheduleEndDate", Store.format(q.end, "dd-MM-yyyy hh:mm a"),
                "questionSetId", first, "setName", first == 0 ? null : Store.str(set(first), "name"), "quizOwner", s.owner == viewer.id,
                "totalQuestions", questions(q).size(), "type", q.type, "duration", String.valueOf(q.duration / 60000),
                "quizSubmissionStatus", status(q, viewer), "totalMarks", totalMarks(q), "dueStatus", due(q));
    }

    private Story story(int quizId) {
        Story s = store.storyOf("QUIZ", quizId);
        check(s != null, "ERR404");
        return s;
    }

    /** Quiz stories the viewer sees, one page (filterGroupList: group ids). */
    private Object list(Req r) {
        Urd me = r.me();
        Urd viewer = store.viewer(me, r.i("userRoleDetailId"));
        List<Story> all = store.feed(viewer, "QUIZ", r.i("currentAcademicYearId"), Store.ids(r.s("filterGroupList")));
        if ("ASC".equalsIgnoreCase(r.s("sortOrder"))) {
            java.util.Collections.reverse(all);
        }
        Map<String, Object> out = obj("userRoleDetailId", viewer.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Story s : BackendServer.page(all, r.i("page"), r.i("size"), out, "paginationDetail")) {
            Quiz q = quizzes.get(s.detailId);
            List<String> names = store.groupNames(s);
            list.add(obj("id", q.id, "storyId", s.id, "title", q.title, "userDetail", store.person(store.urd(s.owner)),
                    "startDateTime", q.start, "endDateTime", q.end, "startDate", Store.format(q.start, "dd-MM-yyyy"),
                    "startTime", Store.format(q.start, "hh:mm a"), "endDate", Store.format(q.end, "dd-MM-yyyy"),
                    "endTime", Store.format(q.end, "hh:mm a"), "quizSubmissionStatus", status(q, viewer), "dueStatus", due(q),
                    "published", s.published(), "storyOwner", s.owner == me.id, "storyHide", s.hidden, "allowComments", s.allowComments,
                    "likeCount", s.likes.size(), "commentCount", store.visibleComments(s),
                    "likedByCurrentUser", s.likes.contains(viewer.id) || s.likes.contains(me.id), "storyCreatedOn", s.created,
                    "storyScheduledDate", s.scheduled, "storyAssignedGroupNameList", names, "groupName", String.join(", ", names)));
        }
        out.put("quizStoryList", list);
        return out;
    }

    /** Students in the quiz's groups, each with state and result percentage. */
    private List<Map<String, Object>> members(Story s, Quiz q) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        int total = totalMarks(q);
        for (int gid : s.groups) {
            Store.Group g = store.group(gid);
            for (int id : g == null ? new ArrayList<Integer>() : g.members) {
                Urd u = store.urd(id);
                if (u != null && "STUDENT_ROLE".equals(u.role) && !g.blocked.contains(id) && !seen.contains(id)) {
                    seen.add(id);
                    Attempt a = q.attempts.get(id);
                    Map<String, Object> p = store.person(u);
                    p.put("quizSubmissionStatus", status(q, u));
                    p.put("result", a == null || total == 0 ? 0 : Math.round(a.marks * 1000.0 / total) / 10.0);
                    list.add(p);
                }
            }
        }
        return list;
    }

    /** The owner's view: quiz, all members, who attended and who has not; others who see the quiz get it alone. */
    private Object forOwner(Req r) {
        Story s = story(r.i("quizId"));
        Quiz q = quizzes.get(s.detailId);
        if (s.owner != r.me().id) {
            Urd viewer = store.viewer(r.me(), r.i("userRoleDetailId"));
            check(store.visible(s, viewer), "ERR404");
            return obj("quizDetail", basic(s, q, viewer), "userRoleDetailId", String.valueOf(viewer.id));
        }
        List<Map<String, Object>> all = members(s, q), attended = new ArrayList<>(), pending = new ArrayList<>();
        for (Map<String, Object> m : all) {
            ("ATTENDED".equals(m.get("quizSubmissionStatus")) ? attended : pending).add(m);
        }
        return obj("quizDetail", basic(s, q, r.me()), "memberList", all, "attendedList", attended, "pendingList", pending,
                "userRoleDetailId", String.valueOf(r.me().id));
    }

    /** Attended members by grade: A from 75 %, B from 50 %, else C; blank totals when none attended. */
    private Object grades(Req r) {
        Story s = store.ownStory("QUIZ", r.i("quizId"), r.me());
        Quiz q = quizzes.get(s.detailId);
        Map<String, List<Map<String, Object>>> byGrade = new LinkedHashMap<>();
        for (String g : new String[]{"A", "B", "C"}) {
            byGrade.put(g, new ArrayList<>());
        }
        for (Map<String, Object> m : members(s, q)) {
            if ("ATTENDED".equals(m.get("quizSubmissionStatus"))) {
                double pct = (Double) m.get("result");
                byGrade.get(pct >= 75 ? "A" : pct >= 50 ? "B" : "C").add(m);
            }
        }
        boolean none = q.attempts.isEmpty();
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byGrade.entrySet()) {
            lists.add(obj("grade", e.getKey(), "memberList", e.getValue()));
        }
        return obj("result", obj("totalGradeA", none ? null : String.valueOf(byGrade.get("A").size()),
                "totalGradeB", none ? null : String.valueOf(byGrade.get("B").size()),
                "totalGradeC", none ? null : String.valueOf(byGrade.get("C").size()), "gradewiseUserList", lists));
    }

    /** The questions to answer, without the right options, and the time the attempt has. */
    private Object forAttend(Req r) {
        Story s = story(r.i("quizId"));
        Urd me = r.me();
        check(store.visible(s, me) && s.owner != me.id, "ERR404");
        Quiz q = quizzes.get(s.detailId);
        long now = System.currentTimeMillis();
        check(now >= q.start && !due(q), "ERR122");
        check(!q.attempts.containsKey(me.id), "ERR124");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject question : questions(q)) {
            list.add(questionView(question, false, null));
        }
        long left = q.end == 0 ? q.duration : Math.min(q.duration, q.end - now);
        return obj("quizDetail", obj("id", q.id, "title", q.title, "timeDuration", hms(left), "leftDuration", hms(left),
                "questionList", list, "quizTotalMarks", totalMarks(q)));
    }

    /** Grades the caller's answers once: right option → its marks; no option → skipped. */
    private Object attend(Req r) {
        Story s = story(r.i("quizId"));
        Urd me = r.me();
        check(store.visible(s, me) && s.owner != me.id, "ERR404");
        Quiz q = quizzes.get(s.detailId);
        check(System.currentTimeMillis() >= q.start, "ERR122");
        check(!q.attempts.containsKey(me.id), "ERR124");
        Map<Integer, Integer> chosen = new HashMap<>();
        for (JsonObject a : Store.objects(r.a("questionList"))) {
            int id = (int) (Store.num(a, "questionId") != 0 ? Store.num(a, "questionId") : Store.num(a, "quizQuestionId"));
            chosen.put(id, "ATTENDED".equals(Store.str(a, "questionAttendStatus")) ? (int) Store.num(a, "questionOptionId") : 0);
        }
        Attempt at = new Attempt();
        for (JsonObject question : questions(q)) {
            int id = question.get("id").getAsInt();
            int option = chosen.getOrDefault(id, 0);
            JsonArray opts = question.getAsJsonArray("options");
            int index = option - id * 10 - 1;
            at.answers.put(id, index >= 0 && index < opts.size() ? option : 0);
            if (at.answers.get(id) == 0) {
                at.skipped++;
            } else if (opts.get(index).getAsJsonArray().get(1).getAsBoolean()) {
                at.correct++;
                at.marks += question.get("mark").getAsInt();
            } else {
                at.incorrect++;
            }
        }
        at.total = r.s("quizTotalDuration") != null ? r.s("quizTotalDuration") : hms(q.duration);
        at.left = r.s("quizSubmissionLeftDuration") != null ? r.s("quizSubmissionLeftDuration") : "00:00:00";
        q.attempts.put(me.id, at);
        return obj();
    }

    /** One student's graded attempt: every question with the right and the chosen option. */
    private Object result(Req r) {
        Story s = story(r.i("quizId"));
        Urd me = r.me();
        Quiz q = quizzes.get(s.detailId);
        Urd student = null;
        for (String name : new String[]{"userRoleDetailId", "loggedInUserRoleDetailId"}) {
            Urd u = store.urd(r.i(name));
            if (student == null && u != null && q.attempts.containsKey(u.id)
                    && (s.owner == me.id || u.id == me.id || me.children.contains(u.id))) {
                student = u;
            }
        }
        if (student == null) {
            student = store.viewer(me, 0);
        }
        Attempt at = q.attempts.get(student.id);
        check(at != null, "ERR404");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject question : questions(q)) {
            list.add(questionView(question, true, at.answers.get(question.get("id").getAsInt())));
        }
        return obj("quizDetail", obj("id", q.id, "title", q.title, "timeDuration", at.total, "leftDuration", at.left,
                "totalCorrectAnswers", at.correct, "totalInCorrectAnswers", at.incorrect, "totalSkippedQuestions", at.skipped,
                "questionList", list, "quizTotalMarks", totalMarks(q), "quizObtainedMarks", at.marks));
    }

    /** Creates or updates a quiz (owner only): details, chosen questions of the sets, groups. */
    private Object save(Req r, boolean update) {
        Urd me = r.me();
        JsonObject d = r.o("quizDetail");
        List<Integer> groups = Store.groupIds(r.a("groupList"));
        String title = Store.str(d, "title");
        check(!groups.isEmpty() && title != null && !title.trim().isEmpty(), "ERR110");
        Map<Integer, List<Integer>> sets = new LinkedHashMap<>();
        for (JsonObject set : Store.objects(r.a("questionSetIds"))) {
            JsonObject seeded = set((int) Store.num(set, "setId"));
            List<Integer> ids = new ArrayList<>();
            for (JsonObject question : Store.objects(set.getAsJsonArray("questionIds") == null ? new JsonArray() : set.getAsJsonArray("questionIds"))) {
                int id = (int) Store.num(question, "questionId");
                check(questionIn(seeded, id), "ERR404");
                ids.add(id);
            }
            if (ids.isEmpty()) {
                for (JsonObject question : Store.objects(seeded.getAsJsonArray("questions"))) {
                    ids.add(question.get("id").getAsInt());
                }
            }
            sets.put(seeded.get("id").getAsInt(), ids);
        }
        if (sets.isEmpty() && Store.num(d, "questionSetId") != 0) {
            JsonObject seeded = set((int) Store.num(d, "questionSetId"));
            List<Integer> ids = new ArrayList<>();
            for (JsonObject question : Store.objects(seeded.getAsJsonArray("questions"))) {
                ids.add(question.get("id").getAsInt());
            }
            sets.put(seeded.get("id").getAsInt(), ids);
        }
        check(!sets.isEmpty(), "ERR110");
        long start = Store.num(d, "startDateTime") != 0 ? Store.num(d, "startDateTime")
                : Store.dateTime(Store.str(d, "startDate"), Store.str(d, "startTime"));
        long end = Store.num(d, "endDateTime") != 0 ? Store.num(d, "endDateTime")
                : Store.dateTime(Store.str(d, "endDate"), Store.str(d, "endTime"));
        check(start != 0 && (end == 0 || end > start), "ERR110");
        Quiz q;
        Story s;
        if (update) {
            s = store.ownStory("QUIZ", (int) Store.num(d, "id"), me);
            q = quizzes.get(s.detailId);
            s.groups.clear();
            s.groups.addAll(groups);
            s.allowComments = r.i("allowComments");
            s.modified = System.currentTimeMillis();
        } else {
            q = new Quiz();
            q.id = store.nextId();
            q.createdBy = me.id;
            quizzes.put(q.id, q);
            s = store.addStory("QUIZ", q.id, me, r.i("currentAcademicYearId"), groups, System.currentTimeMillis(), r.i("allowComments"));
        }
        q.title = title.trim();
        q.description = Store.str(d, "description");
        q.type = Store.str(d, "type");
        q.start = start;
        q.end = end;
        q.sets = sets;
        // Without a duration of its own, the attempt may take the quiz's whole window (an hour when open-ended).
        q.duration = duration(Store.str(d, "duration"));
        if (q.duration == 0) {
            q.duration = end == 0 ? 3600000 : end - start;
        }
        s.title = q.title;
        s.description = q.description;
        s.scheduled = Math.max(s.created, start);
        return obj("storyId", s.id, "quizId", q.id);
    }
}
