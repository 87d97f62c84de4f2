/*
 * Describes one student's assignment submission: name, roll number, image, submission name, date,
 * description and content strings, plus lists of image and file strings. It is a data-binding
 * observable and a Parcelable; CREATOR rebuilds instances through the protected parcel
 * constructor, which reads the seven strings and two lists in the order writeToParcel writes them.
 * There is no no-argument constructor, so instances come from one of the two public constructors
 * or from a parcel.
 */
package com.dalverix.touchapp.model.entity.other;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SubmitAssignment extends BaseObservable implements Parcelable {
    /**
     * Declared before the fields, but used only when the platform unparcels, so field initializers
     * have run by then.
     */
    public static final Creator<SubmitAssignment> CREATOR = new Creator<SubmitAssignment>() {
        @Override
        public SubmitAssignment createFromParcel(Parcel in) {
            return new SubmitAssignment(in);
        }

        @Override
        public SubmitAssignment[] newArray(int size) {
            return new SubmitAssignment[size];
        }
    };
    private String studentName;
    private String rollno;
    private String studentImage;
    private String submitassignmentName;
    private String submitassignmentDate;
    private String submitassignmentDescr;
    private String submitassignmentContect;
    /**
     * Private with no accessors in this class, so their contents change only when rebuilt from a
     * parcel; otherwise they stay empty.
     */
    private List<String> images_list = new ArrayList<>();
    private List<String> files_list = new ArrayList<>();


    /**
     * Reads in writeToParcel's order; changing one side without the other would shift every later
     * field.
     */
    protected SubmitAssignment(Parcel in) {
        studentName = in.readString();
        rollno = in.readString();
        studentImage = in.readString();
        submitassignmentName = in.readString();
        submitassignmentDate = in.readString();
        submitassignmentDescr = in.readString();
        submitassignmentContect = in.readString();
        // A null list written by writeStringList is read back as null, replacing the empty
        // starting list.
        images_list = in.createStringArrayList();
        files_list = in.createStringArrayList();
    }


    /**
     * Parameters come image first, then name, then roll number, unlike the parcel order;
     * submission name, date, description and content stay null.
     */
    public SubmitAssignment(String studentImage, String studentName, String rollno) {
        this.studentName = studentName;
        this.studentImage = studentImage;
        this.rollno = rollno;
    }

    /**
     * Same as the three-value form plus the submission name; date, description and content remain
     * null.
     */
    public SubmitAssignment(String studentImage, String studentName, String rollno, String submitassignmentName) {
        this.studentName = studentName;
        this.studentImage = studentImage;
        this.rollno = rollno;
        this.submitassignmentName = submitassignmentName;
    }

    public String getSubmitassignmentName() {
        return submitassignmentName;
    }

    public void setSubmitassignmentName(String submitassignmentName) {
        this.submitassignmentName = submitassignmentName;
    }

    public String getSubmitassignmentContect() {
        return submitassignmentContect;
    }

    public void setSubmitassignmentContect(String submitassignmentContect) {
        this.submitassignmentContect = submitassignmentContect;
    }

    public String getSubmitassignmentDate() {
        return submitassignmentDate;
    }

    public void setSubmitassignmentDate(String submitassignmentDate) {
        this.submitassignmentDate = submitassignmentDate;
    }

    public String getSubmitassignmentDescr() {
        return submitassignmentDescr;
    }

    public void setSubmitassignmentDescr(String submitassignmentDescr) {
        this.submitassignmentDescr = submitassignmentDescr;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    @Override
    public int describeContents() {
        // Zero signals no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the parcel layout: name, roll number, image, then the four submission
        // strings, then images and files.
        parcel.writeString(studentName);
        parcel.writeString(rollno);
        parcel.writeString(studentImage);
        parcel.writeString(submitassignmentName);
        parcel.writeString(submitassignmentDate);
        parcel.writeString(submitassignmentDescr);
        parcel.writeString(submitassignmentContect);
        parcel.writeStringList(images_list);
        parcel.writeStringList(files_list);
    }
}
