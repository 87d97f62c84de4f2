// Stand-in for the app's server: awards and skills (AwardServiceInterface, SkillServiceInterface):
// the organisation's catalogues (seed "awards" / "skills"), assigning one to a user, and what a
// user was given.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** Awards and skills work alike; "kind" (award / skill) names the catalogue and the JSON keys. */
final class AwardSkillApi {
    /** One award or skill given by a teacher to a user. */
    static final class Given {
        String kind;
        int itemId, to, by, yearId;
        long on;
    }

    private final Store store;
    private final List<Given> given = new ArrayList<>();

    AwardSkillApi(BackendServer server) {
        store = server.store;
        // The profile and dashboard show how many of each a user holds.
        store.counters.put("AWARD", u -> count("award", u.id));
        store.counters.put("SKILL", u -> count("skill", u.id));
        for (String kind : new String[]{"award", "skill"}) {
            String name = kind.substring(0, 1).toUpperCase() + kind.substring(1);
            server.route("POST", "app/get" + name + "ListForOrganization", r -> catalogue(r, kind));
            server.route("POST", "app/viewAssigned" + name + "ListForUser", r -> assignedList(r, kind));
            server.route("POST", "app/viewAssigned" + name + "DetailForUser", r -> detail(r, kind));
            server.route("POST", "app/assign" + name + "ToUser", r -> assign(r, kind));
        }
    }

    private int count(String kind, int urdId) {
        int n = 0;
        for (Given g : given) {
            if (g.kind.equals(kind) && g.to == urdId) {
                n++;
            }
        }
        return n;
    }

    /** The catalogue entries (seed "awards" / "skills") of an organisation. */
    private List<JsonObject> items(String kind, int orgId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray(kind + "s")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orgId").getAsInt() == orgId) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject item(String kind, int orgId, int id) {
        for (JsonObject o : items(kind, orgId)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        throw new BackendServer.Fail("ERR404");
    }

    /** AwardList / SkillList: id, title and sticker URL. */
    private Map<String, Object> entry(String kind, JsonObject o) {
        return obj(kind + "Id", o.get("id").getAsInt(), kind + "Title", o.get("title").getAsString(),
                "stickerImageUrl", store.url(o.get("image").getAsString()));
    }

    private Object catalogue(Req r, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject o : items(kind, r.me().orgId)) {
            list.add(entry(kind, o));
        }
        return obj(kind + "List", list);
    }

    /** The user in userRoleDetailId, who must be of the caller's organisation. */
    private Urd subject(Req r) {
        Urd u = store.need(r.i("userRoleDetailId"));
        check(u.orgId == r.me().orgId, "ERR403");
        return u;
    }

    /** The awards (skills) a user holds in the year (0: any), each once, latest given first. */
    private Object assignedList(Req r, String kind) {
        Urd u = subject(r);
        int year = r.i("currentAcademicYearId");
        List<Integer> ids = new ArrayList<>();
        for (int i = given.size() - 1; i >= 0; i--) {
            Given g = given.get(i);
            if (g.kind.equals(kind) && g.to == u.id && (year == 0 || g.yearId == year) && !ids.contains(g.itemId)) {
                ids.add(g.itemId);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            list.add(entry(kind, item(kind, u.orgId, id)));
        }
        return obj(kind + "List", list);
    }

    /** One award (skill) of a user: credit, how often given, and by whom and when (latest first). */
    private Object detail(Req r, String kind) {
        Urd u = subject(r);
        JsonObject o = item(kind, u.orgId, r.i(kind + "Id"));
        List<Map<String, Object>> by = new ArrayList<>();
        for (Given g : given) {
            if (g.kind.equals(kind) && g.to == u.id && g.itemId == o.get("id").getAsInt()) {
                Urd giver = store.urd(g.by);
                by.add(obj("assignedByName", giver == null ? null : giver.displayName(), "assignedDate", g.on));
            }
        }
        by.sort((a, b) -> Long.compare((Long) b.get("assignedDate"), (Long) a.get("assignedDate")));
        return obj(kind + "Title", o.get("title").getAsString(), kind + "Credit", o.get("credit").getAsInt(),
                "stickerImageUrl", store.url(o.get("image").getAsString()), "totalCount", by.size(), "assignedDetailList", by);
    }

    /** A teacher gives an award (skill) to a user of its organisation, on the given date or now. */
    private Object assign(Req r, String kind) {
        check("TEACHER_ROLE".equals(r.me().role), "ERR403");
        Urd u = subject(r);
        Given g = new Given();
        g.kind = kind;
        g.itemId = item(kind, u.orgId, r.i(kind + "Id")).get("id").getAsInt();
        g.to = u.id;
        g.by = r.me().id;
        g.yearId = r.i("currentAcademicYearId") != 0 ? r.i("currentAcademicYearId") : store.org(u.orgId).yearId;
        long date = r.l(kind + "AssignedDate");
        g.on = date != 0 ? date : System.currentTimeMillis();
        given.add(g);
        return obj();
    }
}
