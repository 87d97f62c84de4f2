package com.dalverix.touchapp.model.entity.assignment;

/**
 * The page data of the assignment story list: the same as the response package's PaginationDetail.
 */
public class PaginationDetail extends com.dalverix.touchapp.model.entity.response.PaginationDetail {
}
