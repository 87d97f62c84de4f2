package com.dalverix.touchapp.model.entity.other;

import java.io.Serializable;

/**
 * A group named in a create or edit request, by its id.
 */
public class Group implements Serializable {

    private int groupId;

    public Group(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
