/*
 * Carries an integer id paired with a string value, both given at construction and replaceable
 * through setters.
 */
package com.dalverix.touchapp.model.entity.other;

public class EditTextEvent {

    private String editTextValue;
    private int editTextId;


    /**
     * Takes the id first, then the value.
     */
    public EditTextEvent(int editTextId,String editTextValue) {
       this.editTextId = editTextId;
        this.editTextValue = editTextValue;
    }

    public int getEditTextId() {
        return editTextId;
    }

    public void setEditTextId(int editTextId) {
        this.editTextId = editTextId;
    }

    public String getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(String editTextValue) {
        this.editTextValue = editTextValue;
    }
}
