/*
 * Shows the candidate list in a RecyclerView with a fast scroller. When its view is created, it
 * starts an asynchronous Retrofit request under a blocking progress dialog. When the response
 * arrives, the callback fills the candidates field and builds the adapter. It then installs a
 * layout manager that shows the fast scroller only when the items overflow the screen. Both
 * callbacks return early if the fragment is no longer added.
 */
package com.cyvirix.votesabitaindra.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.adapters.AdapterCandidates;
import com.cyvirix.votesabitaindra.model.Candidate;
import com.cyvirix.votesabitaindra.model.ResGetCandidates;
import com.cyvirix.votesabitaindra.rest.ApiClient;
import com.cyvirix.votesabitaindra.rest.ApiInterface;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidatesFragment extends Fragment {

    public int numberOfItems = 20;
    RecyclerView recyclerView;
    /**
     * Starts empty in onCreateView and is replaced by the server's list only when the response
     * status is true.
     */
    ArrayList<Candidate> candidates;
    AdapterCandidates adapter;
    RecyclerViewFastScroller fastScroller;

    private void getCandidates(Context ctx) {
        // The final false makes the dialog non-cancelable, so it stays until one of the callbacks
        // dismisses it or the screen closes.
        final ProgressDialog progDailog = ProgressDialog.show(ctx, "", "Please wait...", false, false);

        // A new service proxy is created on every call.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResGetCandidates> call = apiService.getAllCandidates();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which makes the view updates below possible.
        call.enqueue(new Callback<ResGetCandidates>() {
            @Override
            public void onFailure(Call<ResGetCandidates> call, Throwable t) {
                // The screen is gone, and its dialog with it.
                if (!isAdded()) return;
                // Log error here since request failed
                progDailog.dismiss();
                Log.e(getClass().getName(), t.toString());
            }

            @Override
            public void onResponse(Call<ResGetCandidates> call, Response<ResGetCandidates> response) {
                // Same guard as in onFailure: getActivity() and the views are not usable once the
                // fragment is detached.
                if (!isAdded()) return;
                progDailog.dismiss();
                int statusCode = response.code();
                Log.d("statusCode", statusCode + "");

                // Handling success
                if (statusCode == 200) {
                    String msg = response.message();

                    Log.d(getClass().getName(), statusCode + " , " + msg + " , " + response.body().getStatus());

                    // When the status is false, the list keeps the empty list from onCreateView,
                    // so the adapter shows no rows.
                    if (response.body().getStatus()) {
                        candidates = response.body().getCandidates();
                    }

                    Log.d("mList", "" + candidates.size());

                    adapter = new AdapterCandidates(candidates, getActivity());
                    recyclerView.setAdapter(adapter);

                    // Visibility is worked out again after every layout pass, so it follows
                    // changes in screen size and data.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                            super.onLayoutChildren(recycler, state);

                            // NO_POSITION means no item is visible, for example when the list is
                            // empty. Any other nonzero value means the user has scrolled, so the
                            // list already overflows and the visibility is left as it is.
                            final int firstVisibleItemPosition = findFirstVisibleItemPosition();
                            if (firstVisibleItemPosition != 0) {
                                if (firstVisibleItemPosition == RecyclerView.NO_POSITION)
                                    fastScroller.setVisibility(View.GONE);
                                return;
                            }
                            final int lastVisibleItemPosition = findLastVisibleItemPosition();
                            // For example, if positions 0 through 7 are visible, itemsShown is 8.
                            // With 20 items the scroller shows, and with 8 it is hidden.
                            final int itemsShown = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                            // the fast scroller is only visible when the items do not all fit on screen
                            fastScroller.setVisibility(adapter.getItemCount() > itemsShown ? View.VISIBLE : View.GONE);
                        }
                    });

                    // This is attached only after the adapter and the layout manager are in place.
                    fastScroller.setRecyclerView(recyclerView);
                    fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_candidates, container, false);
        // Reset each time the view is created, so a recreated view does not show data from an
        // earlier load.
        candidates = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerview);
        fastScroller = view.findViewById(R.id.fastscroller);
        // A new request, with a new dialog, starts each time the view is created.
        getCandidates(getActivity());

        return view;
    }
}
