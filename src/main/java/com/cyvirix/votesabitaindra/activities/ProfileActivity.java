package com.cyvirix.votesabitaindra.activities;

import android.os.Bundle;
import android.view.View;

import com.cyvirix.votesabitaindra.R;

/**
 * The profile opened from the ballot: while shouldVote is true it also offers the Vote button.
 */
public class ProfileActivity extends ProfileDetail {

    public static boolean shouldVote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldVote) {
            View vote = findViewById(R.id.btnVote);
            vote.setVisibility(View.VISIBLE);
            vote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BalletActivity.vote(ProfileActivity.this, candidate, null);
                }
            });
        }
    }
}
