/*
 * Read-only post record filled from the "detail" array of ResGetPosts; field names must match the
 * JSON keys because none are annotated.
 */
package com.cyvirix.votesabitaindra.model;

public class ItemPost {

    private String id;
    private String candidateId;
    private String date;
    private String partyName;
    private String file;
    private String data;

    public String getCandidateId() {
        return candidateId;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getPartyName() {
        return partyName;
    }
}
