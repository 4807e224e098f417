package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start, standing in for a device: starts the voting server's replacement, points the app at
 * it, opens the launcher and prints what the screen shows. Type the number of an item to tap it,
 * "down" to scroll the lists, "back" to go back; an empty line ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final List<View> taps = new ArrayList<>();
    private final List<RecyclerView> lists = new ArrayList<>();

    @Test
    public void start() throws Exception {
        VotingServer server = new VotingServer(VotingServer.seed());
        System.setProperty("votes.api", server.url());
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(Device.launch());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Toast toast = null;
        while (!screens.isEmpty()) {
            Activity screen = screens.peek();
            // The main looper runs queued work only inside tick, unlike a device's main thread,
            // which runs on its own. Twenty ticks give the app about one second to handle replies
            // before the screen is printed.
            for (int i = 0; i < 20; i++) Device.tick();
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("(message) " + ShadowToast.getTextOfLatestToast());
            }
            taps.clear();
            lists.clear();
            System.out.println("==== " + screen.getTitle());
            show(screen.getWindow().getDecorView(), null);
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            line = line == null ? "" : line.trim();
            if (line.isEmpty()) {
                break;
            } else if (line.equals("back")) {
                screens.pop().finish();
            } else if (line.equals("down")) {
                for (RecyclerView list : lists) list.scrollBy(0, list.getHeight() * 3 / 4);
            } else if (line.matches("[1-9]\\d*") && Integer.parseInt(line) <= taps.size()) {
                taps.get(Integer.parseInt(line) - 1).performClick();
                Intent next = shadowOf(screen).getNextStartedActivity();
                // Robolectric records the intent instead of starting the activity, so the next
                // screen is built here and pushed, whatever flags the intent carries.
                if (next != null) screens.push(Device.open(next));
            }
        }
        server.stop();
    }

    /** Prints the texts on screen; a tappable item gets a number and the texts inside it. */
    private void show(View view, StringBuilder item) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        StringBuilder own = item;
        if (view.isClickable() && !(view instanceof RecyclerView)) {
            taps.add(view);
            own = new StringBuilder("[" + taps.size() + "]");
        }
        if (view instanceof RecyclerView) lists.add((RecyclerView) view);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (own == null) System.out.println("    " + ((TextView) view).getText());
            else own.append(" ").append(((TextView) view).getText());
        } else if (view instanceof ImageView && own != item) {
            own.append(" (picture)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i), own);
        }
        if (own != item) System.out.println(own);
    }
}
