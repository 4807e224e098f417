/*
 * Shows each Constituency as a row with its title and a round letter badge. TextDrawable builds
 * the badge from the title's first character, and ColorGenerator.MATERIAL picks its color using
 * the full title as the key.
 */
package com.cyvirix.votesabitaindra.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.model.Constituency;

import java.util.ArrayList;

public class AdapterConstituency extends RecyclerView.Adapter<AdapterConstituency.MyViewHolder> {
    ArrayList<Constituency> constituencies;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView textView2;
        public ImageView imageView;

        public MyViewHolder(View view){
            super(view);
            textView2 = view.findViewById(R.id.textView2);
            imageView = view.findViewById(R.id.imageView);
        }
    }
    /**
     * Keeps the caller's list itself, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public AdapterConstituency(ArrayList<Constituency> constituencies, Context context){
        this.constituencies = constituencies;
        this.context = context;
    }

    /**
     * Because the color is chosen from the title, a given title gets the same badge color every
     * time its row is rebound.
     */
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    @Override
    public int getItemCount() {
        return constituencies.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder vh, int position){
        String title = constituencies.get(position).getTitle();
        vh.textView2.setText(title);
        // substring(0, 1) needs a title of at least one character, and an empty title throws
        // StringIndexOutOfBoundsException. For "North" the badge shows "N".
        TextDrawable drawable = TextDrawable.builder().buildRound(title.substring(0, 1), mColorGenerator.getColor(title));
        vh.imageView.setImageDrawable(drawable);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_constituency, parent, false);
        return new MyViewHolder(view);
    }
}
