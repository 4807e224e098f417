/*
 * Read-only activation reply: a status flag, a message, an image reference and a constituency, all
 * filled by field name.
 */
package com.cyvirix.votesabitaindra.model;

public class ResActivation {
    private String image;
    private String msg;
    private String constituency;
    private Boolean status;

    public String getConstituency() {
        return constituency;
    }

    public String getImage() {
        return image;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getStatus() {
        return status;
    }
}
