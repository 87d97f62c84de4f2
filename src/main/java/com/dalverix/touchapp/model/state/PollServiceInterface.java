package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.CreateNewPollRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.PollAllStoryResponse;
import com.dalverix.touchapp.model.entity.response.PollEditResponse;
import com.dalverix.touchapp.model.entity.response.PollVotersListResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;

import io.reactivex.e_2;

import okhttp3.aa;

import retrofit2.b.a_2;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

public interface PollServiceInterface {
    /**
     * Arguments map by position to the keys shown. filterActivityList and filterGroupList are
     * passed as aa values, not ints, and int_org_id carries the group filter whatever its name
     * says.
     */
    @l
    @o(a = "/app/getAllClassStoryList")
    e_2<PollAllStoryResponse> getPoll(@q(a = "loggedInUserRoleDetailId") int int_id,
                                              @q(a = "page") int int_page,
                                              @q(a = "size") int int_size,
                                              @q(a = "filterActivityList") aa int_activity,
                                              @q(a = "filterGroupList") aa int_org_id,
                                              @q(a = "userRoleDetailId") int int_user,
                                              @q(a = "currentAcademicYearId") int int_year_id);

    @l
    @o(a = "/app/getPollDetailForEdit")
    e_2<PollEditResponse> getPollDetailsForEdit(@q(a = "pollId") int int_id,
                                          @q(a = "loggedInUserRoleDetailId") int int_user_id);

    @o(a = "/app/createPoll")
    e_2<BaseResponse> createPoll(@a_2 CreateNewPollRequest createNewPollRequest);

    @o(a = "/app/updatePoll")
    e_2<BaseResponse> updatePoll(@a_2 CreateNewPollRequest createNewPollRequest);


    @o(a = "/app/likeUnlikeStory")
    e_2<LikeResponse> likeAnnouncement(@a_2 LikeRequest likeRequest);


    /**
     * Here the caller's id goes under the key userRoleDetailId, not loggedInUserRoleDetailId as in
     * getPoll.
     */
    @l
    @o(a = "app/deletePoll")
    e_2<BaseResponse> deletePoll(@q(a = "pollId")int poll_id,@q(a = "userRoleDetailId") int loggedInUserRoleDetailId);


    /**
     * The user key is spelled userRoleDetailID, ending in uppercase ID. The key string, not the
     * Java name, is what is sent, so keep it exact.
     */
    @l
    @o(a = "/app/giveVoteForPoll")
    e_2<StoryPollListResponse> pollVote(@q(a = "pollId") int int_poll_id,
                                        @q(a = "pollOptionId") int int_option_id,
                                        @q(a = "userRoleDetailID") int int_user_id);


    @l
    @o(a = "/app/getPollVoterList")
    e_2<PollVotersListResponse> pollVotersList(@q(a = "pollId") int int_poll_id,
                                                @q(a = "pollOptionId") int int_poll_option_id);


}
