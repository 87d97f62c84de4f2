/*
 * Shows contact details from the list it is given, one bound row each, with an icon loaded from
 * the item's drawable resource id. On API levels below 23 the icon is loaded through
 * VectorDrawableCompat, and on later levels through Resources.getDrawable with the context theme.
 */
package com.dalverix.touchapp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ContactBindingBase;
import com.dalverix.touchapp.model.entity.aboutus.ContactDetail;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * This is the caller's list instance, and getItemCount reads its size directly.
     */
    private List<ContactDetail> contacts;

    public ContactAdapter(Context context, List<ContactDetail> contacts) {
        this.context = context;
        this.contacts =contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_contact_items, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactDetail item = contacts.get(position);
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        Drawable drawable;
        // Below Marshmallow the resource is loaded with VectorDrawableCompat, so vector icons can
        // be inflated on older platforms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            drawable = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(),item.getAddressImage(), context.getTheme());
        }
        else {
          drawable =  context.getResources().getDrawable(item.getAddressImage(),context.getTheme());
        }
        contactViewHolder.binding.contactImage.setImageDrawable(drawable);
        // The image is set by hand before binding, because the icon comes from a resource id and
        // not from a bound property.
        contactViewHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        ContactBindingBase binding;

        public void bind(ContactDetail contactContent) {
            binding.setContact(contactContent);
        }

        public ContactViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
