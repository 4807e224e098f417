/*
 * Constituencies reply: a status flag and the "detail" array, which getConstituencyList exposes.
 * Either can be null if the key is absent.
 */
package com.cyvirix.votesabitaindra.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetConstituency {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("detail")
    private ArrayList<Constituency> detail;

    public ArrayList<Constituency> getConstituencyList() {
        return detail;
    }

    public Boolean getStatus() {
        return status;
    }
}
