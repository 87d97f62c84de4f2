/*
 * Delivers a GroupDetail to the implementer once it has been loaded.
 */
package com.dalverix.touchapp.callback;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

public interface GroupDetailCallback {

    void onGroupDetailLoaded(GroupDetail groupDetail);

}
