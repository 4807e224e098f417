/*
 * Binds ballot entries from a list of Candidate objects. A row whose candidate returns true from
 * getIsKey shows a serial number, title, candidate image and party symbol, and answers two taps.
 * Tapping the row layout reports to a voteItemActionListener; tapping the candidate image sets
 * ProfileActivity.shouldVote and opens ProfileActivity with the candidate. Other rows are blanked
 * and lose both listeners. The action listener is read at tap time, so it can be set before or
 * after rows are bound.
 */
package com.cyvirix.votesabitaindra.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.activities.ProfileActivity;
import com.cyvirix.votesabitaindra.model.Candidate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Ballot list: rows whose candidate has isKey set show a number, a name and images and react to
 * taps. Other rows are cleared and take no taps.
 */
public class BalletAdapter extends RecyclerView.Adapter<BalletAdapter.BalletHolder> {
    private Context mContext;
    private List<Candidate> dataList;
    /**
     * Null until setVoteButtonActionListener is called; taps on the row layout do nothing while it
     * is null.
     */
    private voteItemActionListener actionListener;

    public BalletAdapter(Context context, List<Candidate> dataList){
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final BalletHolder holder, final int position) {
        // The number comes from the row's position in the whole list, not from a count of key
        // rows: if only positions 0 and 2 are key rows, they show 1 and 3.
        int serialNumber = position+1;
        if(dataList.get(position).getIsKey()){
            holder.tvSrNo.setText(serialNumber+"" );
            holder.txtCandidateName.setText(dataList.get(position).getTitle());
            Log.d("Image","http://images.example/apps_panel/elections/admin-panel/images/" + dataList.get(position).getPartyImage());
            Glide.with(mContext)
                    .load("http://images.example/apps_panel/elections/admin-panel/images/" + dataList.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.imgCandidate);
            Glide.with(mContext)
                    .load("http://images.example/apps_panel/elections/admin-panel/images/" + dataList.get(position).getPartySymbol())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imgParty);
            holder.layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped LinearLayout along with the title, party symbol, serial
                    // number and full Candidate, so the listener gets everything this row shows
                    // without looking it up again.
                    if (actionListener != null) {
                        Candidate item = dataList.get(position);
                        actionListener.onItemTap(holder.layoutClick, dataList.get(position).getTitle(), dataList.get(position).getPartySymbol(), serialNumber, item);
                    }
                }
            });

            holder.imgCandidate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the static ProfileActivity.shouldVote to true before the activity
                    // starts, so the flag is already set when ProfileActivity is created.
                    ProfileActivity.shouldVote = true;
                    Candidate candidate = dataList.get(position);
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("Candidate", candidate);
                    mContext.startActivity(intent);
                }
            });
        }
        else {
            // Empty strings replace any number and name that a key row may have left in this
            // reused holder.
            holder.tvSrNo.setText("");
            holder.txtCandidateName.setText("");
            // A recycled holder may still show a key row's images and take its taps.
            Glide.clear(holder.imgCandidate);
            Glide.clear(holder.imgParty);
            holder.layoutClick.setOnClickListener(null);
            holder.imgCandidate.setOnClickListener(null);
        }
    }

    @Override
    public BalletHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and passes false so that
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ballet, parent, false);
        return new BalletHolder(view);
    }

    public class BalletHolder extends RecyclerView.ViewHolder {

        private ImageView imgParty,imgCandidate;
        private TextView txtPartyName,txtCandidateName;
        private LinearLayout layoutClick;
        private TextView tvSrNo;

        public BalletHolder(View itemView) {
            super(itemView);
            imgParty = itemView.findViewById(R.id.imgParty);
            imgCandidate = itemView.findViewById(R.id.imgCandidate);
            txtPartyName = itemView.findViewById(R.id.txtPartyName);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            layoutClick = itemView.findViewById(R.id.layoutClick);
            txtCandidateName = itemView.findViewById(R.id.txtCandidateName);
        }
    }

    public interface voteItemActionListener {
        void onItemTap(LinearLayout view, String title, String partySymbol, int serialNumber, Candidate candidate);
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off again.
     */
    public void setVoteButtonActionListener(voteItemActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
