package com.dalverix.touchapp.model.entity.student;

import org.parceler.Parcel;

import java.io.Serializable;

/**
 * A division of a level. selected and searchText are screen state (filter selection, search text
 * passed with a division filter event). Passed through Parceler; fields are package-private so the
 * generated Division$$Parcelable sets them directly.
 */
@Parcel
public class Division implements Serializable {

    int divisionId;
    String divisionName;
    boolean selected;
    String searchText;

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
