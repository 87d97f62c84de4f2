/*
 * Declares the Retrofit calls behind class-story polls: listing the story feed, loading a poll for
 * editing, creating, updating and deleting polls, liking a story, voting and listing voters.
 * Create and update post a CreateNewPollRequest body and the like call posts a LikeRequest; the
 * rest send multipart fields. pollVote answers with a StoryPollListResponse rather than a
 * BaseResponse, and likeAnnouncement answers with a LikeResponse.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.CreateNewPollRequest;
import com.dalverix.touchapp.model.entity.request.LikeRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.LikeResponse;
import com.dalverix.touchapp.model.entity.response.PollAllStoryResponse;
import com.dalverix.touchapp.model.entity.response.PollEditResponse;
import com.dalverix.touchapp.model.entity.response.PollVotersListResponse;
import com.dalverix.touchapp.model.entity.response.StoryPollListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PollServiceInterface {
    /**
     * Arguments map by position to the keys shown. filterActivityList and filterGroupList are
     * passed as RequestBody values, not ints, and filterGroupList carries the group filter.
     */
    @Multipart
    @POST("/app/getAllClassStoryList")
    Observable<PollAllStoryResponse> getPoll(@Part("loggedInUserRoleDetailId") int int_id,
                                              @Part("page") int int_page,
                                              @Part("size") int int_size,
                                              @Part("filterActivityList") RequestBody filterActivityList,
                                              @Part("filterGroupList") RequestBody filterGroupList,
                                              @Part("userRoleDetailId") int int_user,
                                              @Part("currentAcademicYearId") int int_year_id);

    @Multipart
    @POST("/app/getPollDetailForEdit")
    Observable<PollEditResponse> getPollDetailsForEdit(@Part("pollId") int int_id,
                                          @Part("loggedInUserRoleDetailId") int int_user_id);

    /**
     * createPoll and updatePoll take the same body type and differ only in path.
     */
    @POST("/app/createPoll")
    Observable<BaseResponse> createPoll(@Body CreateNewPollRequest createNewPollRequest);

    @POST("/app/updatePoll")
    Observable<BaseResponse> updatePoll(@Body CreateNewPollRequest createNewPollRequest);


    @POST("/app/likeUnlikeStory")
    Observable<LikeResponse> likeAnnouncement(@Body LikeRequest likeRequest);


    /**
     * Unlike the other paths here, this one has no leading slash, so Retrofit resolves it against
     * the base URL's path instead of the host root. With a base URL ending in /api/, it reaches
     * /api/app/deletePoll, while /app/createPoll stays at /app/createPoll.
     */
    @Multipart
    @POST("app/deletePoll")
    Observable<BaseResponse> deletePoll(@Part("pollId")int poll_id,@Part("userRoleDetailId") int loggedInUserRoleDetailId);


    @Multipart
    @POST("/app/giveVoteForPoll")
    Observable<StoryPollListResponse> pollVote(@Part("pollId") int int_poll_id,
                                        @Part("pollOptionId") int int_option_id,
                                        @Part("userRoleDetailID") int int_user_id);


    /**
     * Only the poll id and option id are sent; no caller id goes out with this request.
     */
    @Multipart
    @POST("/app/getPollVoterList")
    Observable<PollVotersListResponse> pollVotersList(@Part("pollId") int int_poll_id,
                                                @Part("pollOptionId") int int_poll_option_id);


}
