/*
 * Runs the ballot against a seeded voting server: it opens the ballot from the launcher, taps rows
 * and checks the slip, the toasts and the server's counts. openBallot taps "Ballot", then starts
 * the intent that the launcher recorded. It waits for rows, because the candidates arrive
 * asynchronously.
 */
package com.cyvirix.votesabitaindra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirix.votesabitaindra.activities.BalletActivity;
import com.cyvirix.votesabitaindra.activities.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Device;

public class BallotTest extends ServerCase {

    /** Opens the ballot from the launcher and waits for its rows. */
    private static Activity openBallot() {
        Activity main = Device.launch();
        tap(main, "Ballot");
        Activity ballot = Device.open(shadowOf(main).getNextStartedActivity());
        // Rows appear only after the candidates answer has been handled, so the test polls for
        // more than three laid-out rows.
        waitFor(() -> ((RecyclerView) ballot.findViewById(R.id.recyclerview)).getChildCount() > 3);
        return ballot;
    }

    @Test
    public void tappingAKeyRowVotesOnceAndSlidesInTheSlip() throws Exception {
        Activity ballot = openBallot();
        RecyclerView list = ballot.findViewById(R.id.recyclerview);
        View first = list.getChildAt(0);
        assertEquals("1", text(first, R.id.tvSrNo));
        assertEquals("nikhil Reddy", text(first, R.id.txtCandidateName));
        // The third row is a blank row with no name.
        assertEquals("", text(list.getChildAt(2), R.id.txtCandidateName));

        View slip = ballot.findViewById(R.id.slip);
        // A tap on the row's click area reaches BalletActivity.onItemTap through the adapter.
        first.findViewById(R.id.layoutClick).performClick();
        waitFor(() -> slip.isShown() && text(slip, R.id.slipTitle).equals("nikhil Reddy"));
        assertEquals("1", text(slip, R.id.slipSrNo));
        // Once slid in, the slip stands where it was, with no wrapper left behind in the screen.
        ViewGroup screen = (ViewGroup) list.getParent();
        waitFor(() -> slip.getParent() == screen);
        // After sliding in, the screen holds just the list and the slip.
        assertEquals(2, screen.getChildCount());
        assertEquals("Your vote for nikhil Reddy is recorded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, candidate("14").getVoteCount());
        // This is the constituency's only vote so far, so its share is 1 of 1, which is 100.
        assertEquals(100, candidate("14").getVotePercentage());

        // A second vote from this device in the same constituency is refused.
        first.findViewById(R.id.layoutClick).performClick();
        waitFor(() -> "This device has already voted in hillview".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second vote leaves the count at 1.
        assertEquals(1, candidate("14").getVoteCount());
    }

    @Test
    public void theCandidatePictureOpensTheProfileWhoseVoteButtonVotes() throws Exception {
        Activity ballot = openBallot();
        RecyclerView list = ballot.findViewById(R.id.recyclerview);
        // The picture, unlike the row's click area, opens ProfileActivity, which has the vote
        // button.
        list.getChildAt(0).findViewById(R.id.imgCandidate).performClick();
        Activity profile = Device.open(shadowOf(ballot).getNextStartedActivity());
        assertEquals(ProfileActivity.class, profile.getClass());
        assertTrue(ProfileActivity.shouldVote);
        assertEquals("nikhil Reddy", text(profile.getWindow().getDecorView(), R.id.tvTitle));

        View vote = profile.findViewById(R.id.btnVote);
        assertTrue(vote.isShown());
        // The profile's button calls BalletActivity.vote with no callback, so only the toast and
        // the server count change.
        vote.performClick();
        waitFor(() -> "Your vote for nikhil Reddy is recorded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, candidate("14").getVoteCount());
    }

    @Test
    public void blankRowsTakeNoTapsAfterScrolling() {
        RecyclerView list = openBallot().findViewById(R.id.recyclerview);
        for (int step = 0; step < 10; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (text(row, R.id.tvSrNo).isEmpty()) {
                    // performClick returns false when the view has no click listener, so blank
                    // rows must stay unclickable.
                    assertFalse(row.findViewById(R.id.layoutClick).performClick());
                    assertFalse(row.findViewById(R.id.imgCandidate).performClick());
                }
            }
            // Each step scrolls half a screen, so that rows are recycled and rebound for other
            // positions.
            list.scrollBy(0, list.getHeight() / 2);
            Device.tick();
        }
    }

    @Test
    public void closingTheBallotBeforeTheAnswerStillRecordsTheVote() throws Exception {
        Activity main = Device.launch();
        tap(main, "Ballot");
        // The test keeps the ActivityController so that it can destroy the ballot while the vote
        // request is still pending.
        ActivityController<BalletActivity> ballot = Robolectric.buildActivity(BalletActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = ballot.get().findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 3);
        list.getChildAt(0).findViewById(R.id.layoutClick).performClick();
        // The ballot is destroyed before the answer, so onVoted's isDestroyed check skips the slip
        // while the toast and the count still appear.
        ballot.pause().stop().destroy();
        waitFor(() -> "Your vote for nikhil Reddy is recorded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, candidate("14").getVoteCount());
    }
}
