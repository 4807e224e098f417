package com.cyvirix.votesabitaindra.model;

/**
 * Plain server answer: whether the request went through, and a message to show.
 */
public class Result {
    private Boolean status;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public Boolean getStatus() {
        return status;
    }
}
