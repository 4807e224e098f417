/*
 * Binds a list of Candidate objects to RecyclerView rows. Each row shows the title, a profile
 * image and a party logo loaded by Glide from the same image folder, and a tap opens ProfileDetail
 * with that candidate. The constructor sorts the list once with Candidate.TitleComparator. The
 * fast scroller reads each title's first letter through getTextToShowInBubble, so its letters run
 * in order only while the list stays sorted. updataData appends rows and refreshes the whole list.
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
import android.widget.TextView;

import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.activities.ProfileDetail;
import com.cyvirix.votesabitaindra.model.Candidate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists candidates in Candidate.TitleComparator order and gives the fast scroller one letter per
 * row for its bubble.
 */
public class AdapterCandidates extends RecyclerView.Adapter<AdapterCandidates.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * This is the same list object the caller passed in, sorted in place, so the caller sees the
     * new order and any later change the caller makes shows up here after a refresh.
     */
    private final List<Candidate> items;
    Context context;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView imgCandidateProfile;
        private final ImageView imgPartylogo;

        private ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            imgCandidateProfile = itemView.findViewById(R.id.imgCandidateProfile);
            imgPartylogo = itemView.findViewById(R.id.imgPartylogo);
        }

        public void setText(CharSequence sequence) {}
    }

    /**
     * Collections.sort reorders the given list itself rather than a copy; a null list throws here
     * before any field is set.
     */
    public AdapterCandidates(ArrayList<Candidate> items, Context context) {
        Collections.sort(items, Candidate.TitleComparator);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        final Candidate item = items.get(pos);
        return Character.toString(item.getTitle().charAt(0));
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {

        String title = items.get(position).getTitle();
        vh.tvTitle.setText(title);

        // Both images use the boy drawable while loading and on error, and DiskCacheStrategy.ALL
        // keeps fetched images on disk so rebinding a row can reuse them.
        Glide.with(context)
                .load("http://images.example/apps_panel/elections/admin-panel/images/" + items.get(position).getLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.boy)
                .error(R.drawable.boy)
                .into(vh.imgCandidateProfile);

            Glide.with(context)
                    .load("http://images.example/apps_panel/elections/admin-panel/images/" + items.get(position).getPartyImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.drawable.boy)
                    .error(R.drawable.boy)
                    .into(vh.imgPartylogo);

            Log.d("imgUrls", "http://images.example/apps_panel/elections/admin-panel/images/" + items.get(position).getPartyImage() + "\nhttp://images.example/apps_panel/elections/admin-panel/images/" + items.get(position).getLogo());

        // The listener reads items at the position captured when this row was bound. putExtra only
        // accepts the Candidate because it is Parcelable or Serializable, and ProfileDetail
        // receives it under the key "Candidate".
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Candidate candidate = items.get(position);
                Intent intent = new Intent(context,ProfileDetail.class);
                intent.putExtra("Candidate",candidate);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_candidate, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Appends after the current rows without re-sorting, so new candidates keep the order given
     * and the bubble letters may no longer run alphabetically; notifyDataSetChanged rebinds every
     * row.
     */
    public void updataData(ArrayList<Candidate> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }
}
