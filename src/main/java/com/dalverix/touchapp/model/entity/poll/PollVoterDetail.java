package com.dalverix.touchapp.model.entity.poll;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * A user who voted in a poll: the same user detail the stories carry.
 */
public class PollVoterDetail extends AnnouncementUserDetail {
}
