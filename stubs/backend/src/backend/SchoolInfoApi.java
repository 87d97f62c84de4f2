// Stand-in for the app's server: school info (SchoolInfoServiceInterface): the organisation's
// details, its faculty (seed "faculty") and its gallery albums (seed "albums", dated in days from
// the server's start). About us and contact are the app's own screens and ask nothing.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Org;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

final class SchoolInfoApi {
    private final Store store;
    private final long started = System.currentTimeMillis();

    SchoolInfoApi(BackendServer server) {
        store = server.store;
        server.route("POST", "app/getSchoolInfoDetailTabData", r -> {
            Org o = org(r);
            int students = 0;
            for (Urd u : store.urds) {
                if (u.orgId == o.id && "STUDENT_ROLE".equals(u.role) && u.levelId != 0) {
                    students++;
                }
            }
            return obj("name", o.name, "organizationCode", o.code, "tagline", o.tagline, "address", o.address,
                    "contactNo", o.contact, "emailId", o.email, "totalNoOfStudents", students,
                    "organizationLogoUrl", store.url(o.logo), "description", o.description, "rules", o.rules);
        });
        server.route("POST", "app/getOrganizationFacultyDetailList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject f : entries("faculty", org(r).id)) {
                list.add(obj("facutlyName", text(f, "name"), "designation", text(f, "designation"),
                        "department", text(f, "department"), "qualification", text(f, "qualification"),
                        "areaOfInterest", text(f, "areaOfInterest"), "jobType", text(f, "jobType"),
                        "contactNo", text(f, "contactNo"), "emailId", text(f, "email"), "profileImageUrl", store.url(text(f, "image"))));
            }
            return obj("facultyList", list);
        });
        server.route("POST", "app/getOrganizationGalleryAlbumDetailList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject a : albums(org(r).id)) {
                list.add(album(a));
            }
            return obj("galleryAlbumDetailList", list);
        });
        server.route("POST", "app/getOrganizationGalleryAlbumDetail", r -> {
            for (JsonObject a : albums(org(r).id)) {
                if (a.get("id").getAsInt() == r.i("albumId")) {
                    return obj("galleryAlbumDetail", album(a));
                }
            }
            throw new BackendServer.Fail("ERR404");
        });
    }

    /** The organisation asked for, which must be the caller's (or, for a parent, a child's). */
    private Org org(Req r) {
        Urd me = r.me();
        Org o = store.org(r.i("organizationId") != 0 ? r.i("organizationId") : me.orgId);
        check(o != null, "ERR404");
        boolean mine = o.id == me.orgId;
        for (int child : me.children) {
            mine |= store.urd(child).orgId == o.id;
        }
        check(mine, "ERR403");
        return o;
    }

    /** The seed entries of a catalogue that belong to an organisation. */
    private List<JsonObject> entries(String name, int orgId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray(name)) {
            if (e.getAsJsonObject().get("orgId").getAsInt() == orgId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private List<JsonObject> albums(int orgId) {
        List<JsonObject> list = entries("albums", orgId);
        list.sort((a, b) -> Long.compare(b.get("inDays").getAsLong(), a.get("inDays").getAsLong()));
        return list;
    }

    /** An album (GalleryAlbumData) with its images. */
    private Map<String, Object> album(JsonObject a) {
        long modified = started + a.get("inDays").getAsLong() * 86400000L;
        List<Map<String, Object>> images = new ArrayList<>();
        for (JsonElement i : a.getAsJsonArray("images")) {
            images.add(obj("imageUrl", store.url(i.getAsString())));
        }
        return obj("albumId", a.get("id").getAsInt(), "organizationId", a.get("orgId").getAsInt(), "albumName", text(a, "name"),
                "albumDescription", text(a, "description"), "albumLastModifiedOn", modified, "totalNoOfImages", images.size(),
                "albumLastModifiedOnAsString", Store.format(modified, "dd MMM yyyy"), "albumImagesList", images);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
