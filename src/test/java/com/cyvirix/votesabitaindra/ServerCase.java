package com.cyvirix.votesabitaindra;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvirix.votesabitaindra.model.Candidate;
import com.cyvirix.votesabitaindra.rest.ApiClient;
import com.cyvirix.votesabitaindra.rest.ApiInterface;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.Device;
import standin.VotingServer;

/**
 * Runs each test against a new voting server replacement holding the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {
    protected VotingServer server;

    @Before
    public void startServer() throws IOException {
        serve(VotingServer.seed());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void serve(JsonObject seed) throws IOException {
        if (server != null) server.stop();
        server = new VotingServer(seed);
        System.setProperty("votes.api", server.url());
    }

    protected static void waitFor(BooleanSupplier condition) {
        assertTrue(Device.waitFor(condition));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view that shows this text, as a user would, and lets the screen update. */
    protected static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Device.tick();
    }

    /** Taps Candidates on the launcher; the list that the candidates screen shows. */
    protected static RecyclerView showCandidates(Activity main) {
        tap(main, "Candidates");
        return main.findViewById(R.id.recyclerview);
    }

    /** The candidate as the server's candidate answer now gives it. */
    protected static Candidate candidate(String id) throws IOException {
        for (Candidate c : ApiClient.getClient().create(ApiInterface.class).getAllCandidates().execute().body().getCandidates()) {
            if (c.getId().equals(id)) return c;
        }
        return null;
    }
}
