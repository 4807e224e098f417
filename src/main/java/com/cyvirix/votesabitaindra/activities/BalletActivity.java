/*
 * Shows the ballot and casts votes. onCreate fetches all candidates and, on a good answer, hands
 * them to a BalletAdapter with this activity as its tap listener. A tap on a row calls the static
 * vote method, which posts the device's vote and reports the server's message as a toast. Only
 * when the server accepts the vote does vote run the tap's callback, which fills in the slip and
 * slides it in. ProfileActivity reuses vote without a callback. Retrofit callbacks arrive on the
 * main thread through ApiClient's executor, so they can touch views directly.
 */
package com.cyvirix.votesabitaindra.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.adapters.BalletAdapter;
import com.cyvirix.votesabitaindra.custom.appAnimation.SlideInUnderneathAnimation;
import com.cyvirix.votesabitaindra.model.Candidate;
import com.cyvirix.votesabitaindra.model.ResGetCandidates;
import com.cyvirix.votesabitaindra.model.Result;
import com.cyvirix.votesabitaindra.rest.ApiClient;
import com.cyvirix.votesabitaindra.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ballot: every candidate in BalletAdapter; tapping a key row casts the vote, and once the
 * server records it a slip with the serial number, title and party symbol slides in.
 */
public class BalletActivity extends Activity implements BalletAdapter.voteItemActionListener {

    RecyclerView recyclerView;
    View slip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ballet);
        slip = findViewById(R.id.slip);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getAllCandidates().enqueue(new Callback<ResGetCandidates>() {
            @Override
            public void onResponse(Call<ResGetCandidates> call, Response<ResGetCandidates> response) {
                // A missing body (for example a non-2xx answer) or a false status sets no adapter,
                // so the list stays empty.
                if (response.body() != null && response.body().getStatus()) {
                    BalletAdapter adapter = new BalletAdapter(BalletActivity.this, response.body().getCandidates());
                    adapter.setVoteButtonActionListener(BalletActivity.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ResGetCandidates> call, Throwable t) {
                // A network failure is only logged, and nothing retries the request.
                Log.e("Ballet", t.toString());
            }
        });
    }

    @Override
    public void onItemTap(LinearLayout view, final String title, final String partySymbol, final int serialNumber, Candidate candidate) {
        vote(this, candidate, new Runnable() {
            @Override
            public void run() {
                // The vote is recorded and shown even when the ballot has closed; its slip is not.
                if (isDestroyed()) return;
                ((TextView) findViewById(R.id.slipSrNo)).setText(serialNumber + "");
                ((TextView) findViewById(R.id.slipTitle)).setText(title);
                // The slip's symbol is the party symbol's file name appended to the fixed images
                // path. It shows the boy drawable if the load fails.
                Glide.with(BalletActivity.this)
                        .load("http://images.example/apps_panel/elections/admin-panel/images/" + partySymbol)
                        .error(R.drawable.boy)
                        .into((ImageView) findViewById(R.id.slipSymbol));
                // BallotTest checks that, once this finishes, the slip sits directly in the screen
                // layout again.
                new SlideInUnderneathAnimation(slip).setDirection(3).animate();
            }
        });
    }

    /**
     * Casts this device's vote for the candidate, shows the server's answer and, once the vote is
     * recorded, marks the candidate voted and runs onVoted (when given).
     */
    public static void vote(final Context context, final Candidate candidate, final Runnable onVoted) {
        // The device's ANDROID_ID identifies the voter. BallotTest shows the server refusing a
        // second vote from the same device in the same constituency.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.voteCandidate(candidate.getConstituency(), candidate.getId(), "1", deviceId).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Result result = response.body();
                // A null body (such as an error status or an unparsed answer) shows no toast and
                // runs nothing.
                if (result == null) {
                    Log.d("vote", "Body is null");
                    return;
                }
                // The server's message is shown whether or not the vote was accepted, for example
                // "This device has already voted in hillview".
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
                if (result.getStatus()) {
                    // Only this in-memory Candidate is marked, and only after the server reports
                    // success.
                    candidate.setIsVote(true);
                    if (onVoted != null) {
                        onVoted.run();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("vote", t.toString());
            }
        });
    }
}
