/*
 * Shows video cards in a RecyclerView, each with the item's title and an image from the item's
 * full URL. Tapping any card opens VideosActivity with the same fixed playlist and category
 * endpoint addresses and a "dash" origin, whichever card is tapped. The context is static because
 * the static ViewHolder's listener has no adapter instance to read it from. Every adapter and
 * holder therefore uses the context passed to the most recent constructor.
 */
package com.ObneBex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObneBex.R;
import com.ObneBex.activity.VideosActivity;
import com.ObneBex.models.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    /**
     * Static because the static ViewHolder cannot reach instance fields.
     */
    static public Context cnt;
    /**
     * Starts at -1 so that position 0 counts as new on its first check in setAnimation.
     */
    int lastPosition = -1;
    private List<News> mList;

    public VideosAdapter(List<News> items, Context cnt) {
        this.mList = items;
        VideosAdapter.cnt = cnt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_row, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VideosAdapter.ViewHolder viewHolder, int position) {
        viewHolder.tvName.setText(mList.get(position).getTitle());
        viewHolder.singleNews = mList.get(position);

        // The image URL is used as-is, so items must carry absolute addresses.
        Glide.with(cnt)
                .load(mList.get(position).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv);

    }

    /**
     * Animates only positions above the highest one animated so far. With lastPosition at 4,
     * position 5 animates and becomes the new mark, while position 3 does not animate.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(cnt, R.anim.push_left_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter and gets the context from the static field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public News singleNews;
        public ImageView iv;
        public TextView tvEmailId;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            iv = (ImageView) itemLayoutView.findViewById(R.id.iv);
            tvEmailId = (TextView) itemLayoutView.findViewById(R.id.tvEmailId);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every extra is a fixed value; no data from the tapped card is passed on.
                    Intent intentv = new Intent(cnt, VideosActivity.class);
                    intentv.putExtra("list", "http://app-content.example/TeluguJockesApp/APIs/v1/promovideo_playlist.php");
                    intentv.putExtra("cat", "http://app-content.example/TeluguJockesApp/APIs/v1/promovideos_category.php");
                    intentv.putExtra("from", "dash");
                    cnt.startActivity(intentv);
                }
            });
        }
    }

}
