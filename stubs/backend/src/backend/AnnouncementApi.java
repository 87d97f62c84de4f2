// Stand-in for the app's server: announcement stories (AnnouncementServiceInterface; its likes,
// comments and hiding are StoryApi's) and the groups a user can post to.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Group;
import backend.Store.Story;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

final class AnnouncementApi {
    /** An announcement's own part: image and PDF are stored file paths. */
    static final class Announcement {
        int id;
        String title, description, startDate, startTime, image, pdf;
    }

    private final Store store;
    private final Map<Integer, Announcement> announcements = new HashMap<>();

    AnnouncementApi(BackendServer server) {
        store = server.store;
        store.details.put("ANNOUNCEMENT", (s, viewer) -> {
            Announcement a = announcements.get(s.detailId);
            return obj("announcementId", a.id, "announcementDetail", obj("announcementId", a.id, "announcementTitle", a.title,
                    "announcementDescription", a.description, "announcementImageUrl", store.url(a.image), "attachmentURL", store.url(a.pdf)));
        });
        server.route("POST", "app/getAnnouncementStoryList", this::list);
        server.route("POST", "app/getListOfGroupCreatedByUser", this::groups);
        server.route("POST", "app/viewAnnouncementDetailForEdit", r -> {
            Story s = store.ownStory("ANNOUNCEMENT", r.i("announcementId"), r.me());
            Announcement a = announcements.get(s.detailId);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int id : s.groups) {
                groups.add(store.groupView(store.group(id), r.me()));
            }
            return obj("announcement", obj("announcementId", a.id, "title", a.title, "description", a.description,
                    "startDate", a.startDate, "startTime", a.startTime, "imageURL", store.url(a.image),
                    "attachmentURL", store.url(a.pdf), "allowComments", s.allowComments, "groupList", groups));
        });
        server.route("POST", "app/createAnnouncement", r -> save(r, false));
        server.route("POST", "app/updateAnnouncement", r -> save(r, true));
        server.route("POST", "app/deleteAnnouncement", r -> {
            Story s = store.ownStory("ANNOUNCEMENT", r.i("announcementId"), r.me());
            store.removeStory(s);
            announcements.remove(s.detailId);
            return obj();
        });
        // Stores the "imageFile" and/or "pdfFile" parts; imageURL / attachmentURL name them.
        server.route("POST", "app/announcementUpload", r -> {
            Store.Upload image = r.file("imageFile"), pdf = r.file("pdfFile");
            check(image != null || pdf != null, "ERR110");
            List<String> all = new ArrayList<>();
            Map<String, Object> out = obj("baseImageURL", store.fileBase());
            if (image != null) {
                out.put("imageURL", store.save(image));
                all.add((String) out.get("imageURL"));
            }
            if (pdf != null) {
                out.put("attachmentURL", store.save(pdf));
                all.add((String) out.get("attachmentURL"));
            }
            out.put("multiImageURL", all);
            return out;
        });
    }

    /** Announcements the viewer sees, newest first, one page. */
    private Object list(Req r) {
        Urd viewer = store.viewer(r.me(), r.i("userRoleDetailId"));
        List<Story> all = store.feed(viewer, "ANNOUNCEMENT", r.i("currentAcademicYearId"), Store.ids(r.s("filterGroupList")));
        Map<String, Object> out = obj();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Story s : BackendServer.page(all, r.i("page"), r.i("size"), out, "paginationDetailDTO")) {
            Announcement a = announcements.get(s.detailId);
            List<String> names = store.groupNames(s);
            list.add(obj("id", a.id, "storyId", s.id, "title", a.title, "description", a.description,
                    "coverImageURL", store.url(a.image), "imageURL", store.url(a.image), "attachmentURL", store.url(a.pdf),
                    "baseImageUrl", store.fileBase(), "organizationId", String.valueOf(s.orgId),
                    "createdUserRoleDetailId", String.valueOf(s.owner), "userDetail", store.person(store.urd(s.owner)),
                    "likeCount", s.likes.size(), "commentCount", store.visibleComments(s),
                    "likedByCurrentUser", s.likes.contains(viewer.id) || s.likes.contains(r.me().id),
                    "storyOwner", s.owner == r.me().id, "storyAssignedGroupNameList", names, "groupName", String.join(", ", names),
                    "announcementStatusIsPending", !s.published(), "scheduledDate", s.scheduled, "storyCreatedOn", s.created,
                    "storyHide", s.hidden, "allowComments", s.allowComments));
        }
        out.put("announcementStoryList", list);
        return out;
    }

    /** Groups the caller owns (where stories can be posted) and the ones it joined. */
    private Object groups(Req r) {
        Urd me = r.me();
        List<Map<String, Object>> created = new ArrayList<>(), joined = new ArrayList<>();
        int year = r.i("currentAcademicYearId");
        for (Group g : store.groupsOf(me.id)) {
            if (year == 0 || g.yearId == year) {
                (g.owner == me.id ? created : joined).add(store.groupView(g, me));
            }
        }
        return obj("groupList", created, "createdGroupList", created, "joinedGroupList", joined);
    }

    /** Creates or updates an announcement; a start date and time in the future schedules it. */
    private Object save(Req r, boolean update) {
        Urd me = r.me();
        JsonObject body = r.o("announcement");
        Announcement a;
        Story s;
        List<Integer> groups = Store.groupIds(r.a("groupList"));
        check(!groups.isEmpty(), "ERR110");
        String title = body.has("title") && !body.get("title").isJsonNull() ? body.get("title").getAsString() : null;
        check(title != null && !title.trim().isEmpty(), "ERR110");
        if (update) {
            int id = r.i("announcementId");
            for (String key : new String[]{"announcementId", "id"}) {
                if (id == 0 && body.has(key) && !body.get(key).isJsonNull()) {
                    id = body.get(key).getAsInt();
                }
            }
            s = store.ownStory("ANNOUNCEMENT", id, me);
            a = announcements.get(s.detailId);
            s.groups.clear();
            s.groups.addAll(groups);
            s.allowComments = r.i("allowComments");
            s.modified = System.currentTimeMillis();
        } else {
            a = new Announcement();
            a.id = store.nextId();
            announcements.put(a.id, a);
            s = store.addStory("ANNOUNCEMENT", a.id, me, r.i("currentAcademicYearId"), groups, System.currentTimeMillis(), r.i("allowComments"));
        }
        a.title = title.trim();
        a.description = body.has("description") && !body.get("description").isJsonNull() ? body.get("description").getAsString() : null;
        a.startDate = body.has("startDate") && !body.get("startDate").isJsonNull() ? body.get("startDate").getAsString() : null;
        a.startTime = body.has("startTime") && !body.get("startTime").isJsonNull() ? body.get("startTime").getAsString() : null;
        // the app sends an empty path for "no file"; the story then has none (null), not an empty URL
        if (r.s("ImagePath") != null || !update) {
            a.image = r.s("ImagePath") == null || r.s("ImagePath").isEmpty() ? null : store.rel(r.s("ImagePath"));
        }
        if (r.s("pdfPath") != null || !update) {
            a.pdf = r.s("pdfPath") == null || r.s("pdfPath").isEmpty() ? null : store.rel(r.s("pdfPath"));
        }
        long start = Store.dateTime(a.startDate, a.startTime);
        s.scheduled = Math.max(start, s.created);
        s.title = a.title;
        s.description = a.description;
        s.cover = a.image;
        return obj("storyId", s.id, "announcementId", a.id);
    }
}
