/*
 * Feeds a list of ItemPost rows, each with a Glide-loaded image and description text, into a
 * RecyclerView that pages in more posts as the user scrolls. A null entry stands for a loading
 * row: getItemViewType maps it to 0, onCreateViewHolder inflates the progress layout for it, and
 * onBindViewHolder only starts its spinner. Near the end of the list, the constructor's scroll
 * listener calls OnLoadMoreListener.onLoadMore and sets loading, which blocks further calls until
 * the owner calls setLoaded. filterList swaps in a different list.
 */
package com.cyvirix.votesabitaindra.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvirix.votesabitaindra.R;
import com.cyvirix.votesabitaindra.model.ItemPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class AdapterPosts extends RecyclerView.Adapter<AdapterPosts.MyViewHolder> {
    ArrayList<ItemPost> items;
    Context context;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a load is requested until setLoaded is called; this keeps onLoadMore
     * from firing on every scroll event near the end.
     */
    private boolean loading;
    /**
     * Number of rows before the last one at which a load starts.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPostImage;
        public TextView tvDesc;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPostImage = itemView.findViewById(R.id.ivPostImage);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
    public class ProgressViewHolder extends MyViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public AdapterPosts(ArrayList<ItemPost> items, Context context, RecyclerView recyclerView){
        this.items = items;
        this.context = context;

        // Only a LinearLayoutManager offers findLastVisibleItemPosition here, so with any other
        // manager no scroll listener is added and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

        Log.d("onScroll", "Applied");
        final LinearLayoutManager linearLayoutManager =  (LinearLayoutManager)recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                Log.d("onScroll","loading : "+loading+",totalItemCount : "+totalItemCount+" , lastVisibleItem : "+lastVisibleItem);
                // With 20 items and row 17 the last visible one, 17 + 3 = 20 reaches 20 and a load
                // starts; at row 16 the sum is 19 and nothing happens. loading is set even when no
                // listener is registered, so later loads also wait for setLoaded.
                if (!loading
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // Close to the end of the list: ask for more items
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    loading = true;
                }
            }
        });

    }

    }

    /**
     * Replaces the list reference rather than copying it, so binding and getItemCount use the new
     * list from now on.
     */
    public void filterList(ArrayList<ItemPost> filterdNames) {
        this.items = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a real post and 0 a null placeholder; onCreateViewHolder relies on exactly these
        // two values.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // ProgressViewHolder extends MyViewHolder, so one holder type serves both layouts and this
        // instanceof check decides which kind of bind runs.
        if(!(holder instanceof ProgressViewHolder)){

            if(items.get(position)!= null) {
                holder.tvDesc.setText(items.get(position).getData());
                Log.d("Desc", items.get(position).getData() + "");
                Glide.with(context)
                        .load("http://images.example/apps_panel/elections/admin-panel/images/" + items.get(position).getFile())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .crossFade()
                        .error(R.drawable.boy)
                        .thumbnail(0.5f)
                        .into(holder.ivPostImage);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        }else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the progress layout.
        MyViewHolder vh = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
             vh = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
             vh = new ProgressViewHolder(view);
        }
        return vh;
    }
    /**
     * Must be called once the requested page has arrived, or the scroll listener never asks for
     * more.
     */
    public void setLoaded() {
        loading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Sets the listener receiving callbacks when needing to load more data.
     *
     * @param onLoadMoreListener The impl. of the listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
