package com.dalverix.touchapp.model.entity.upcomningstory;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * The owner of an upcoming story: the same user detail the other stories carry.
 */
public class UpcomningStoryUserDetail extends AnnouncementUserDetail {
}
