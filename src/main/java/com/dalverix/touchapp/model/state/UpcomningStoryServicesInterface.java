/*
 * Declares a single Retrofit call that posts an UpcomningStoryRequest and emits the
 * UpcomningStoryResponse once the returned Observable is subscribed.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.UpcomningStoryRequest;
import com.dalverix.touchapp.model.entity.response.UpcomningStoryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpcomningStoryServicesInterface {

    /**
     * Call Http request to get all upcoming List Story
     */

    @POST("/app/getAllFutureStoryList")
    Observable<UpcomningStoryResponse> getAllFutureStoty(@Body UpcomningStoryRequest upcomningStoryRequest);
}
