/*
 * Lists constituencies in a RecyclerView. The adapter and the layout manager are set up at once
 * with an empty list. A Retrofit request then refills that same list in place and notifies the
 * adapter. A missing body or a missing list is only logged, and so is a network failure, so the
 * list stays as it was.
 */
package com.cyvirix.votesabitaindra.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.RecyclerTouchListener;
import com.cyvirix.votesabitaindra.adapters.AdapterConstituency;
import com.cyvirix.votesabitaindra.model.Constituency;
import com.cyvirix.votesabitaindra.model.ResGetConstituency;
import com.cyvirix.votesabitaindra.rest.ApiClient;
import com.cyvirix.votesabitaindra.rest.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConstituencyFragment extends Fragment {

    /**
     * This list is handed to the adapter and is changed only by clear and addAll, never
     * reassigned.
     */
    ArrayList<Constituency> constituencies;
    private RecyclerView recyclerView;
    private AdapterConstituency obj_adapter;
    ProgressBar progressBar;
    TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_constituency, container, false);
        messageText = view.findViewById(R.id.txt_msg);
        constituencies = new ArrayList<>();
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter is created before any data arrives, so the RecyclerView always has one, and
        // refreshing only needs notifyDataSetChanged.
        obj_adapter = new AdapterConstituency(constituencies, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(obj_adapter);
        // Both handlers are empty, so taps and long presses on rows trigger nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Called last, once the adapter exists, because the response updates obj_adapter.
        getData();
        return view;
    }

    private void getData() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResGetConstituency> call = apiService.getConstituencies();
        call.enqueue(new Callback<ResGetConstituency>() {
            @Override
            public void onResponse(Call<ResGetConstituency> call, Response<ResGetConstituency> response) {

                // Retrofit gives a null body for unsuccessful HTTP responses, and so does an empty
                // reply, so this branch covers both.
                if (response.body() == null) {
                    Log.d("mListCities", "Body is null");
                } else {
                    // The status code is only logged; any non-null body is used whatever the code
                    // or status flag.
                    int statusCode = response.code();
                    Log.d("res", "" + statusCode);

                    ArrayList<Constituency> mList = response.body().getConstituencyList();
                    if (mList == null) {
                        Log.d("mListCities", "mListCities is null");
                    } else {
                        // Clearing first means a repeated load replaces the rows instead of
                        // appending duplicates.
                        constituencies.clear();
                        constituencies.addAll(mList);
                        obj_adapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<ResGetConstituency> call, Throwable t) {
                // Log error here since request failed
                Log.e("CallApi", t.toString());
            }
        });
    }
}
