package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.UpcomningStoryRequest;
import com.dalverix.touchapp.model.entity.response.UpcomningStoryResponse;

import io.reactivex.e_2;

import retrofit2.b.a_2;
import retrofit2.b.o;

/**
 * A single call, with all filters travelling inside the UpcomningStoryRequest object.
 */
public interface UpcomningStoryServicesInterface {

    /**
     * Call Http request to get all upcoming List Story
     */

    @o(a = "/app/getAllFutureStoryList")
    e_2<UpcomningStoryResponse> getAllFutureStoty(@a_2 UpcomningStoryRequest upcomningStoryRequest);
}
