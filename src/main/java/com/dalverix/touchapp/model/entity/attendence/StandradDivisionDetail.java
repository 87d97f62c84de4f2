/*
 * Pairs a standard name and division name with an image URL. All three are set through the
 * constructor and can be changed later through the setters.
 */
package com.dalverix.touchapp.model.entity.attendence;

public class StandradDivisionDetail {

    private String divisionName;
    private String imageUrl;
    private String standardName;

    /**
     * Parameters come in the order image URL, division, standard, which differs from the field
     * order above. All three are Strings, so a call with the arguments misordered still compiles.
     */
    public StandradDivisionDetail(String imageUrl,String divisionName, String standardName) {
        this.divisionName = divisionName;
        this.imageUrl = imageUrl;
        this.standardName = standardName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
