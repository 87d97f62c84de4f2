/*
 * Holds one poll choice: its text, its id, vote count and vote share kept as strings, and a
 * checked flag. The class is serializable, so an option can be passed around whole.
 */
package com.dalverix.touchapp.model.entity.poll;

import java.io.Serializable;

public class PollOptions implements Serializable {

    private String pollOptionText;
    private int pollOptionId;
    private String percentageOfVotes;
    private String numberOFVotes;
    private boolean checked;

    /**
     * Stores the text as given, without the trimming that setPollOptionText applies. The id stays
     * 0 and both vote strings stay null until their setters run.
     */
    public PollOptions(String pollOptionText) {
        this.pollOptionText = pollOptionText;
    }

    public String getPollOptionText() {
        return pollOptionText;
    }

    public void setPollOptionText(String pollOptionText) {
        // trim() strips leading and trailing whitespace, so " Yes " is stored as "Yes", and a null
        // argument throws NullPointerException. The two vote-string setters below behave the same
        // way.
        this.pollOptionText = pollOptionText.trim();
    }

    public int getPollOptionId() {
        return pollOptionId;
    }

    public void setPollOptionId(int pollOptionId) {
        this.pollOptionId = pollOptionId;
    }

    public String getPercentageOfVotes() {
        return percentageOfVotes;
    }

    public void setPercentageOfVotes(String percentageOfVotes) {
        this.percentageOfVotes = percentageOfVotes.trim();
    }

    public String getNumberOFVotes() {
        return numberOFVotes;
    }

    public void setNumberOFVotes(String numberOFVotes) {
        this.numberOFVotes = numberOFVotes.trim();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
