/*
 * Hosts one fragment at a time in the container. It starts on the constituencies and switches
 * between the constituency and candidate lists. It also starts BalletActivity for the ballot.
 */
package com.cyvirix.votesabitaindra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.fragments.CandidatesFragment;
import com.cyvirix.votesabitaindra.fragments.ConstituencyFragment;

/**
 * Launcher: shows the constituencies or the candidates, and opens the ballot.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the fragment that was shown, so adding
        // one here again would stack a second copy.
        if (savedInstanceState == null) {
            show(new ConstituencyFragment());
        }
    }

    public void onConstituencies(View view) {
        show(new ConstituencyFragment());
    }

    public void onCandidates(View view) {
        show(new CandidatesFragment());
    }

    public void onBallot(View view) {
        startActivity(new Intent(this, BalletActivity.class));
    }

    /**
     * replace removes any fragment already in the container. commit is asynchronous, so the new
     * fragment appears only after the main looper runs, which is why the tests tick after tapping.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
