package com.dalverix.touchapp.model.entity.assignment;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * The owner of an assignment story: the same user detail the other stories carry.
 */
public class AssignmentUserDetail extends AnnouncementUserDetail {
}
