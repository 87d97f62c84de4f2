package com.dalverix.touchapp.model.state;

import com.dalverix.touchapp.model.entity.request.GalleryAlbumRequest;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumDetailResponse;
import com.dalverix.touchapp.model.entity.response.OrganizationGalleryAlbumResponse;
import com.dalverix.touchapp.model.entity.response.SchoolFacultyResponse;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;
import com.dalverix.touchapp.model.entity.response.SchoolInfoGalleryResponse;

import io.reactivex.e_2;

import retrofit2.b.a_2;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

/**
 * The first three calls send the logged-in role detail id and the organization id as separate
 * keys, with endpoints lacking a leading slash. The album calls instead send a
 * GalleryAlbumRequest, and their endpoints start with a slash.
 */
public interface SchoolInfoServiceInterface {
    @l
    @o(a = "app/getOrganizationFacultyDetailList")
    e_2<SchoolFacultyResponse> getOrganizationFacultyDetailList(@q(a = "loggedInUserRoleDetailId") int int_id,
                                              @q(a = "organizationId") int int_org_id);

    @l
    @o(a = "app/getOrganizationGalleryDetailList")
    e_2<SchoolInfoGalleryResponse> getOrganizationGalleryDetailList(@q(a = "loggedInUserRoleDetailId") int int_id,
                                                        @q(a = "organizationId") int int_org_id);

    @l
    @o(a = "app/getSchoolInfoDetailTabData")
    e_2<SchoolInfoDetailResponse> getSchoolInfoDetails(@q(a = "loggedInUserRoleDetailId") int int_id,
                                                        @q(a = "organizationId") int int_org_id);

    /**
     * The album list and album detail calls take the same request type, so one GalleryAlbumRequest
     * shape has to carry what both need.
     */
    @o(a = "/app/getOrganizationGalleryAlbumDetailList")
    e_2<OrganizationGalleryAlbumResponse> getOrganizationGalleryAlbumList(@a_2 GalleryAlbumRequest  galleryAlbumRequest);

    @o(a = "/app/getOrganizationGalleryAlbumDetail")
    e_2<OrganizationGalleryAlbumDetailResponse> getOrganizationGalleryAlbumDetail(@a_2 GalleryAlbumRequest galleryAlbumRequest);

}
