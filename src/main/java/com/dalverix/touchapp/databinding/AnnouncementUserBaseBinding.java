/*
 * Holds the name text and avatar image of an announcement user layout, plus the user detail that a
 * concrete subclass binds to them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

public abstract class AnnouncementUserBaseBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setUser stores a user.
     */
    protected AnnouncementUserDetail user;
    public final TextView userName;
    public final ImageView userAvatar;
    protected AnnouncementUserBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView userName
        , ImageView userAvatar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
    /**
     * Each concrete subclass implements this and receives the user detail to show in userName and
     * userAvatar.
     */
    public abstract void setUser(AnnouncementUserDetail user);
    
}
