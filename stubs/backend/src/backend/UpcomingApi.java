// Stand-in for the app's server: the caller's scheduled stories that are not yet published
// (UpcomningStoryServicesInterface).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store.Story;
import backend.Store.Urd;

import static backend.BackendServer.obj;

final class UpcomingApi {
    UpcomingApi(BackendServer server) {
        Store store = server.store;
        server.route("POST", "app/getAllFutureStoryList", r -> {
            Urd me = r.me();
            String types = r.s("filterActivityList");
            boolean all = types == null || types.trim().isEmpty() || types.toUpperCase().contains("ALL");
            List<Integer> groups = Store.ids(r.s("filterGroupList"));
            int year = r.i("currentAcademicYearId");
            List<Story> found = new ArrayList<>();
            for (Story s : store.stories) {
                String name = "MEDIA_STORY".equals(s.type) ? "POST" : s.type;
                if (s.owner == me.id && !s.published() && (year == 0 || s.yearId == year)
                        && (all || types.contains(s.type) || types.contains(name))
                        && (groups.isEmpty() || !java.util.Collections.disjoint(groups, s.groups))) {
                    found.add(s);
                }
            }
            // Soonest first unless DESC asks for the latest first.
            found.sort((a, b) -> Long.compare(a.scheduled, b.scheduled));
            if ("DESC".equalsIgnoreCase(r.s("sortOrder"))) {
                java.util.Collections.reverse(found);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Story s : found) {
                Map<String, Object> view = store.storyView(s, me);
                view.put("storyDueDate", due(s, view));
                view.keySet().removeIf(k -> k.endsWith("Detail") && !"userDetail".equals(k));
                list.add(view);
            }
            return obj("storyList", list);
        });
    }

    /** The end of an assignment, quiz or poll from its type's detail; 0 for the other types. */
    private static long due(Story s, Map<String, Object> view) {
        String[][] ends = {{"ASSIGNMENT", "assignmentDetail", "assignmentDueDate"}, {"QUIZ", "quizDetail", "quizEndDateTime"},
                {"POLL", "pollDetail", "pollEndDate"}};
        for (String[] e : ends) {
            if (e[0].equals(s.type) && view.get(e[1]) instanceof Map) {
                Object end = ((Map<?, ?>) view.get(e[1])).get(e[2]);
                return end instanceof Number ? ((Number) end).longValue() : 0;
            }
        }
        return 0;
    }
}
