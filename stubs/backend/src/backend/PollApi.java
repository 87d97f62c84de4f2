// Stand-in for the app's server: poll stories, votes and voters (PollServiceInterface; the poll
// feed itself is StoryApi's getAllClassStoryList).
package backend;

import com.google.gson.JsonElement;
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

/** ERR112: the poll is not running. ERR113: already voted. */
final class PollApi {
    static final class Poll {
        int id, createdBy;
        String name, question, startTime, endTime;
        long start, end;
        boolean quickResult;
        /** Option id → text, in order. */
        Map<Integer, String> options = new LinkedHashMap<>();
        /** Voter account → chosen option id. */
        Map<Integer, Integer> votes = new HashMap<>();

        String status() {
            long now = System.currentTimeMillis();
            return now < start ? "PENDING" : end != 0 && now > end ? "ENDED" : "RUNNING";
        }
    }

    private final Store store;
    private final Map<Integer, Poll> polls = new HashMap<>();

    PollApi(BackendServer server) {
        store = server.store;
        store.details.put("POLL", (s, viewer) -> obj("pollId", s.detailId, "pollDetail", detail(s, viewer)));
        server.route("POST", "app/createPoll", r -> save(r, false));
        server.route("POST", "app/updatePoll", r -> save(r, true));
        server.route("POST", "app/getPollDetailForEdit", r -> {
            Story s = story(r.i("pollId"));
            check(store.visible(s, r.me()) || store.visible(s, store.viewer(r.me(), 0)), "ERR404");
            return obj("pollDetail", detail(s, r.me()));
        });
        server.route("POST", "app/deletePoll", r -> {
            Story s = store.ownStory("POLL", r.i("pollId"), r.me());
            store.removeStory(s);
            polls.remove(s.detailId);
            return obj();
        });
        server.route("POST", "app/giveVoteForPoll", this::vote);
        server.route("POST", "app/getPollVoterList", r -> {
            Story s = story(r.i("pollId"));
            Poll p = polls.get(s.detailId);
            int option = r.i("pollOptionId");
            check(p.options.containsKey(option), "ERR404");
            List<Map<String, Object>> voters = new ArrayList<>();
            for (Map.Entry<Integer, Integer> v : p.votes.entrySet()) {
                if (v.getValue() == option) {
                    voters.add(store.person(store.urd(v.getKey())));
                }
            }
            return obj("pollOptionName", p.options.get(option), "noOfPollVoters", String.valueOf(voters.size()), "pollVotersList", voters);
        });
    }

    private Story story(int pollId) {
        Story s = store.storyOf("POLL", pollId);
        check(s != null, "ERR404");
        return s;
    }

    /** The poll as PollDetails / PollStoryResponse; counts show to the owner, or when quick or ended. */
    private Map<String, Object> detail(Story s, Urd viewer) {
        Poll p = polls.get(s.detailId);
        Integer mine = viewer == null ? null : p.votes.get(viewer.id);
        boolean results = p.quickResult || "ENDED".equals(p.status()) || (viewer != null && s.owner == viewer.id);
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map.Entry<Integer, String> o : p.options.entrySet()) {
            int n = 0;
            for (int chosen : p.votes.values()) {
                if (chosen == o.getKey()) {
                    n++;
                }
            }
            options.add(obj("pollOptionId", o.getKey(), "pollOptionText", o.getValue(), "checked", mine != null && mine.equals(o.getKey()),
                    "numberOFVotes", results ? String.valueOf(n) : null,
                    "percentageOfVotes", results ? String.valueOf(p.votes.isEmpty() ? 0 : Math.round(n * 100.0 / p.votes.size())) : null));
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int id : s.groups) {
            groups.add(store.groupView(store.group(id), viewer));
        }
        return obj("pollId", p.id, "storyId", s.id, "pollName", p.name, "pollQuestion", p.question, "pollStartDate", p.start,
                "pollEndDate", p.end, "pollStartTime", p.startTime, "pollEndTime", p.endTime, "pollTypeQuickResult", p.quickResult,
                "pollStatus", p.status(), "pollDueStatus", "ENDED".equals(p.status()), "pollAttemptedCount", p.votes.size(),
                "createdBy", p.createdBy, "likeCount", s.likes.size(), "commentCount", store.visibleComments(s),
                "votedPollOptionId", mine == null ? 0 : mine, "userSelectedPollOptionId", mine == null ? 0 : mine,
                "alreadyVoted", mine != null, "published", s.published(), "pollActivationStatus", "ACTIVE",
                "allowComments", s.allowComments, "groupName", String.join(", ", store.groupNames(s)), "groupList", groups,
                "pollOptions", options);
    }

    /** Creates or updates a poll: name, question, options, start and end, quick result, groups. */
    private Object save(Req r, boolean update) {
        Urd me = r.me();
        List<Integer> groups = Store.groupIds(r.a("groupList"));
        check(!groups.isEmpty() && r.s("pollQuestion") != null, "ERR110");
        Poll p;
        Story s;
        if (update) {
            s = store.ownStory("POLL", r.i("pollId"), me);
            p = polls.get(s.detailId);
            s.groups.clear();
            s.groups.addAll(groups);
            s.modified = System.currentTimeMillis();
            s.allowComments = r.i("allowComments");
        } else {
            p = new Poll();
            p.id = store.nextId();
            p.createdBy = me.id;
            polls.put(p.id, p);
            s = store.addStory("POLL", p.id, me, r.i("currentAcademicYearId"), groups, System.currentTimeMillis(), r.i("allowComments"));
        }
        p.name = r.s("pollName");
        p.question = r.s("pollQuestion");
        p.quickResult = r.b("pollTypeQuickResult");
        p.startTime = r.s("pollStartTime");
        p.endTime = r.s("pollEndTime");
        p.start = r.l("pollStartDate") != 0 ? r.l("pollStartDate")
                : Store.dateTime(r.any("pollScheduleStartDate", "pollTempStartDate"), p.startTime);
        p.end = r.l("pollEndDate") != 0 ? r.l("pollEndDate") : Store.dateTime(r.any("pollScheduleEndDate", "pollTempEndDate"), p.endTime);
        check(p.end == 0 || p.end >= p.start, "ERR110");
        // Options keep their ids on update; new ones (id 0) get fresh ids; missing ones go.
        Map<Integer, String> options = new LinkedHashMap<>();
        for (JsonElement e : r.a("pollOptions")) {
            JsonObject o = e.getAsJsonObject();
            String text = o.has("pollOptionText") && !o.get("pollOptionText").isJsonNull() ? o.get("pollOptionText").getAsString().trim() : "";
            int id = o.has("pollOptionId") && !o.get("pollOptionId").isJsonNull() ? o.get("pollOptionId").getAsInt() : 0;
            if (!text.isEmpty()) {
                options.put(p.options.containsKey(id) ? id : store.nextId(), text);
            }
        }
        check(options.size() >= 2, "ERR110");
        p.options = options;
        p.votes.values().removeIf(chosen -> !options.containsKey(chosen));
        s.title = p.name;
        s.description = p.question;
        s.scheduled = Math.max(s.created, p.start);
        return obj("storyId", s.id, "pollId", p.id);
    }

    /** One vote per account while the poll runs; answers the story with the new counts. */
    private Object vote(Req r) {
        Story s = story(r.i("pollId"));
        Urd me = r.me();
        check(store.visible(s, me) || store.visible(s, store.viewer(me, 0)), "ERR404");
        Poll p = polls.get(s.detailId);
        check("RUNNING".equals(p.status()), "ERR112");
        check(!p.votes.containsKey(me.id), "ERR113");
        check(p.options.containsKey(r.i("pollOptionId")), "ERR404");
        p.votes.put(me.id, r.i("pollOptionId"));
        return store.storyView(s, me);
    }
}
