/*
 * Describes one assignment entry for display: poster's profile URL, user and group names, time,
 * start and due dates, URL and URL-name arrays, name, description, like and comment counts as
 * strings, plus pending and assigned-by-me flags. It is a data-binding observable and a
 * Parcelable; CREATOR rebuilds it through the parcel constructor, which reads in the same order
 * writeToParcel writes. The two public lists are not part of the parcel, so after a round trip
 * they are fresh empty lists rather than the sender's contents.
 */
package com.dalverix.touchapp.model.entity.other;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AssignmentStoryPojo extends BaseObservable implements Parcelable {
    /**
     * Public and outside the parcel format; only their empty initial values survive a parcel round
     * trip.
     */
    public List<String> images_list = new ArrayList<>();
    public List<String> files_list = new ArrayList<>();
    private String assignment_userprofileurl;
    private boolean pending;
    private String assignment_likes;
    private String assignment_name;
    private String assignment_duedate;
    private String assignment_username;
    private String assignment_groupname;
    private String assignment_startdate;
    private String assignment_time;
    /**
     * Held by reference; the getter and setter hand out and accept the same array object.
     */
    private String[] assignment_url;
    private String[] assignment_urlname;
    private String assignment_discription;
    private String assignment_comments;
    private boolean assignbyme;

    public AssignmentStoryPojo() {

    }

    /**
     * This form takes no start or due date, so both stay null; note that its parameter order
     * differs from the other full constructor, where pending comes second.
     */
    public AssignmentStoryPojo(String assignment_userprofileurl, String assignment_username, String assignment_groupname,
                               String assignment_time, String[] assignment_url, String[] assignment_urlname, String assignment_name,
                               String assignment_discription, String assignment_likes, String assignment_comments, boolean pending, boolean assignbyme) {
        this.assignment_userprofileurl = assignment_userprofileurl;
        this.assignment_username = assignment_username;
        this.assignment_groupname = assignment_groupname;
        this.assignment_time = assignment_time;
        this.assignment_url = assignment_url;
        this.assignment_urlname = assignment_urlname;
        this.assignment_name = assignment_name;
        this.assignment_discription = assignment_discription;
        this.assignment_likes = assignment_likes;
        this.assignment_comments = assignment_comments;
        this.pending = pending;
        this.assignbyme = assignbyme;
    }

    /**
     * Sets every field except the two lists, which keep their empty starting values.
     */
    public AssignmentStoryPojo(String assignment_userprofileurl,boolean pending, String assignment_likes, String assignment_name, String assignment_duedate, String assignment_username,
                               String assignment_groupname, String assignment_startdate, String assignment_time, String[] assignment_url, String[] assignment_urlname, String assignment_discription,
                               String assignment_comments,boolean assignbyme) {
        this.assignment_userprofileurl = assignment_userprofileurl;
        this.pending = pending;
        this.assignment_likes = assignment_likes;
        this.assignment_name = assignment_name;
        this.assignment_duedate = assignment_duedate;
        this.assignment_username = assignment_username;
        this.assignment_groupname = assignment_groupname;
        this.assignment_startdate = assignment_startdate;
        this.assignment_time = assignment_time;
        this.assignment_url = assignment_url;
        this.assignment_urlname = assignment_urlname;
        this.assignment_discription = assignment_discription;
        this.assignment_comments = assignment_comments;
        this.assignbyme = assignbyme;
    }


    /**
     * Order must mirror writeToParcel exactly, including assignment_time sitting between the two
     * arrays and the dates coming before the first array; a mismatch would misplace values
     * silently.
     */
    protected AssignmentStoryPojo(Parcel in) {
        assignment_userprofileurl = in.readString();
        assignment_username = in.readString();
        assignment_groupname = in.readString();
        assignment_startdate = in.readString();
        assignment_duedate = in.readString();
        // A null array written by writeStringArray comes back as null, not as an empty array.
        assignment_url = in.createStringArray();
        assignment_time = in.readString();
        assignment_urlname = in.createStringArray();
        assignment_name = in.readString();
        assignment_discription = in.readString();
        assignment_likes = in.readString();
        assignment_comments = in.readString();
        // Flags were written as 1 or 0, so any nonzero byte reads as true.
        pending = in.readByte() != 0;
        assignbyme = in.readByte() != 0;

    }

    /**
     * The platform uses this to rebuild single instances and to allocate typed arrays of the
     * requested size.
     */
    public static final Creator<AssignmentStoryPojo> CREATOR = new Creator<AssignmentStoryPojo>() {
        @Override
        public AssignmentStoryPojo createFromParcel(Parcel in) {
            return new AssignmentStoryPojo(in);
        }

        @Override
        public AssignmentStoryPojo[] newArray(int size) {
            return new AssignmentStoryPojo[size];
        }
    };

    public String getAssignment_username() {
        return assignment_username;
    }

    public void setAssignment_username(String assignment_username) {
        this.assignment_username = assignment_username;
    }

    public String getAssignment_groupname() {
        return assignment_groupname;
    }

    public void setAssignment_groupname(String assignment_groupname) {
        this.assignment_groupname = assignment_groupname;
    }

    public String getAssignment_time() {
        return assignment_time;
    }

    public void setAssignment_time(String assignment_time) {
        this.assignment_time = assignment_time;
    }

    /**
     * Returns the stored array itself, so changes by the caller affect this object.
     */
    public String[] getAssignment_url() {
        return assignment_url;
    }

    public void setAssignment_url(String[] assignment_url) {
        this.assignment_url = assignment_url;
    }

    public String getAssignment_name() {
        return assignment_name;
    }

    public void setAssignment_name(String assignment_name) {
        this.assignment_name = assignment_name;
    }

    public String getAssignment_discription() {
        return assignment_discription;
    }

    public void setAssignment_discription(String assignment_discription) {
        this.assignment_discription = assignment_discription;
    }

    public String getAssignment_likes() {
        return assignment_likes;
    }

    public void setAssignment_likes(String assignment_likes) {
        this.assignment_likes = assignment_likes;
    }

    public String getAssignment_startdate() {
        return assignment_startdate;
    }

    public void setAssignment_startdate(String assignment_startdate) {
        this.assignment_startdate = assignment_startdate;
    }

    public String getAssignment_duedate() {
        return assignment_duedate;
    }

    public void setAssignment_duedate(String assignment_duedate) {
        this.assignment_duedate = assignment_duedate;
    }

    public String getAssignment_comments() {
        return assignment_comments;
    }

    public void setAssignment_comments(String assignment_comments) {
        this.assignment_comments = assignment_comments;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public String getAssignment_userprofileurl() {
        return assignment_userprofileurl;
    }

    public void setAssignment_userprofileurl(String assignment_userprofileurl) {
        this.assignment_userprofileurl = assignment_userprofileurl;
    }

    public String[] getAssignment_urlname() {
        return assignment_urlname;
    }

    public void setAssignment_urlname(String[] assignment_urlname) {
        this.assignment_urlname = assignment_urlname;
    }

    public boolean isAssignbyme() {
        return assignbyme;
    }

    public void setAssignbyme(boolean assignbyme) {
        this.assignbyme = assignbyme;
    }


    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Sequence here defines the parcel layout read by the parcel constructor; images_list and
        // files_list are not written.
        parcel.writeString(assignment_userprofileurl);
        parcel.writeString(assignment_username);
        parcel.writeString(assignment_groupname);
        parcel.writeString(assignment_startdate);
        parcel.writeString(assignment_duedate);
        // Arrays are written with their length first, so a null array and an empty array stay
        // distinct on the other side.
        parcel.writeStringArray(assignment_url);
        parcel.writeString(assignment_time);
        parcel.writeStringArray(assignment_urlname);
        parcel.writeString(assignment_name);
        parcel.writeString(assignment_discription);
        parcel.writeString(assignment_likes);
        parcel.writeString(assignment_comments);
        parcel.writeByte((byte) (pending ? 1 : 0));
        parcel.writeByte((byte) (assignbyme ? 1 : 0));

    }

}
