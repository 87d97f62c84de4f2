/*
 * Holds the display data for one announcement as strings. The object is filled either all at once
 * by the ten-argument constructor or field by field through the setters. Getters return the stored
 * values unchanged, except for the like and comment counts. Those two get a label appended so the
 * caller can show them directly.
 */
package com.dalverix.touchapp.model.entity.response;

public class AnnouncementResponse extends BaseResponse {
    private String announcementId;
    private String userprofileurl;
    private String userprofilename;
    private String usergroup;
    private String annoucementposturl;
    private String annoucementsubject;
    private String question;
    private String likes;
    private String comments;
    private String discription;

    /**
     * Arguments map in order onto the fields of the same name, so swapping two adjacent strings
     * still compiles but puts data in the wrong field.
     */
    public AnnouncementResponse(String announcementId, String userprofileurl, String userprofilename, String usergroup, String annoucementposturl, String annoucementsubject, String question, String likes, String comments, String discription) {
        this.announcementId = announcementId;
        this.userprofileurl = userprofileurl;
        this.userprofilename = userprofilename;
        this.usergroup = usergroup;
        this.annoucementposturl = annoucementposturl;
        this.annoucementsubject = annoucementsubject;
        this.question = question;
        this.likes = likes;
        this.comments = comments;
        this.discription = discription;
    }

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public AnnouncementResponse() {
    }

    public String getUserprofileurl() {
        return userprofileurl;
    }

    public void setUserprofileurl(String userprofileurl) {
        this.userprofileurl = userprofileurl;
    }

    public String getUserprofilename() {
        return userprofilename;
    }

    public void setUserprofilename(String userprofilename) {
        this.userprofilename = userprofilename;
    }

    public String getUsergroup() {
        return usergroup;
    }

    public void setUsergroup(String usergroup) {
        this.usergroup = usergroup;
    }

    public String getAnnoucementposturl() {
        return annoucementposturl;
    }

    public void setAnnoucementposturl(String annoucementposturl) {
        this.annoucementposturl = annoucementposturl;
    }

    public String getAnnoucementsubject() {
        return annoucementsubject;
    }

    public void setAnnoucementsubject(String annoucementsubject) {
        this.annoucementsubject = annoucementsubject;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Appends " Likes" to the stored text, so "12" becomes "12 Likes"; an unset value yields "null
     * Likes" because Java string concatenation turns null into the word null.
     */
    public String getLikes() {
        return likes+" Likes";
    }

    /**
     * Stores the raw count text without the label, which getLikes adds on each read.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Same labelling as getLikes: "3" becomes "3 Comments", and an unset value gives "null
     * Comments".
     */
    public String getComments() {
        return comments+" Comments";
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }
}
