// Stand-in for the app's server: the class story feed, media stories and the story actions every
// type shares: likes, comments, hiding (ClassStoryServicesInterface and the shared routes of
// AnnouncementServiceInterface).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Comment;
import backend.Store.Story;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/** ERR169: comments are off for the story or the organisation. ERR403: not the owner. */
final class StoryApi {
    /** A media story's own part. */
    static final class Media {
        int id;
        String type, description, file, thumbnail, youTubeUrl;
    }

    private final Store store;
    private final Map<Integer, Media> media = new HashMap<>();

    StoryApi(BackendServer server) {
        store = server.store;
        store.details.put("MEDIA_STORY", (s, viewer) -> {
            Media m = media.get(s.detailId);
            List<Map<String, Object>> items = new ArrayList<>();
            // Every post has its one item; a text post's item has no URL (the app's edit reads item 0 of any post).
            String url = "Youtube".equalsIgnoreCase(m.type) ? m.youTubeUrl : m.file;
            items.add(obj("mediaStoryItemUrl", url == null ? "" : url, "videoThumbnailUrl", m.thumbnail));
            return obj("mediaStoryId", m.id, "mediaStoryDetail", obj("mediaStoryId", m.id, "mediaStoryDescription", m.description,
                    "mediaStoryActivationStatus", "ACTIVE", "mediaStoryType", m.type, "mediaStoryItemList", items));
        });
        server.route("POST", "app/getAllClassStoryList", this::feed);
        server.route("POST", "app/mediaUpload", r -> store.saveAll(r.files));
        server.route("POST", "app/createMediaStory", r -> saveMedia(r, false));
        server.route("POST", "app/updateMediaStory", r -> saveMedia(r, true));
        server.route("POST", "app/getMediaStoryDetailForEdit", this::mediaForEdit);
        server.route("POST", "app/deleteStory", r -> {
            Story s = story(r);
            check(s.owner == r.me().id, "ERR403");
            store.removeStory(s);
            if ("MEDIA_STORY".equals(s.type)) {
                media.remove(s.detailId);
            }
            return obj();
        });
        server.route("POST", "app/likeUnlikeStory", this::like);
        server.route("POST", "app/addOrRemoveStoryComment", this::comment);
        server.route("POST", "app/getAllCommentList", this::comments);
        server.route("POST", "app/getLikeUserList", r -> {
            Story s = seen(r);
            List<Map<String, Object>> users = new ArrayList<>();
            for (int id : s.likes) {
                users.add(store.person(store.urd(id)));
            }
            return obj("userList", users);
        });
        server.route("POST", "app/hideUnhideStory", r -> {
            Story s = story(r);
            check(s.owner == r.me().id, "ERR403");
            s.hidden = r.b("storyHideStatus");
            return obj();
        });
        server.route("POST", "app/hideUnhideComment", r -> {
            for (Story s : store.stories) {
                for (Comment c : s.comments) {
                    if (c.id == r.i("commentId")) {
                        check(s.owner == r.me().id, "ERR403");
                        c.hidden = r.b("commentHideStatus");
                        return obj();
                    }
                }
            }
            throw new BackendServer.Fail("ERR404");
        });
    }

    /** The story a request names by storyId (or by mediaStoryId). */
    private Story story(Req r) {
        Story s = store.story(r.i("storyId"));
        if (s == null && r.i("mediaStoryId") != 0) {
            s = store.storyOf("MEDIA_STORY", r.i("mediaStoryId"));
        }
        check(s != null, "ERR404");
        return s;
    }

    /** The named story, which the caller (a parent through the child) must see. */
    private Story seen(Req r) {
        Story s = story(r);
        check(store.visible(s, r.me()) || store.visible(s, store.viewer(r.me(), 0)), "ERR404");
        return s;
    }

    /**
     * The class feed: stories of the chosen types (filterActivityList, ALL or empty for every type)
     * in the chosen groups (filterGroupList), newest first, one page.
     */
    private Object feed(Req r) {
        Urd viewer = store.viewer(r.me(), r.i("userRoleDetailId"));
        String types = r.s("filterActivityList");
        List<Integer> groups = Store.ids(r.s("filterGroupList"));
        List<Story> all = new ArrayList<>();
        for (Story s : store.feed(viewer, null, r.i("currentAcademicYearId"), groups)) {
            String name = "MEDIA_STORY".equals(s.type) ? "POST" : s.type;
            if (types == null || types.trim().isEmpty() || types.contains("ALL") || types.contains(s.type) || types.contains(name)) {
                all.add(s);
            }
        }
        Map<String, Object> out = obj();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Story s : BackendServer.page(all, r.i("page"), r.i("size"), out, "paginationDetailDTO")) {
            list.add(store.storyView(s, viewer));
        }
        out.put("storyList", list);
        return out;
    }

    /** Creates or updates a media story (text, Photo, Video, Voice or Youtube) for groups. */
    private Object saveMedia(Req r, boolean update) {
        Urd me = r.me();
        Media m;
        Story s;
        if (update) {
            s = store.ownStory("MEDIA_STORY", r.i("mediaStoryId"), me);
            m = media.get(s.detailId);
            s.groups.clear();
            s.groups.addAll(Store.groupIds(r.a("groupList")));
            s.modified = System.currentTimeMillis();
            s.allowComments = r.i("allowComments");
        } else {
            m = new Media();
            m.id = store.nextId();
            media.put(m.id, m);
            s = store.addStory("MEDIA_STORY", m.id, me, r.i("currentAcademicYearId"), Store.groupIds(r.a("groupList")),
                    System.currentTimeMillis(), r.i("allowComments"));
        }
        check(!s.groups.isEmpty(), "ERR110");
        m.type = r.s("mediaStoryType") == null ? "text" : r.s("mediaStoryType");
        m.description = r.s("description");
        String file = r.any("attachmentUrl", "filePath");
        if (file != null) {
            m.file = store.rel(file);
        }
        m.thumbnail = store.rel(r.s("videoThumbnailUrl"));
        m.youTubeUrl = r.s("youTubeUrl");
        s.description = m.description;
        return obj("storyId", s.id, "mediaStoryId", m.id);
    }

    private Object mediaForEdit(Req r) {
        Story s = story(r);
        check(s.owner == r.me().id && "MEDIA_STORY".equals(s.type), "ERR403");
        Media m = media.get(s.detailId);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int id : s.groups) {
            groups.add(store.groupView(store.group(id), r.me()));
        }
        return obj("mediaStoryId", m.id, "storyId", s.id, "mediaType", m.type, "mediaStoryType", m.type, "description", m.description,
                "filePath", m.file, "attachmentUrl", m.file, "baseImageUrl", store.fileBase(), "videoThumbnailUrl", m.thumbnail,
                "youTubeUrl", m.youTubeUrl, "allowComments", s.allowComments, "groupList", groups);
    }

    private Map<String, Object> counts(Story s) {
        return obj("likeCount", s.likes.size(), "commentCount", store.visibleComments(s));
    }

    private Object like(Req r) {
        Story s = seen(r);
        if (r.b("liked")) {
            s.likes.add(r.me().id);
        } else {
            s.likes.remove(r.me().id);
        }
        return obj("storyCounts", counts(s));
    }

    /** Adds a comment, or (deleted) removes one of the caller's, or any for the story owner. */
    private Object comment(Req r) {
        Story s = seen(r);
        Map<String, Object> counts;
        if (r.b("deleted")) {
            Comment gone = null;
            for (Comment c : s.comments) {
                if (c.id == r.i("commentId")) {
                    gone = c;
                }
            }
            check(gone != null, "ERR169");
            check(gone.urd == r.me().id || s.owner == r.me().id, "ERR403");
            s.comments.remove(gone);
            counts = counts(s);
        } else {
            check(s.allowComments != 0 && store.org(s.orgId).allowComments, "ERR169");
            String text = r.s("commentText");
            check(text != null && !text.trim().isEmpty(), "ERR110");
            Comment c = new Comment();
            c.id = store.nextId();
            c.urd = r.me().id;
            c.text = text.trim();
            c.on = System.currentTimeMillis();
            s.comments.add(c);
            counts = counts(s);
            counts.putAll(obj("commentId", c.id, "commentText", c.text, "storyCommentOn", when(c.on)));
        }
        return obj("storyCounts", counts);
    }

    static String when(long time) {
        return new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(time));
    }

    /** Comments of a story, oldest first; hidden ones only for the story owner and the author. */
    private Object comments(Req r) {
        Story s = seen(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : s.comments) {
            if (c.hidden && s.owner != r.me().id && c.urd != r.me().id) {
                continue;
            }
            list.add(obj("commentDetail", obj("commentId", c.id, "storyCommentOn", when(c.on), "commentText", c.text,
                    "userStoryCommentHide", c.hidden), "storyOwner", c.urd == r.me().id, "userDetail", store.person(store.urd(c.urd))));
        }
        return obj("userCommentList", list);
    }
}
