/*
 * Declares the Retrofit calls for quizzes and question sets: listing quiz stories, owner detail,
 * grade-wise detail with a student list, a student's analysed result, browsing question sets,
 * fetching questions to attempt, creating, updating, loading for edit, deleting and saving
 * answers. Most calls send multipart forms of int ids, with RequestBody values for sort order and
 * group filters. Create and update post a CreateQuizRequest, and answer saving posts an
 * AttendQuizRequest. getQuestionForStartQuiz and getQuizResultInDetail both yield a
 * StartQuizQuestionListResponse, so one response type backs both the attempt and the result.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.AttendQuizRequest;
import com.dalverix.touchapp.model.entity.request.CreateQuizRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.EditQuizResponse;
import com.dalverix.touchapp.model.entity.response.QuizQuestionSetDetailResponse;
import com.dalverix.touchapp.model.entity.response.QuizQuestionSetResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryGraphicalDetailResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryListResponse;
import com.dalverix.touchapp.model.entity.response.StartQuizQuestionListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface QuizServiceInterface {

    /**
     * sortOrder and filterGroupList are RequestBody values and the rest are ints. filterGroupList carries the
     * group filter. The two role detail ids are separate keys and may
     * differ.
     */
    @Multipart
    @POST("/app/getQuizStoryList")
    Observable<QuizStoryListResponse> getQuizStoryList(@Part("loggedInUserRoleDetailId") int int_id,
                                                @Part("sortOrder") RequestBody sortOrder,
                                                @Part("page") int int_page,
                                                @Part("size") int int_size,
                                                @Part("userRoleDetailId") int int_user_role_detail_id,
                                                @Part("filterGroupList") RequestBody filterGroupList,
                                                @Part("currentAcademicYearId") int int_year_id);

    @Multipart
    @POST("/app/getQuizDetailForOwner")
    Observable<QuizStoryDetailResponse> getQuizStoryDetail(@Part("quizId") int int_quiz_id,
                                                    @Part("loggedInUserRoleDetailId") int int_user_role_detail_id,
                                                    @Part("userRoleDetailId") int int_user_role_detail_id2);

    @Multipart
    @POST("/app/getGradewiseQuizDetailWithStudentList")
    Observable<QuizStoryGraphicalDetailResponse> getQuizGraphicalDetail(@Part("quizId") int int_quiz_id,
                                                    @Part("loggedInUserRoleDetailId") int int_user_role_detail_id);

    @Multipart
    @POST("/app/getQuizResultWithAnalyticsForStudent")
    Observable<StartQuizQuestionListResponse> getQuizResultInDetail(@Part("quizId") int quiz_id,
                                                           @Part("loggedInUserRoleDetailId") int int_roleId,
                                                           @Part("userRoleDetailId") int int_userRoleDetailID);


    /**
     * Despite its int_ prefix, int_sortOrder is a RequestBody that the caller must build. Retrofit
     * sends it as given, with its own media type, while the int parts pass through the configured
     * converter.
     */
    @Multipart
    @POST("/app/getAllQuestionSet")
    Observable<QuizQuestionSetResponse> getQuizQusetionSetList(@Part("page") int int_page,
                                                        @Part("size") int int_size,
                                                        @Part("sortOrder") RequestBody int_sortOrder,
                                                        @Part("loggedInUserRoleDetailId") int int_roleId);

    /**
     * The first argument goes out as questionSetId and the second as page, whatever their
     * parameter names say. The path has no leading slash, so it resolves under the base URL's path
     * rather than the host root.
     */
    @Multipart
    @POST("app/getQuestionSetDetail")
    Observable<QuizQuestionSetDetailResponse> QuizQuestionSetDetail(@Part("questionSetId") int page,
                                           @Part("page") int page_no,
                                           @Part("loggedInUserRoleDetailId") int int_roleId);

    @Multipart
    @POST("/app/getQuizQuestionDeatilForAttend")
    Observable<StartQuizQuestionListResponse> getQuestionForStartQuiz(@Part("loggedInUserRoleDetailId") int int_roleId,
                                                               @Part("quizId") int int_quizId);

    /**
     * createQuiz and upgradeQuiz post the same CreateQuizRequest and differ only in path. Neither
     * path has a leading slash.
     */
    @POST("app/createQuiz")
    Observable<BaseResponse> createQuiz(@Body CreateQuizRequest createQuizRequest);

    @POST("app/updateQuiz")
    Observable<BaseResponse> upgradeQuiz(@Body CreateQuizRequest createQuizRequest);

    @Multipart
    @POST("app/getQuizDetailForEdit")
    Observable<EditQuizResponse> viewQuizDetailForEdit(@Part("quizId") int int_quizID, @Part("loggedInUserRoleDetailId") int int_userRoleDetail);

    /**
     * Unlike viewQuizDetailForEdit, this call takes the caller id first and the quiz id second.
     * Both are ints, so swapped arguments compile and send the ids under the wrong keys.
     */
    @Multipart
    @POST("/app/deleteQuiz")
    Observable<BaseResponse> deleteQuiz(@Part("loggedInUserRoleDetailId") int int_id, @Part("quizId") int quiz_id);

    @POST("app/saveQuizAnswers")
    Observable<BaseResponse> attendQuiz(@Body AttendQuizRequest attendQuizRequest);

}
