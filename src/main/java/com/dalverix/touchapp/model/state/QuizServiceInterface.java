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

import io.reactivex.e_2;

import okhttp3.aa;

import retrofit2.b.a_2;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

public interface QuizServiceInterface {

    /**
     * sortOrder and filterGroupList are aa values and the rest are ints. int_org_id carries the
     * group filter whatever its name says. The two role detail ids are separate keys and may
     * differ.
     */
    @l
    @o(a = "/app/getQuizStoryList")
    e_2<QuizStoryListResponse> getQuizStoryList(@q(a = "loggedInUserRoleDetailId") int int_id,
                                                @q(a = "sortOrder") aa int_sort,
                                                @q(a = "page") int int_page,
                                                @q(a = "size") int int_size,
                                                @q(a = "userRoleDetailId") int int_user_role_detail_id,
                                                @q(a = "filterGroupList") aa int_org_id,
                                                @q(a = "currentAcademicYearId") int int_year_id);

    /**
     * int_user_role_detail_id goes out as loggedInUserRoleDetailId and int_user_role_detail_id2 as
     * userRoleDetailId. Swapping the arguments swaps the keys.
     */
    @l
    @o(a = "/app/getQuizDetailForOwner")
    e_2<QuizStoryDetailResponse> getQuizStoryDetail(@q(a = "quizId") int int_quiz_id,
                                                    @q(a = "loggedInUserRoleDetailId") int int_user_role_detail_id,
                                                    @q(a = "userRoleDetailId") int int_user_role_detail_id2);

    @l
    @o(a = "/app/getGradewiseQuizDetailWithStudentList")
    e_2<QuizStoryGraphicalDetailResponse> getQuizGraphicalDetail(@q(a = "quizId") int int_quiz_id,
                                                    @q(a = "loggedInUserRoleDetailId") int int_user_role_detail_id);

    /**
     * This returns the same response type as getQuestionForStartQuiz, so results and the attempt's
     * questions are read through one model.
     */
    @l
    @o(a = "/app/getQuizResultWithAnalyticsForStudent")
    e_2<StartQuizQuestionListResponse> getQuizResultInDetail(@q(a = "quizId") int quiz_id,
                                                           @q(a = "loggedInUserRoleDetailId") int int_roleId,
                                                           @q(a = "userRoleDetailId") int int_userRoleDetailID);


    @l
    @o(a = "/app/getAllQuestionSet")
    e_2<QuizQuestionSetResponse> getQuizQusetionSetList(@q(a = "page") int int_page,
                                                        @q(a = "size") int int_size,
                                                        @q(a = "sortOrder") aa int_sortOrder,
                                                        @q(a = "loggedInUserRoleDetailId") int int_roleId);

    /**
     * The argument named page is sent as questionSetId, and page_no is sent as page.
     */
    @l
    @o(a = "app/getQuestionSetDetail")
    e_2<QuizQuestionSetDetailResponse> QuizQuestionSetDetail(@q(a = "questionSetId") int page,
                                           @q(a = "page") int page_no,
                                           @q(a = "loggedInUserRoleDetailId") int int_roleId);

    @l
    @o(a = "/app/getQuizQuestionDeatilForAttend")
    e_2<StartQuizQuestionListResponse> getQuestionForStartQuiz(@q(a = "loggedInUserRoleDetailId") int int_roleId,
                                                               @q(a = "quizId") int int_quizId);

    /**
     * createQuiz and upgradeQuiz share CreateQuizRequest; only the endpoint differs.
     */
    @o(a = "app/createQuiz")
    e_2<BaseResponse> createQuiz(@a_2 CreateQuizRequest createQuizRequest);

    @o(a = "app/updateQuiz")
    e_2<BaseResponse> upgradeQuiz(@a_2 CreateQuizRequest createQuizRequest);

    @l
    @o(a = "app/getQuizDetailForEdit")
    e_2<EditQuizResponse> viewQuizDetailForEdit(@q(a = "quizId") int int_quizID, @q(a = "loggedInUserRoleDetailId") int int_userRoleDetail);

    @l
    @o(a = "/app/deleteQuiz")
    e_2<BaseResponse> deleteQuiz(@q(a = "loggedInUserRoleDetailId") int int_id, @q(a = "quizId") int quiz_id);

    @o(a = "app/saveQuizAnswers")
    e_2<BaseResponse> attendQuiz(@a_2 AttendQuizRequest attendQuizRequest);

}
