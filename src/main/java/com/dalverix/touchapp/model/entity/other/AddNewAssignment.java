/*
 * Holds an assignment being composed as a data-binding observable that can be passed between
 * Android components as a Parcel: name, description, start and end date strings, a submission
 * flag, a lock flag, and lists of image and file strings. Instances are built empty, from the
 * six-value constructor, or rebuilt by CREATOR from a parcel. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them: four strings, two booleans as bytes, then
 * the two lists.
 */
package com.dalverix.touchapp.model.entity.other;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddNewAssignment extends BaseObservable implements Parcelable {
    public boolean subRequired;
    public String assName;
    public String assDescription;
    public String startDate;
    public String endDate;
    /**
     * Both lists start empty, so objects built by either public constructor never hold null lists;
     * the parcel constructor replaces them with whatever was written, which is null if a null list
     * was written.
     */
    public List<String> imagelist = new ArrayList<>();
    public List<String> fileslist = new ArrayList<>();
    public boolean lock;

    public AddNewAssignment() {

    }

    /**
     * Sets everything except the two lists, which keep their empty starting values.
     */
    public AddNewAssignment(String assName, boolean subRequired, String assDescription, String startDate, String endDate, boolean lock) {
        this.assName = assName;
        this.subRequired = subRequired;
        this.assDescription = assDescription;
        this.startDate = startDate;
        this.endDate = endDate;
        this.lock = lock;
    }


    /**
     * Reads in the same order writeToParcel writes; reordering either side alone would shift
     * values into the wrong fields without any error.
     */
    protected AddNewAssignment(Parcel in) {
        assName = in.readString();
        assDescription = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // Each flag was written as 1 or 0, so any nonzero byte reads back as true.
        subRequired = in.readByte() != 0;
        lock = in.readByte() != 0;
        imagelist = in.createStringArrayList();
        fileslist = in.createStringArrayList();
    }

    /**
     * The platform calls this to rebuild instances, either singly from a parcel or as a typed
     * array of the requested size.
     */
    public static final Creator<AddNewAssignment> CREATOR = new Creator<AddNewAssignment>() {
        @Override
        public AddNewAssignment createFromParcel(Parcel in) {
            return new AddNewAssignment(in);
        }

        @Override
        public AddNewAssignment[] newArray(int size) {
            return new AddNewAssignment[size];
        }
    };

    public String getAssName() {
        return assName;
    }

    public void setAssName(String assName) {
        this.assName = assName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAssDescription() {
        return assDescription;
    }

    public void setAssDescription(String assDescription) {
        this.assDescription = assDescription;
    }

    public boolean isSubRequired() {
        return subRequired;
    }

    public void setSubRequired(boolean subRequired) {
        this.subRequired = subRequired;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the contract the parcel constructor reads back.
        parcel.writeString(assName);
        parcel.writeString(assDescription);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeByte((byte) (subRequired ? 1 : 0));
        parcel.writeByte((byte) (lock ? 1 : 0));
        parcel.writeStringList(imagelist);
        parcel.writeStringList(fileslist);
    }


}
