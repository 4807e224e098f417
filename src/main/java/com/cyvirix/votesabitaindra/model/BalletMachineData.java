/*
 * Plain holder for one ballot row: the party name, its short form, the candidate name and a
 * drawable, all settable after construction.
 */
package com.cyvirix.votesabitaindra.model;

import android.graphics.drawable.Drawable;

public class BalletMachineData {

    String partyName;
    String candidateName;
    String shortForm;
    Drawable drawable;

    /**
     * The parameter order (party, shortForm, candidateName, drawable) differs from the field
     * order, so callers must pass the short form second.
     */
    public BalletMachineData(String partyName, String shortForm, String candidateName, Drawable drawable) {
        this.partyName = partyName;
        this.candidateName = candidateName;
        this.drawable = drawable;
        this.shortForm = shortForm;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getShortForm() {
        return shortForm;
    }

    public void setCandidateName(String candidateName) {
        this.candidateName = candidateName;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setShortForm(String shortForm) {
        this.shortForm = shortForm;
    }


}
