/*
 * Candidate record filled from the "detail" array of the candidates response. It matches JSON keys
 * by field name, because it has no annotations. It is Serializable so it can be passed in a Bundle
 * or an Intent. The only setter is setIsVote, and TitleComparator sorts candidates by title.
 */
package com.cyvirix.votesabitaindra.model;

import java.io.Serializable;
import java.util.Comparator;

public class Candidate implements Serializable {
    private String id;
    private String title;
    private String logo;
    private String constituency;
    private String constituencyName;
    private String party;
    private String partyName;
    private String partyImage;
    private String partyShort;
    private int votePercentage;
    private int voteCount;
    /**
     * isKey and isVote stay false unless the incoming data sets them.
     */
    private Boolean isKey = false;
    private Boolean isVote = false;
    private String partySymbol;

    public String getConstituency() {
        return constituency;
    }

    public String getConstituencyName() {
        return constituencyName;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsKey() {
        return isKey;
    }

    public Boolean getIsVote() {
        return isVote;
    }

    public String getLogo() {
        return logo;
    }

    public String getParty() {
        return party;
    }

    public String getPartyImage() {
        return partyImage;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPartyShort() {
        return partyShort;
    }

    public String getPartySymbol() {
        return partySymbol;
    }

    public String getTitle() {
        return title;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public int getVotePercentage() {
        return votePercentage;
    }

    public void setIsVote(Boolean isVote) {
        this.isVote = isVote;
    }

    /**
     * Compares titles after upper-casing them, ascending, so "alpha" sorts before "Beta" (ALPHA
     * before BETA). Every title must be non-null.
     */
    public static Comparator<Candidate> TitleComparator = new Comparator<Candidate>() {
        public int compare(Candidate s1, Candidate s2) {
            String title1 = s1.getTitle().toUpperCase();
            String title2 = s2.getTitle().toUpperCase();

            //ascending order
            return title1.compareTo(title2);
        }
    };
}
