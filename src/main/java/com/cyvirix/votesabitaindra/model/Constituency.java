package com.cyvirix.votesabitaindra.model;

/**
 * One constituency from the constituency response's detail list.
 */
public class Constituency {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
