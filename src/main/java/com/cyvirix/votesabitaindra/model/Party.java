/*
 * Party record from the posts response, with a comparator that orders parties by their short name.
 */
package com.cyvirix.votesabitaindra.model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Party {

    private String id;
    private String title;
    /**
     * The JSON key "short" is a Java keyword, so it is mapped onto shortName.
     */
    @SerializedName("short")
    private String shortName;
    private String file;


    public String getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Upper-cases both short names and compares them ascending, so "abc" sorts before "Xyz". Both
     * names must be non-null.
     */
    public static Comparator<Party> ShortNameComparator = new Comparator<Party>() {
        public int compare(Party s1, Party s2) {
            String shortName1 = s1.getShortName().toUpperCase();
            String shortName2 = s2.getShortName().toUpperCase();

            //ascending order
            return shortName1.compareTo(shortName2);
        }
    };
}
