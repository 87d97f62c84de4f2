// Stand-in for the app's server: the in-memory data of the backend replacement, loaded from
// stubs/backend/seed.json and changed by the requests.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.BackendServer.obj;

/**
 * Core data every module shares: organisations with levels and divisions, logins and role
 * accounts, groups, stories with likes, comments and read markers, sessions, one-time codes and
 * uploaded files. Module-only data (polls, quizzes, fees...) lives in the module classes, which read
 * their catalogues from {@link #seed}. Access is serialised by the server (one request at a time).
 */
public final class Store {

    public static final class Org {
        int id, yearId, appVersionNo;
        String name, code, type, membershipType, logo, address, contact, email, tagline, description, rules;
        String attendanceType, appVersionName;
        /** How the school takes fees (ONLINE lets the app check out terms). */
        String feesPaymentMode;
        boolean allowComments, allowChangeProfilePic;
    }

    public static final class Level {
        int id, orgId;
        String name, displayName, boardName, mediumName;
        List<Division> divisions = new ArrayList<>();
    }

    public static final class Division {
        int id;
        String name;
    }

    /** A login (one person, one user name) that may hold several role accounts. */
    public static final class Login {
        int id;
        String userName, password, contactNo, email, securityPin, deviceToken;
    }

    /** A role account (user role detail): one person in one role at one organisation. */
    public static final class Urd {
        int id, loginId, orgId, levelId, divisionId;
        String role, firstName, lastName, gender, email, contactNo, image, activationCode;
        String rollNo, registrationNo, verificationStatus, relation;
        long dob;
        boolean blocked;
        /** PARENT: the children's accounts. TEACHER: the divisions taught. */
        List<Integer> children = new ArrayList<>(), divisions = new ArrayList<>();

        String displayName() {
            return (firstName + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    public static final class Group {
        int id, orgId, yearId, owner;
        /** A class group: the division whose students join it (0: none). */
        int divisionId;
        String name, displayName, type, logo, accessType = "PRIVATE", activationStatus = "ACTIVE";
        boolean defaultGroup;
        List<String> tags = new ArrayList<>();
        List<Integer> members = new ArrayList<>(), blocked = new ArrayList<>();
    }

    /** A story of any type; its type-specific part is kept by the module under detailId. */
    public static final class Story {
        int id, detailId, owner, orgId, yearId, allowComments;
        String type, title, description, cover;
        long created, modified, scheduled;
        boolean hidden, forParent;
        List<Integer> groups = new ArrayList<>();
        Set<Integer> likes = new HashSet<>(), readBy = new HashSet<>();
        List<Comment> comments = new ArrayList<>();

        boolean published() {
            return scheduled <= System.currentTimeMillis();
        }
    }

    public static final class Comment {
        int id, urd;
        String text;
        long on;
        boolean hidden;
    }

    public static final class Session {
        String token;
        int loginId, urdId;
    }

    public static final class Upload {
        final String field, name, type;
        final byte[] data;

        Upload(String field, String name, String type, byte[] data) {
            this.field = field;
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    // Seeded and created data (field names are the seed's keys).
    List<Org> orgs = new ArrayList<>();
    List<Level> levels = new ArrayList<>();
    List<Login> logins = new ArrayList<>();
    List<Urd> urds = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Story> stories = new ArrayList<>();

    /** The whole seed, from which modules read their own catalogues. */
    transient JsonObject seed;
    transient String baseUrl;
    final transient Map<String, Session> sessions = new HashMap<>();
    /** Code per (purpose + ":" + key), and the last code sent to a mobile number or user name. */
    final transient Map<String, String> codes = new HashMap<>();
    final transient Map<String, String> lastOtp = new HashMap<>();
    final transient Map<String, byte[]> files = new HashMap<>();
    final transient Map<String, String> fileTypes = new HashMap<>();
    /** Unread counts a module adds to the dashboard (e.g. COMMUNICATION), per viewing account. */
    final transient Map<String, java.util.function.ToIntFunction<Urd>> counters = new HashMap<>();
    /**
     * Per story type, the type's own fields of a story view (e.g. "pollId" and "pollDetail"), given
     * by the module that keeps that type.
     */
    final transient Map<String, java.util.function.BiFunction<Story, Urd, Map<String, Object>>> details = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();
    private transient int nextId = 100000;

    static Store load(File seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        Store store = BackendServer.GSON.fromJson(text, Store.class);
        store.seed = new JsonParser().parse(text).getAsJsonObject();
        return store;
    }

    /** A fresh id; seed ids stay below it. */
    int nextId() {
        return ++nextId;
    }

    Org org(int id) {
        for (Org o : orgs) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    Level level(int id) {
        for (Level l : levels) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    Division division(int id) {
        for (Level l : levels) {
            for (Division d : l.divisions) {
                if (d.id == id) {
                    return d;
                }
            }
        }
        return null;
    }

    Login login(int id) {
        for (Login l : logins) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    Login loginByName(String userName) {
        for (Login l : logins) {
            if (l.userName != null && l.userName.equalsIgnoreCase(userName == null ? "" : userName.trim())) {
                return l;
            }
        }
        return null;
    }

    Urd urd(int id) {
        for (Urd u : urds) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** A role account or a business error. */
    Urd need(int id) {
        Urd u = urd(id);
        BackendServer.check(u != null, "ERR404");
        return u;
    }

    List<Urd> accountsOf(int loginId) {
        List<Urd> list = new ArrayList<>();
        for (Urd u : urds) {
            if (loginId != 0 && u.loginId == loginId) {
                list.add(u);
            }
        }
        return list;
    }

    Group group(int id) {
        for (Group g : groups) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Story story(int id) {
        for (Story s : stories) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** The story of a type by its module detail id. */
    Story storyOf(String type, int detailId) {
        for (Story s : stories) {
            if (s.type.equals(type) && s.detailId == detailId) {
                return s;
            }
        }
        return null;
    }

    /** The parents of a student account. */
    List<Urd> parentsOf(int studentId) {
        List<Urd> list = new ArrayList<>();
        for (Urd u : urds) {
            if (u.children.contains(studentId)) {
                list.add(u);
            }
        }
        return list;
    }

    /**
     * The account whose stories a caller sees: a parent sees through the child named in the
     * request (or the first child), everyone else through their own account.
     */
    Urd viewer(Urd caller, int subjectId) {
        if (caller != null && "PARENT_ROLE".equals(caller.role)) {
            if (caller.children.contains(subjectId)) {
                return urd(subjectId);
            }
            return caller.children.isEmpty() ? caller : urd(caller.children.get(0));
        }
        return caller;
    }

    /** Groups an account belongs to (unblocked) or owns. */
    List<Group> groupsOf(int urdId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups) {
            if (g.owner == urdId || (g.members.contains(urdId) && !g.blocked.contains(urdId))) {
                list.add(g);
            }
        }
        return list;
    }

    /** Whether a viewer sees a story: the owner always; others when published, shown and shared. */
    boolean visible(Story s, Urd viewer) {
        if (viewer == null) {
            return false;
        }
        if (s.owner == viewer.id) {
            return true;
        }
        if (s.hidden || !s.published()) {
            return false;
        }
        for (Group g : groupsOf(viewer.id)) {
            if (s.groups.contains(g.id)) {
                return true;
            }
        }
        return false;
    }

    /** Stories of a type (null: all) the viewer sees in a year, newest first; marks them read. */
    List<Story> feed(Urd viewer, String type, int yearId, List<Integer> groupFilter) {
        List<Story> list = new ArrayList<>();
        for (Story s : stories) {
            if ((type == null || s.type.equals(type)) && (yearId == 0 || s.yearId == yearId) && visible(s, viewer)
                    && (groupFilter == null || groupFilter.isEmpty() || !java.util.Collections.disjoint(groupFilter, s.groups))) {
                list.add(s);
                s.readBy.add(viewer.id);
            }
        }
        list.sort((a, b) -> Long.compare(Math.max(b.created, b.scheduled), Math.max(a.created, a.scheduled)));
        return list;
    }

    /** A text field of a nested JSON object; missing or null reads null. */
    static String str(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : null;
    }

    /** A number field of a nested JSON object; missing, null or blank reads 0. */
    static long num(JsonObject o, String name) {
        String v = str(o, name);
        return v == null || v.trim().isEmpty() ? 0 : (long) Double.parseDouble(v.trim());
    }

    /** A boolean field of a nested JSON object. */
    static boolean flag(JsonObject o, String name) {
        return "true".equalsIgnoreCase(str(o, name));
    }

    /** The objects of a JSON array (other elements skipped). */
    static List<JsonObject> objects(com.google.gson.JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : a) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Group ids from a filter text such as "12,13" or "[12, 13]"; empty when none. */
    static List<Integer> ids(String text) {
        List<Integer> list = new ArrayList<>();
        if (text != null) {
            for (String part : text.replaceAll("[^0-9]+", " ").trim().split(" ")) {
                if (!part.isEmpty()) {
                    list.add(Integer.parseInt(part));
                }
            }
        }
        return list;
    }

    /** Group ids from a request's groupList [{groupId}] (or [{id}]). */
    static List<Integer> groupIds(com.google.gson.JsonArray list) {
        List<Integer> ids = new ArrayList<>();
        for (com.google.gson.JsonElement e : list) {
            JsonObject g = e.getAsJsonObject();
            int id = g.has("groupId") && !g.get("groupId").isJsonNull() ? g.get("groupId").getAsInt()
                    : g.has("id") && !g.get("id").isJsonNull() ? g.get("id").getAsInt() : 0;
            if (id != 0) {
                ids.add(id);
            }
        }
        return ids;
    }

    List<String> groupNames(Story s) {
        List<String> names = new ArrayList<>();
        for (int id : s.groups) {
            Group g = group(id);
            if (g != null) {
                names.add(g.name);
            }
        }
        return names;
    }

    /** A new story of a type owned by the caller, shared with groups, scheduled at a time. */
    Story addStory(String type, int detailId, Urd owner, int yearId, List<Integer> groupIds, long scheduled, int allowComments) {
        Story s = new Story();
        s.id = nextId();
        s.type = type;
        s.detailId = detailId;
        s.owner = owner.id;
        s.orgId = owner.orgId;
        s.yearId = yearId != 0 ? yearId : org(owner.orgId).yearId;
        s.groups.addAll(groupIds);
        s.created = s.modified = System.currentTimeMillis();
        s.scheduled = scheduled;
        s.allowComments = allowComments;
        s.readBy.add(owner.id);
        stories.add(s);
        return s;
    }

    /** Only the owner may change or delete a story. */
    Story ownStory(String type, int detailId, Urd caller) {
        Story s = storyOf(type, detailId);
        BackendServer.check(s != null, "ERR404");
        BackendServer.check(caller != null && s.owner == caller.id, "ERR403");
        return s;
    }

    /** The fields every story view shares (ClassStory / StoryPollListResponse / ...). */
    Map<String, Object> storyCommon(Story s, Urd viewer) {
        Urd owner = urd(s.owner);
        List<String> names = groupNames(s);
        return obj("storyId", s.id, "storyType", s.type, "storyTitle", s.title, "storyDescription", s.description,
                "storyCoverImageUrl", url(s.cover), "baseImageUrl", fileBase(), "storyActivationStatus", "ACTIVE",
                "storyScheduledDate", s.scheduled, "storyCreatedOn", s.created, "storyLastModifiedOn", s.modified,
                "storyPublished", s.published(), "storyForParent", s.forParent, "storyHide", s.hidden,
                "storyLikeCount", s.likes.size(), "storyCommentCount", visibleComments(s), "allowComments", s.allowComments,
                "likedByCurrentUser", viewer != null && s.likes.contains(viewer.id),
                "storyOwner", viewer != null && s.owner == viewer.id, "storyAssignedGroupNameList", names,
                "groupName", String.join(", ", names), "timeAgo", timeAgo(s.created), "userDetail", person(owner));
    }

    /** A story as the class feed shows it: the shared fields plus its type's own. */
    Map<String, Object> storyView(Story s, Urd viewer) {
        Map<String, Object> view = storyCommon(s, viewer);
        java.util.function.BiFunction<Story, Urd, Map<String, Object>> detail = details.get(s.type);
        if (detail != null) {
            view.putAll(detail.apply(s, viewer));
        }
        return view;
    }

    /** Deletes a story with its likes and comments. */
    void removeStory(Story s) {
        stories.remove(s);
    }

    int visibleComments(Story s) {
        int n = 0;
        for (Comment c : s.comments) {
            if (!c.hidden) {
                n++;
            }
        }
        return n;
    }

    /**
     * A date ("dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd" or "dd MMM yyyy") and optional time
     * ("hh:mm a" or "HH:mm") as epoch milliseconds; 0 when there is no readable date.
     */
    static long dateTime(String date, String time) {
        if (date == null || date.trim().isEmpty()) {
            return 0;
        }
        String[] dates = {"dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "dd MMM yyyy"};
        String[] times = {"hh:mm a", "HH:mm", ""};
        for (String t : times) {
            for (String d : dates) {
                try {
                    java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(t.isEmpty() ? d : d + " " + t, java.util.Locale.US);
                    f.setLenient(false);
                    return f.parse(t.isEmpty() ? date.trim() : date.trim() + " " + (time == null ? "" : time.trim().toUpperCase())).getTime();
                } catch (java.text.ParseException e) {
                    // try the next pattern
                }
            }
        }
        return 0;
    }

    /** Formats epoch milliseconds with a pattern (for the app's String date fields). */
    static String format(long time, String pattern) {
        return time == 0 ? null : new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date(time));
    }

    static String timeAgo(long when) {
        long min = Math.max(0, (System.currentTimeMillis() - when) / 60000);
        if (min < 1) {
            return "just now";
        }
        if (min < 60) {
            return min + " min ago";
        }
        if (min < 1440) {
            return (min / 60) + " hours ago";
        }
        return (min / 1440) + " days ago";
    }

    /** A person as the app's user-detail objects show one. */
    Map<String, Object> person(Urd u) {
        if (u == null) {
            return null;
        }
        return obj("id", u.id, "userRoleDetailId", u.id, "firstName", u.firstName, "lastName", u.lastName,
                "displayName", u.displayName(), "profileImageURL", url(u.image), "profileImageUrl", url(u.image),
                "rollNo", u.rollNo);
    }

    /** A group as the app's GroupDetail shows it to a viewer. */
    Map<String, Object> groupView(Group g, Urd viewer) {
        return obj("id", g.id, "name", g.name, "displayName", g.displayName, "tags", g.tags, "type", g.type, "logoURL", g.logo,
                "baseImageURL", fileBase(), "activationStatus", g.activationStatus, "accessType", g.accessType,
                "totalMember", String.valueOf(g.members.size()), "createdByUserId", g.owner,
                "groupOwner", viewer != null && g.owner == viewer.id, "defaultGroup", g.defaultGroup);
    }

    /** Uploaded files of a request stored; answers the app's upload response. */
    Map<String, Object> saveAll(List<Upload> uploads) {
        List<String> rels = new ArrayList<>();
        for (Upload u : uploads) {
            rels.add(save(u));
        }
        BackendServer.check(!rels.isEmpty(), "ERR110");
        return uploaded(rels);
    }

    /** The login result (User): the role account, its organisation and, for a parent, the child. */
    Map<String, Object> userView(Urd u, String token) {
        Org o = org(u.orgId);
        Login login = login(u.loginId);
        Level level = level(u.levelId);
        Division div = division(u.divisionId);
        Map<String, Object> user = obj("authenticationToken", token, "userDetailId", u.loginId, "userRoleDetailId", u.id,
                "defaultUserRoleDetailId", u.id, "userRoleName", u.role, "userRoleDisplayName", u.role.replace("_ROLE", ""),
                "organizationId", o.id, "organizationName", o.name, "organizationLogoUrl", url(o.logo),
                "organizationType", o.type, "organizationMembershipType", o.membershipType, "currentAcademicYearId", o.yearId,
                "userName", login == null ? null : login.userName, "userFirstName", u.firstName, "userLastName", u.lastName,
                "userDisplayName", u.displayName(), "userProfileImageUrl", url(u.image), "emailAddress", u.email,
                "contactNo", u.contactNo, "gender", u.gender, "standard", level == null ? null : level.displayName,
                "division", div == null ? null : div.name, "rollNumber", u.rollNo, "blockedUser", u.blocked,
                "securityPinSet", login != null && login.securityPin != null, "securityPin", login == null ? null : login.securityPin,
                "allowCommentsForOrganization", o.allowComments, "allowChangeProfilePicForOrganization", o.allowChangeProfilePic,
                "feesConfigurations", obj("feesPaymentMode", o.feesPaymentMode));
        if ("PARENT_ROLE".equals(u.role) && !u.children.isEmpty()) {
            Urd c = urd(u.children.get(0));
            Org co = org(c.orgId);
            Level cl = level(c.levelId);
            Division cd = division(c.divisionId);
            user.putAll(obj("childUserRoleDetailId", c.id, "childUserRoleName", c.role, "childUserFirstName", c.firstName,
                    "childUserLastName", c.lastName, "childUserDisplayName", c.displayName(), "childUserProfileImageUrl", url(c.image),
                    "childOrganizationId", co.id, "childOrganizationName", co.name, "childOrganizationType", co.type,
                    "childOrganizationMembershipType", co.membershipType, "childStandard", cl == null ? null : cl.displayName,
                    "childDivision", cd == null ? null : cd.name, "childRollNumber", c.rollNo, "childEmail", c.email,
                    "childContactNo", c.contactNo));
        }
        user.put("userDetail", obj("userDetailId", u.loginId, "userName", user.get("userName"), "userRoleDetailId", u.id,
                "userRoleName", u.role, "organizationId", o.id, "organizationName", o.name));
        return user;
    }

    /** A new session for a login acting as one of its role accounts. */
    String newSession(int loginId, int urdId) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString();
        s.loginId = loginId;
        s.urdId = urdId;
        sessions.put(s.token, s);
        return s.token;
    }

    /**
     * Generates a random 6-digit code for a purpose, stored under each key (mobile number, user
     * name, account id) and "sent": logged to stdout and readable through BackendServer.lastOtp.
     */
    String sendCode(String purpose, String... keys) {
        // The app takes a mobile verification OTP of exactly 4 digits; other codes have 6.
        String code = "verify".equals(purpose) ? String.format("%04d", random.nextInt(10000))
                : String.format("%06d", random.nextInt(1000000));
        for (String key : keys) {
            if (key != null && !key.isEmpty()) {
                codes.put(purpose + ":" + key, code);
                lastOtp.put(key, code);
            }
        }
        System.out.println("[backend] " + purpose + " code " + code + " sent to " + String.join(", ", keys));
        return code;
    }

    /** Whether a code matches the one sent for a purpose and key; a matched code is used up. */
    boolean useCode(String purpose, String key, String code) {
        String sent = codes.get(purpose + ":" + key);
        if (sent != null && sent.equals(code == null ? null : code.trim())) {
            codes.remove(purpose + ":" + key);
            return true;
        }
        return false;
    }

    /** Base URL of stored files; stored file paths are relative to it. */
    String fileBase() {
        return baseUrl + "files/";
    }

    /** The absolute URL of a stored file path (absolute URLs stay as they are). */
    String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) {
            return rel;
        }
        return fileBase() + rel;
    }

    /** A stored path from an absolute URL this server handed out (other values stay). */
    String rel(String url) {
        if (url != null && baseUrl != null && url.startsWith(fileBase())) {
            return url.substring(fileBase().length());
        }
        return url;
    }

    /** Stores an uploaded file and answers its relative path. */
    String save(Upload u) {
        String name = u.name == null || u.name.isEmpty() ? "file" : u.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String rel = "up/" + nextId() + "/" + name;
        files.put(rel, u.data);
        fileTypes.put(rel, u.type);
        return rel;
    }

    /** Stored bytes; seed images ("seed/NAME.png") are drawn on first use as a plain tile. */
    byte[] fileBytes(String rel) throws IOException {
        byte[] bytes = files.get(rel);
        if (bytes == null && rel.startsWith("seed/") && rel.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((rel.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            files.put(rel, bytes);
            fileTypes.put(rel, "image/png");
        }
        return bytes;
    }

    /** The upload answer (UploadImageResponse / FileUploadResponse) for stored paths. */
    Map<String, Object> uploaded(List<String> rels) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("baseImageURL", fileBase());
        if (!rels.isEmpty()) {
            out.put("imageURL", rels.get(0));
            out.put("attachmentURL", rels.get(rels.size() - 1));
        }
        out.put("multiImageURL", rels);
        return out;
    }
}
