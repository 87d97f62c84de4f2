// Stand-in for the app's server: the calendar of school events (seeded, dated in days from today)
// with the viewer's assignments, polls and quizzes (CalanderServiceInterface).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Store.Story;
import backend.Store.Urd;

import static backend.BackendServer.obj;

/**
 * filter: null or "All" gives everything; "Holiday" or "Exam" only those events; "activityDue"
 * the activity events with the assignments, polls and quizzes. Event dates are epoch
 * milliseconds written as text, as the app parses them.
 */
final class CalendarApi {
    CalendarApi(BackendServer server) {
        Store store = server.store;
        server.route("GET", "app/calendarEvents", r -> {
            Urd me = r.me();
            Urd viewer = store.viewer(me, r.i("userRoleDetailId"));
            String filter = r.s("filter");
            boolean every = filter == null || filter.isEmpty() || "All".equalsIgnoreCase(filter);
            boolean activities = every || "activityDue".equalsIgnoreCase(filter);
            List<Map<String, Object>> events = new ArrayList<>();
            for (JsonObject e : Store.objects(store.seed.getAsJsonArray("events"))) {
                String type = Store.str(e, "type");
                if (e.get("orgId").getAsInt() == me.orgId && (every || type.equalsIgnoreCase(filter))) {
                    long start = day((int) Store.num(e, "inDays"), Store.str(e, "start"), 0);
                    long end = day((int) (Store.num(e, "inDays") + Math.max(1, Store.num(e, "days")) - 1), Store.str(e, "end"), 1);
                    events.add(obj("calendarEventId", e.get("id").getAsInt(), "calendarId", e.get("calendarId").getAsInt(),
                            "calendarEventTitle", Store.str(e, "title"), "calendarEventDescription", Store.str(e, "description"),
                            "calendarType", type, "calendarEventScheduleDate", String.valueOf(start), "calendarEventEndDate", String.valueOf(end),
                            "calendarEventStartTime", Store.str(e, "start"), "calendarEventEndTime", Store.str(e, "end")));
                }
            }
            List<Object> assignments = new ArrayList<>(), polls = new ArrayList<>(), quizzes = new ArrayList<>();
            int year = r.i("currentAcademicYearId");
            for (Story s : store.stories) {
                if (!activities || (year != 0 && s.yearId != year) || !store.visible(s, viewer)) {
                    continue;
                }
                Map<String, Object> view = store.storyView(s, viewer);
                if ("ASSIGNMENT".equals(s.type)) {
                    assignments.add(view.get("assignmentDetail"));
                } else if ("POLL".equals(s.type)) {
                    polls.add(view);
                } else if ("QUIZ".equals(s.type) && view.get("quizDetail") instanceof Map) {
                    Map<?, ?> q = (Map<?, ?>) view.get("quizDetail");
                    quizzes.add(obj("quizId", q.get("quizId"), "quizTitle", q.get("quizTitle"), "quizDescription", q.get("quizDescription"),
                            "quizType", q.get("quizType"), "quizStartDateTime", q.get("quizStartDateTime"), "quizEndDateTime", q.get("quizEndDateTime"),
                            "quizDuration", q.get("quizDuration"), "quizTotalMarks", q.get("quizTotalMarks"), "quizActivationStatus", "ACTIVE",
                            "quizCreatedBy", s.owner, "quizCreatedOn", s.created, "quizSubmissionStatus", q.get("quizSubmissionStatus"),
                            "storyPublished", s.published(), "storyOwner", s.owner == viewer.id));
                }
            }
            return obj("eventList", events, "assignmentList", assignments, "pollList", polls, "quizList", quizzes);
        });
    }

    /** Today plus some days, at a time ("hh:mm a"); without one at the day's start (0) or end (1). */
    private static long day(int inDays, String time, int endOfDay) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, inDays);
        String date = Store.format(c.getTimeInMillis(), "dd-MM-yyyy");
        long at = Store.dateTime(date, time == null ? (endOfDay == 1 ? "11:59 PM" : "12:00 AM") : time);
        return at != 0 ? at : Store.dateTime(date, null);
    }
}
