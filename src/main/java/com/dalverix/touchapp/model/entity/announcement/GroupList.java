package com.dalverix.touchapp.model.entity.announcement;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

/**
 * A group a poll is assigned to, as the poll edit response lists it: a GroupDetail.
 */
public class GroupList extends GroupDetail {
}
