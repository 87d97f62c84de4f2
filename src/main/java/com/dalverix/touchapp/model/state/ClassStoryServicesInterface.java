/*
 * Declares the Retrofit endpoints for class stories: the filtered, paged story list, media upload,
 * loading a story for editing, creating, updating and deleting one, downloading a voice file, and
 * voting in a poll. Each call returns a cold RxJava Observable, and create and update share one
 * request type, so the same built story can be sent to either path.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.classStory.ClassStory;
import com.dalverix.touchapp.model.entity.request.CreateClassStoryRequest;
import com.dalverix.touchapp.model.entity.request.CreateMediaStoryDetailForEdit;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.MediaStoryDetailForEditResponse;
import com.dalverix.touchapp.model.entity.response.StoryListResponse;
import com.dalverix.touchapp.model.entity.response.UploadImageResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ClassStoryServicesInterface
{
   /**
    * The three filters are RequestBody parts that the caller builds with its own content and media
    * type. The int parts go through the configured converter, and page and size are sent as given.
    */
   @Multipart
   @POST("/app/getAllClassStoryList")
   Observable<StoryListResponse> getClassStory(@Part("loggedInUserRoleDetailId") int loggedInUserRoleDetailId,
                                               @Part("page") int page, @Part("size") int size,
                                               @Part("filterGroupType") RequestBody filterGroupType,
                                               @Part("filterActivityList") RequestBody filterActivityList,
                                               @Part("filterGroupList") RequestBody filterGroupList,
                                               @Part("userRoleDetailId") int userRoleDetailId,
                                               @Part("currentAcademicYearId") int currentAcademicYearId);

   @Multipart
   @POST("/app/mediaUpload")
   Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part image, @Part("organizationId") int organizationId);

   /**
    * Deleting a story and fetching it for editing both post a CreateMediaStoryDetailForEdit.
    */
   @POST("/app/deleteStory")
   Observable<BaseResponse> deleteClassStory(@Body CreateMediaStoryDetailForEdit request);
   @POST("/app/getMediaStoryDetailForEdit")
   Observable<MediaStoryDetailForEditResponse> getMediaStoryDetailForEdit(@Body CreateMediaStoryDetailForEdit request);
   @POST("/app/createMediaStory")
   Observable<BaseResponse> createClassStory(@Body CreateClassStoryRequest request);
   @POST("/app/updateMediaStory")
   Observable<BaseResponse> updateClassStory(@Body CreateClassStoryRequest request);
   @Streaming
   @GET
   Observable<Response<ResponseBody>> voiceFileDownload(@Url String url);

   @Multipart
   @POST("/app/giveVoteForPoll")
   Observable<ClassStory> pollStoryVote(@Part("pollId") int pollId,@Part("pollOptionId")int pollOptionId,@Part("userRoleDetailID") int userRoleDetailId);
}
