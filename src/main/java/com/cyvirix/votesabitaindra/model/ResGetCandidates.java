/*
 * Candidates reply: a status flag and the "detail" array, which getCandidates exposes under that
 * clearer name.
 */
package com.cyvirix.votesabitaindra.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetCandidates {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("detail")
    private ArrayList<Candidate> detail;

    public ArrayList<Candidate> getCandidates() {
        return detail;
    }

    public Boolean getStatus() {
        return status;
    }
}
