/*
 * Checks the launcher's lists against the seeded server. It covers the constituency rows with
 * letter badges, a null constituency answer, and the case-insensitive order of candidates. It also
 * covers the fast scroller's bubble and visibility, and an empty candidate answer.
 */
package com.cyvirix.votesabitaindra;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import standin.Device;
import standin.VotingServer;

public class ListsTest extends ServerCase {

    @Test
    public void startShowsConstituenciesWithFirstLetterBadges() {
        Activity main = Device.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The seed has four constituencies, and they are shown in the server's order.
        waitFor(() -> list.getChildCount() == 4);
        String[] titles = {"Riverside", "hillview", "Lakeshore", "Old Town"};
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], text(row, R.id.textView2));
            TextDrawable badge = (TextDrawable) ((ImageView) row.findViewById(R.id.imageView)).getDrawable();
            // The badge keeps the title's case, so "hillview" gets "h".
            assertEquals(titles[i].substring(0, 1), badge.getText());
        }
    }

    @Test
    public void nullBodyShowsNoConstituencies() {
        // The client is pointed at a path the server does not serve, which produces a null body
        // and a log under "mListCities".
        System.setProperty("votes.api", server.url() + "missing/");
        Activity main = Device.launch();
        waitFor(() -> !ShadowLog.getLogsForTag("mListCities").isEmpty());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void candidatesAreSortedIgnoringCaseAndTheBubbleShowsTheRowsLetter() {
        Activity main = Device.launch();
        RecyclerView list = showCandidates(main);
        waitFor(() -> list.getChildCount() > 3);
        for (int i = 0; i < 4; i++) {
            // "bhanu Rao" comes between "Asha Verma" and "Chetan Das", which only a
            // case-insensitive order gives, since a plain String compare puts lowercase after all
            // uppercase.
            assertEquals(Arrays.asList("Asha Verma", "bhanu Rao", "Chetan Das", "deepa Nair").get(i), text(list.getChildAt(i), R.id.tvTitle));
        }
        View scroller = main.findViewById(R.id.fastscroller);
        assertEquals(View.VISIBLE, scroller.getVisibility());

        long now = SystemClock.uptimeMillis();
        // In the scroller, 0.99 of the height with 25 candidates gives (int)(0.99 × 25) = 24, the
        // last row, whose bubble letter is "Z".
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, scroller.getHeight() * 0.99f, 0));
        assertEquals("Z", text(scroller, R.id.fastscroller_bubble));
        waitFor(() -> text(list.getChildAt(list.getChildCount() - 1), R.id.tvTitle).equals("Zoya Mirza"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void fastScrollerIsHiddenWhenTheRowsFit() {
        Activity main = Device.launch();
        RecyclerView list = showCandidates(main);
        waitFor(() -> list.getChildCount() == 25);
        assertEquals(View.GONE, main.findViewById(R.id.fastscroller).getVisibility());
    }

    @Test
    public void statusFalseLeavesTheCandidateListEmpty() throws Exception {
        JsonObject seed = VotingServer.seed();
        // An empty candidate list makes the server answer with a false status, and the list stays
        // empty with the scroller gone.
        seed.add("candidates", new JsonArray());
        serve(seed);
        Activity main = Device.launch();
        RecyclerView list = showCandidates(main);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> main.findViewById(R.id.fastscroller).getVisibility() == View.GONE);
    }
}
