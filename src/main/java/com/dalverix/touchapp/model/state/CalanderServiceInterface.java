/*
 * Fetches calendar events with one GET whose arguments all go into the query string. Retrofit
 * leaves out a null filter rather than sending it empty, while the int values are always included.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.response.CalanderResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalanderServiceInterface {

    @GET ("/app/calendarEvents")
    Observable<CalanderResponse> getCalander(@Query("loggedInUserRoleDetailId") int loggedInUserRoleDetailId, @Query("userRoleDetailId") int userRoleDetailId,
                                             @Query("organizationId") int organizationId, @Query("filter") String filter,@Query ("currentAcademicYearId") int currentAcademicYearId);


}
