// Stand-in for the app's server: the weekly time table (TimeTableServicesInterface) of a teacher
// or of a student's division, from seed "timetable" (each lecture with the weekdays it is held).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Division;
import backend.Store.Level;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** Lectures go out once per weekday they are held, the day named as the app's day list names it ("Monday"). */
final class TimeTableApi {
    private static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    private final Store store;

    TimeTableApi(BackendServer server) {
        store = server.store;
        // A teacher's lectures (the caller's, or the teacher named in userRoleDetailId).
        server.route("POST", "app/getTimetableForTeacher", r -> {
            Urd t = r.i("userRoleDetailId") == 0 ? r.me() : store.need(r.i("userRoleDetailId"));
            check("TEACHER_ROLE".equals(t.role) && t.orgId == r.me().orgId, "ERR403");
            return lectures(l -> l.get("teacher").getAsInt() == t.id);
        });
        // The lectures of a student's division: the caller, or a parent's child.
        server.route("POST", "app/getTimetableForStudent", r -> {
            Urd s = store.viewer(r.me(), r.i("userRoleDetailId"));
            check("STUDENT_ROLE".equals(s.role), "ERR403");
            return lectures(l -> s.divisionId != 0 && l.get("divisionId").getAsInt() == s.divisionId);
        });
    }

    /** The matching lectures, by weekday and order (TimeTableLecture). */
    private Object lectures(java.util.function.Predicate<JsonObject> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String day : DAYS) {
            List<JsonObject> held = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("timetable")) {
                JsonObject l = e.getAsJsonObject();
                if (which.test(l) && java.util.Arrays.asList(l.get("days").getAsString().split(",")).contains(day)) {
                    held.add(l);
                }
            }
            // By order, then (a teacher's lectures in several divisions) by start time.
            held.sort(java.util.Comparator.comparingInt((JsonObject a) -> a.get("order").getAsInt())
                    .thenComparingLong(a -> Store.dateTime("01-01-2000", a.get("from").getAsString())));
            for (JsonObject l : held) {
                int divisionId = l.get("divisionId").getAsInt();
                Division d = store.division(divisionId);
                Urd teacher = store.urd(l.get("teacher").getAsInt());
                list.add(obj("day", day.charAt(0) + day.substring(1).toLowerCase(), "order", l.get("order").getAsInt(),
                        "lectureName", l.get("lecture").getAsString(), "fromTime", l.get("from").getAsString(),
                        "toTime", l.get("to").getAsString(), "teacherName", teacher == null ? null : teacher.displayName(),
                        "organizationLevelName", levelName(divisionId), "divisionName", d == null ? null : d.name));
            }
        }
        return obj("timetableDetailList", list);
    }

    private String levelName(int divisionId) {
        for (Level l : store.levels) {
            for (Division d : l.divisions) {
                if (d.id == divisionId) {
                    return l.displayName;
                }
            }
        }
        return null;
    }
}
