/*
 * Opens profiles from the candidate list and checks the profile's text and that candidate's own
 * posts. It also checks that a candidate without posts ends with an empty posts list.
 */
package com.cyvirix.votesabitaindra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvirix.votesabitaindra.activities.ProfileDetail;

import org.junit.Test;

import standin.Device;

public class ProfileTest extends ServerCase {

    @Test
    public void tappingACandidateShowsTheirProfileAndOnlyTheirPosts() {
        Activity main = Device.launch();
        RecyclerView list = showCandidates(main);
        waitFor(() -> list.getChildCount() > 3);

        // A tap on a candidates-list row opens ProfileDetail, not the voting ProfileActivity.
        list.getChildAt(0).performClick();
        Activity profile = Device.open(shadowOf(main).getNextStartedActivity());
        assertEquals(ProfileDetail.class, profile.getClass());
        View screen = profile.getWindow().getDecorView();
        assertEquals("Asha Verma", text(screen, R.id.tvTitle));
        assertEquals("Farmers Party", text(screen, R.id.tvParty));
        assertEquals("Riverside", text(screen, R.id.tvConstituency));
        RecyclerView posts = profile.findViewById(R.id.recyclerview);
        // The loading row has no tvDesc, so the test waits past it for two real post rows.
        waitFor(() -> posts.getChildCount() == 2 && posts.getChildAt(0).findViewById(R.id.tvDesc) != null);
        assertEquals("Town hall meeting at the market square on Sunday.", text(posts.getChildAt(0), R.id.tvDesc));
        assertEquals("Thank you to everyone who joined the clean river walk.", text(posts.getChildAt(1), R.id.tvDesc));

        list.getChildAt(2).performClick();
        Activity noPosts = Device.open(shadowOf(main).getNextStartedActivity());
        assertEquals("Chetan Das", text(noPosts.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView none = noPosts.findViewById(R.id.recyclerview);
        // Chetan Das has no posts, so once the loading row is cleared the adapter holds 0 items.
        waitFor(() -> none.getAdapter().getItemCount() == 0);
    }
}
