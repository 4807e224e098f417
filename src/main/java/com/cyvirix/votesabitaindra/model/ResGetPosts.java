/*
 * Posts reply holding a status flag, a "parties" array and a "detail" array of posts.
 */
package com.cyvirix.votesabitaindra.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGetPosts {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("parties")
    private ArrayList<Party> parties;

    @SerializedName("detail")
    private ArrayList<ItemPost> detail;

    public ArrayList<Party> getPartyList() {
        return parties;
    }

    /**
     * The JSON key is "detail", but the list is exposed as getPosts.
     */
    public ArrayList<ItemPost> getPosts() {
        return detail;
    }

    public Boolean getStatus() {
        return status;
    }
}
