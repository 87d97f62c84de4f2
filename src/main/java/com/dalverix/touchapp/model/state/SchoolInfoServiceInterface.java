/*
 * Declares the Retrofit calls for the school information screens. The faculty list, gallery list
 * and detail-tab data are each sent as a multipart form of the caller's role detail id and the
 * organization id. The album list and album detail both post a GalleryAlbumRequest body. The three
 * multipart paths have no leading slash and so resolve under the base URL's path, while the two
 * album paths start at the host root.
 */
package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.GalleryAlbumRequest;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumDetailResponse;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumResponse;
import com.dalverix.touchapp.model.entity.response.SchoolFacultyResponse;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;
import com.dalverix.touchapp.model.entity.response.SchoolInfoGalleryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SchoolInfoServiceInterface {
    @Multipart
    @POST("app/getOrganizationFacultyDetailList")
    Observable<SchoolFacultyResponse> getOrganizationFacultyDetailList(@Part("loggedInUserRoleDetailId") int int_id,
                                              @Part("organizationId") int int_org_id);

    @Multipart
    @POST("app/getOrganizationGalleryDetailList")
    Observable<SchoolInfoGalleryResponse> getOrganizationGalleryDetailList(@Part("loggedInUserRoleDetailId") int int_id,
                                                        @Part("organizationId") int int_org_id);

    @Multipart
    @POST("app/getSchoolInfoDetailTabData")
    Observable<SchoolInfoDetailResponse> getSchoolInfoDetails(@Part("loggedInUserRoleDetailId") int int_id,
                                                        @Part("organizationId") int int_org_id);

    @POST("/app/getOrganizationGalleryAlbumDetailList")
    Observable<OrganizationGalleryAlbumResponse> getOrganizationGalleryAlbumList(@Body GalleryAlbumRequest  galleryAlbumRequest);

    /**
     * Takes the same request type as the album list, so the path alone decides whether the reply
     * is parsed as a list or as a single album's detail.
     */
    @POST("/app/getOrganizationGalleryAlbumDetail")
    Observable<OrganizationGalleryAlbumDetailResponse> getOrganizationGalleryAlbumDetail(@Body GalleryAlbumRequest galleryAlbumRequest);

}
