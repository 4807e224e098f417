/*
 * Shows one candidate's profile and that candidate's posts. onCreate reads the serialized
 * Candidate extra, fills the text views and loads the candidate's picture and party logo. It then
 * sets up the posts list with a single loading row and requests the posts by candidate id. The
 * answer replaces the list's contents and tells the adapter that loading is over. ProfileActivity
 * extends this class and reuses the candidate field for its vote button.
 */
package com.cyvirix.votesabitaindra.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.adapters.AdapterPosts;
import com.cyvirix.votesabitaindra.model.Candidate;
import com.cyvirix.votesabitaindra.model.ItemPost;
import com.cyvirix.votesabitaindra.model.ResGetPosts;
import com.cyvirix.votesabitaindra.rest.ApiClient;
import com.cyvirix.votesabitaindra.rest.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Candidate" extra's profile, with the candidate's posts below it.
 */
public class ProfileDetail extends Activity {

    /**
     * This field is package-private so that ProfileActivity can pass the same Candidate to
     * BalletActivity.vote.
     */
    Candidate candidate;
    ArrayList<ItemPost> posts = new ArrayList<>();
    AdapterPosts adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The "Candidate" extra must be present. Without it candidate is null and the next line
        // throws.
        candidate = (Candidate) getIntent().getSerializableExtra("Candidate");
        ((TextView) findViewById(R.id.tvTitle)).setText(candidate.getTitle());
        ((TextView) findViewById(R.id.tvParty)).setText(candidate.getPartyName());
        ((TextView) findViewById(R.id.tvConstituency)).setText(candidate.getConstituencyName());
        showImage(candidate.getLogo(), R.id.imgCandidateProfile);
        showImage(candidate.getPartyImage(), R.id.imgPartylogo);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The null entry is the adapter's loading row until the posts arrive.
        posts.add(null);
        adapter = new AdapterPosts(posts, this, recyclerView);
        recyclerView.setAdapter(adapter);
        getPosts();
    }

    /**
     * Both images come from the same fixed path plus the given file name. They are cached on disk
     * and show the boy drawable while loading and on error.
     */
    private void showImage(String file, int viewId) {
        Glide.with(this)
                .load("http://images.example/apps_panel/elections/admin-panel/images/" + file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.boy)
                .error(R.drawable.boy)
                .into((ImageView) findViewById(viewId));
    }

    private void getPosts() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getPosts(candidate.getId()).enqueue(new Callback<ResGetPosts>() {
            @Override
            public void onResponse(Call<ResGetPosts> call, Response<ResGetPosts> response) {
                // Clearing first removes the null loading row. With no posts the list ends up
                // empty, which ProfileTest checks as an item count of 0.
                posts.clear();
                if (response.body() == null || response.body().getPosts() == null) {
                    Log.d("posts", "No posts");
                } else {
                    posts.addAll(response.body().getPosts());
                }
                // The adapter shares the posts list, so it must be notified after the list is
                // changed in place.
                adapter.notifyDataSetChanged();
                adapter.setLoaded();
            }

            @Override
            public void onFailure(Call<ResGetPosts> call, Throwable t) {
                // On failure the null loading row stays in the list.
                Log.e("posts", t.toString());
            }
        });
    }
}
