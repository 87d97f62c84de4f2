// Stand-in for the app's server: attendance sheets a teacher takes for the divisions taught, per
// day or per lecture of the seeded time table, and each student's record (AttendanceServiceInterface).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Division;
import backend.Store.Level;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/**
 * A sheet is one day (SINGLE_IN_A_DAY) or one lecture of a day (MULTIPLE_IN_A_DAY) of one
 * division. ERR123: that sheet is already taken (the teacher edits it from the sheet list).
 */
final class AttendanceApi {
    static final class Sheet {
        int id, orgId, yearId, levelId, divisionId, timetableDetailId, takenBy, modifiedBy;
        long day, modified;
        String subject;
        /** Student account → [detail id, status]. */
        Map<Integer, Object[]> marks = new LinkedHashMap<>();
    }

    private static final List<String> STATES = java.util.Arrays.asList("PRESENT", "ABSENT", "LATE", "HALF_DAY");

    private final Store store;
    private final Map<Integer, Sheet> sheets = new LinkedHashMap<>();

    AttendanceApi(BackendServer server) {
        store = server.store;
        server.route("POST", "app/getAllAssignedLevelListForTeacher", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Level l : levelsOf(r.me())) {
                list.add(obj("organizationLevelId", l.id, "organizationLevelName", l.name, "organizationLevelDisplayName", l.displayName));
            }
            return obj("organizationLevelList", list);
        });
        server.route("POST", "app/getTeacherAssignedStandardList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Level l : levelsOf(r.me())) {
                for (Division d : l.divisions) {
                    if (r.me().divisions.contains(d.id)) {
                        list.add(obj("divisionName", d.name, "standardName", l.displayName, "organizationLevelId", l.id,
                                "organizationLevelName", l.name, "organizationLevelDisplayName", l.displayName));
                    }
                }
            }
            return obj("standradLevelList", list);
        });
        server.route("POST", "app/getAllMemberListForSelectedLevel", this::newSheet);
        server.route("POST", "app/editAttendanceDetail", r -> {
            Sheet sh = sheets.get(r.i("attendanceMasterId"));
            check(sh != null, "ERR404");
            check(teaches(r.me(), sh.divisionId), "ERR403");
            return sheetView(sh, true);
        });
        server.route("POST", "app/saveAttendanceDetail", this::save);
        server.route("POST", "app/getAttendanceSheetList", this::sheetList);
        server.route("POST", "app/checkAttendanceStatus", r -> {
            int level = r.i("organizationLevelId"), division = r.i("divisionId");
            check(teaches(r.me(), division) && levelOf(division) == level, "ERR403");
            check(find(level, division, lecture(r.me(), r.i("timetableDetailId")), today()) == null, "ERR123");
            return obj();
        });
        server.route("POST", "app/getAttendanceDetailForStudent", this::forStudent);
        server.route("POST", "app/getCurrentDayLectureDetail", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Level l = store.level(r.i("organizationLevelId"));
            String day = new java.text.SimpleDateFormat("EEEE", Locale.US).format(new java.util.Date()).toUpperCase(Locale.US);
            for (JsonObject slot : slots()) {
                if (slot.get("divisionId").getAsInt() == r.i("divisionId") && slot.get("teacher").getAsInt() == r.me().id
                        && Store.str(slot, "days").contains(day)) {
                    list.add(obj("timetableDetailId", slot.get("id").getAsInt(), "lectureName", Store.str(slot, "lecture"),
                            "order", slot.get("order").getAsInt(), "organizationLevelId", l == null ? 0 : l.id,
                            "organizationLevelName", l == null ? null : l.displayName));
                }
            }
            list.sort((a, b) -> Integer.compare((Integer) a.get("order"), (Integer) b.get("order")));
            return obj("timetableDetailList", list);
        });
    }

    private List<JsonObject> slots() {
        return store.seed.has("timetable") ? Store.objects(store.seed.getAsJsonArray("timetable")) : new ArrayList<>();
    }

    private JsonObject slot(int id) {
        for (JsonObject slot : slots()) {
            if (slot.get("id").getAsInt() == id) {
                return slot;
            }
        }
        return null;
    }

    private boolean teaches(Urd u, int divisionId) {
        return "TEACHER_ROLE".equals(u.role) && u.divisions.contains(divisionId);
    }

    private int levelOf(int divisionId) {
        for (Level l : store.levels) {
            for (Division d : l.divisions) {
                if (d.id == divisionId) {
                    return l.id;
                }
            }
        }
        return 0;
    }

    /** Levels holding a division the teacher teaches. */
    private List<Level> levelsOf(Urd teacher) {
        List<Level> list = new ArrayList<>();
        for (Level l : store.levels) {
            for (Division d : l.divisions) {
                if (teaches(teacher, d.id) && !list.contains(l)) {
                    list.add(l);
                }
            }
        }
        return list;
    }

    private boolean multiple(int orgId) {
        return "MULTIPLE_IN_A_DAY".equals(store.org(orgId).attendanceType);
    }

    /** The lecture a sheet is for: the slot id when the organisation takes attendance per lecture. */
    private int lecture(Urd teacher, int timetableDetailId) {
        return multiple(teacher.orgId) ? timetableDetailId : 0;
    }

    private static long today() {
        return dayOf(System.currentTimeMillis());
    }

    private static long dayOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private Sheet find(int level, int division, int lecture, long day) {
        for (Sheet sh : sheets.values()) {
            if (sh.levelId == level && sh.divisionId == division && sh.timetableDetailId == lecture && sh.day == day) {
                return sh;
            }
        }
        return null;
    }

    /** Students of a division, by roll number. */
    private List<Urd> students(int levelId, int divisionId) {
        List<Urd> list = new ArrayList<>();
        for (Urd u : store.urds) {
            if ("STUDENT_ROLE".equals(u.role) && u.levelId == levelId && u.divisionId == divisionId) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Integer.compare(roll(a), roll(b)));
        return list;
    }

    private static int roll(Urd u) {
        return u.rollNo != null && u.rollNo.matches("[0-9]+") ? Integer.parseInt(u.rollNo) : Integer.MAX_VALUE;
    }

    /** A fresh roll of the division; today's statuses when its sheet is already taken. */
    private Object newSheet(Req r) {
        int level = r.i("organizationLevelId"), division = r.i("divisionId");
        Urd me = r.me();
        check(teaches(me, division) && levelOf(division) == level, "ERR403");
        Sheet taken = multiple(me.orgId) ? null : find(level, division, 0, today());
        if (taken != null) {
            return sheetView(taken, true);
        }
        Sheet sh = new Sheet();
        sh.orgId = me.orgId;
        sh.yearId = r.i("currentAcademicYearId") != 0 ? r.i("currentAcademicYearId") : store.org(me.orgId).yearId;
        sh.levelId = level;
        sh.divisionId = division;
        sh.takenBy = me.id;
        for (Urd u : students(level, division)) {
            sh.marks.put(u.id, new Object[]{0, null});
        }
        return sheetView(sh, false);
    }

    /** A sheet as StudentAttendanceListResponse. */
    private Map<String, Object> sheetView(Sheet sh, boolean update) {
        Level l = store.level(sh.levelId);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> m : sh.marks.entrySet()) {
            Urd u = store.urd(m.getKey());
            members.add(obj("attendanceDetailId", m.getValue()[0], "userRoleDetailId", u.id, "memberRollNo", u.rollNo,
                    "memberName", u.displayName(), "attendanceStatus", m.getValue()[1], "memberProfileImageUrl", store.url(u.image),
                    "position", members.size()));
        }
        return obj("update", update, "attendanceType", store.org(sh.orgId).attendanceType, "attendanceSubjectName", sh.subject,
                "organizationLevelDisplayName", l.displayName, "organizationLevelName", l.name, "userRoleDetailId", sh.takenBy,
                "timetableDetailId", sh.timetableDetailId, "divisionId", sh.divisionId, "attendanceMasterId", sh.id,
                "currentAcademicYearId", sh.yearId, "organizationId", sh.orgId, "organizationLevelId", sh.levelId,
                "attendanceMemberList", members);
    }

    /**
     * Saves a sheet the app sends back: the named one (attendanceMasterId), else today's sheet of
     * that division (and lecture), made when missing. Every student listed must be in the division.
     */
    private Object save(Req r) {
        Urd me = r.me();
        Sheet sh = sheets.get(r.i("attendanceMasterId"));
        if (sh == null) {
            check(r.i("attendanceMasterId") == 0, "ERR404");
            int level = r.i("organizationLevelId"), division = r.i("divisionId");
            check(teaches(me, division) && levelOf(division) == level, "ERR403");
            int lecture = lecture(me, r.i("timetableDetailId"));
            check(lecture == 0 || slot(lecture) != null, "ERR404");
            sh = find(level, division, lecture, today());
            if (sh == null) {
                sh = new Sheet();
                sh.id = store.nextId();
                sh.orgId = me.orgId;
                sh.yearId = r.i("currentAcademicYearId") != 0 ? r.i("currentAcademicYearId") : store.org(me.orgId).yearId;
                sh.levelId = level;
                sh.divisionId = division;
                sh.timetableDetailId = lecture;
                sh.day = today();
                sh.takenBy = me.id;
                sh.subject = lecture != 0 ? Store.str(slot(lecture), "lecture") : r.s("attendanceSubjectName");
            }
        }
        check(teaches(me, sh.divisionId), "ERR403");
        List<Integer> roll = new ArrayList<>();
        for (Urd u : students(sh.levelId, sh.divisionId)) {
            roll.add(u.id);
        }
        Map<Integer, String> marks = new HashMap<>();
        for (JsonObject m : Store.objects(r.a("attendanceMemberList"))) {
            int id = (int) Store.num(m, "userRoleDetailId");
            String status = Store.str(m, "attendanceStatus");
            check(roll.contains(id), "ERR404");
            check(status != null && STATES.contains(status.toUpperCase(Locale.US)), "ERR110");
            marks.put(id, status.toUpperCase(Locale.US));
        }
        check(!marks.isEmpty(), "ERR110");
        for (Map.Entry<Integer, String> m : marks.entrySet()) {
            Object[] mark = sh.marks.get(m.getKey());
            sh.marks.put(m.getKey(), new Object[]{mark == null || (Integer) mark[0] == 0 ? store.nextId() : mark[0], m.getValue()});
        }
        sh.modifiedBy = me.id;
        sh.modified = System.currentTimeMillis();
        sheets.put(sh.id, sh);
        return obj("attendanceMasterId", sh.id);
    }

    /** Sheets of the divisions the teacher teaches, in a date range and level, one page. */
    private Object sheetList(Req r) {
        Urd me = r.me();
        long from = r.l("attendanceStartDate"), to = r.l("attendanceEndDate");
        int level = r.i("organizationLevelId"), year = r.i("currentAcademicYearId");
        List<Sheet> found = new ArrayList<>();
        for (Sheet sh : sheets.values()) {
            if (teaches(me, sh.divisionId) && (level == 0 || sh.levelId == level) && (year == 0 || sh.yearId == year)
                    && (from == 0 || sh.day >= dayOf(from)) && (to == 0 || sh.day <= to)) {
                found.add(sh);
            }
        }
        found.sort((a, b) -> a.day != b.day ? Long.compare(a.day, b.day) : Integer.compare(a.timetableDetailId, b.timetableDetailId));
        if (!"ASC".equalsIgnoreCase(r.s("sortOrder"))) {
            java.util.Collections.reverse(found);
        }
        Map<String, Object> out = obj("attendanceType", store.org(me.orgId).attendanceType);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Sheet sh : BackendServer.page(found, r.i("page"), r.i("size"), out, "paginationDetailDTO")) {
            int present = 0, absent = 0;
            for (Object[] m : sh.marks.values()) {
                if ("ABSENT".equals(m[1])) {
                    absent++;
                } else if (m[1] != null) {
                    present++;
                }
            }
            Level l = store.level(sh.levelId);
            Division d = store.division(sh.divisionId);
            Urd by = store.urd(sh.modifiedBy);
            list.add(obj("attendanceMasterId", sh.id, "attendanceDate", sh.day, "attendanceSubjectName", sh.subject,
                    "divisionId", sh.divisionId, "divisionName", d.name, "organizationLevelId", sh.levelId,
                    "organizationLevelDisplayName", l.displayName, "lastModifiedBy", by == null ? null : by.displayName(),
                    "PA", "P: " + present + " / A: " + absent));
        }
        out.put("attendanceList", list);
        return out;
    }

    /** A student's record, per day; per lecture inside a day when taken per lecture. */
    private Object forStudent(Req r) {
        Urd student = store.viewer(r.me(), r.i("userRoleDetailId"));
        check("STUDENT_ROLE".equals(student.role), "ERR404");
        int year = r.i("currentAcademicYearId");
        Map<Long, List<Map<String, Object>>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Sheet sh : sheets.values()) {
            Object[] mark = sh.marks.get(student.id);
            if (mark != null && mark[1] != null && (year == 0 || sh.yearId == year)) {
                Level l = store.level(sh.levelId);
                JsonObject slot = slot(sh.timetableDetailId);
                days.computeIfAbsent(sh.day, k -> new ArrayList<>()).add(obj("attendanceDetailId", mark[0], "attendanceStatus", mark[1],
                        "attendanceSubjectName", sh.subject, "attendanceMasterId", sh.id, "attendanceDate", sh.day,
                        "lectureName", slot == null ? null : Store.str(slot, "lecture"), "lectureOrderNo", slot == null ? 0 : slot.get("order").getAsInt(),
                        "organizationLevelId", sh.levelId, "organizationLevelName", l.displayName));
            }
        }
        boolean multiple = multiple(student.orgId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (List<Map<String, Object>> day : days.values()) {
            if (!multiple) {
                list.addAll(day);
                continue;
            }
            day.sort((a, b) -> Integer.compare((Integer) a.get("lectureOrderNo"), (Integer) b.get("lectureOrderNo")));
            // The day reads as its lectures' one status, or HALF_DAY when they differ.
            Object status = day.get(0).get("attendanceStatus");
            for (Map<String, Object> lec : day) {
                if (!status.equals(lec.get("attendanceStatus"))) {
                    status = "HALF_DAY";
                }
            }
            Map<String, Object> item = new LinkedHashMap<>(day.get(0));
            item.put("attendanceStatus", status);
            item.put("lectureWiseAttendanceDetailList", day);
            list.add(item);
        }
        return obj("userRoleDetailId", student.id, "attendanceType", store.org(student.orgId).attendanceType, "attendanceDetailList", list);
    }
}
