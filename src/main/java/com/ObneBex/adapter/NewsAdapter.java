/*
 * Renders a RecyclerView that mixes news rows with banner-ad rows, taking a null list entry as an
 * ad slot. getItemViewType turns each entry into AD_TYPE or CONTENT_TYPE. That value picks both
 * the layout and holder class in onCreateViewHolder and the binding branch in onBindViewHolder.
 * News rows show the title in an asset font and an image from the content host. Tapping a news row
 * opens DescriptionActivity with the whole list and the row's adapter index.
 */
package com.ObneBex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObneBex.R;
import com.ObneBex.activity.DescriptionActivity;
import com.ObneBex.models.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: 0 marks an ad row and 1 marks a news row.
     */
    final int AD_TYPE = 0;
    final int CONTENT_TYPE = 1;

    private List<News> mNewsList;
    Context mContext;


    public NewsAdapter(List<News> newsList, Context context) {
        mNewsList = newsList;
        mContext = context;


    }

    // A null entry in the list marks an ad slot
    @Override
    public int getItemViewType(int position) {
        // For example, the list [a, null, b] gives the types 1, 0, 1.
        return mNewsList.get(position) == null ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is only ever 0 or 1, so one of the two branches always replaces this null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == AD_TYPE) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_ads_view, null);
            viewHolder = new AdsViewHolder(itemLayoutView);

        } else {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_listitems, null);
            viewHolder = new NewsAdapter.ContentViewHolder(itemLayoutView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Switches on the holder's own type, which was fixed when the holder was created for that
        // same view type.
        switch (viewHolder.getItemViewType()) {
            case AD_TYPE:
                NewsAdapter.AdsViewHolder vh2 = (NewsAdapter.AdsViewHolder) viewHolder;
                // A fresh ad request is built on every bind, so a recycled ad row loads a new ad
                // each time it is bound.
                AdRequest adRequest = new AdRequest.Builder().build();
                vh2.adView.loadAd(adRequest);
                vh2.test.setText("Adloaded...");
                break;
            default:
                NewsAdapter.ContentViewHolder vh1 = (NewsAdapter.ContentViewHolder) viewHolder;
                vh1.tvTitle.setText(mNewsList.get(position).getTitle());
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ramabhadra.ttf");
                vh1.tvTitle.setTypeface(tf);
                // Stores the adapter index as text for the click handler, e.g. "2" for the third
                // entry.
                vh1.tvTitle.setTag(position + "");
                vh1.singleNews = mNewsList.get(position);
                Glide.with(mContext)
                        .load("http://app-content.example/TeluguJockesApp/" + mNewsList.get(position).getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(vh1.ivNews);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.mNewsList.size();
    }

    /**
     * Non-static so its click listener can read the adapter's list and context.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public News singleNews;
        public ImageView ivNews;

        public ContentViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            tvTitle = (TextView) itemLayoutView.findViewById(R.id.tvTitle);
            ivNews = (ImageView) itemLayoutView.findViewById(R.id.ivNews);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle args = new Bundle();
                    // The cast succeeds only if the actual list object is Serializable, e.g. an
                    // ArrayList; otherwise it throws ClassCastException.
                    args.putSerializable("ARRAYLIST", (Serializable) mNewsList);
                    Intent intent = new Intent(mContext, DescriptionActivity.class);
                    intent.putExtra("data", args);
                    // The index counts ad slots too: for [a, null, b], tapping b passes 2, and the
                    // list passed on still holds the null entry.
                    intent.putExtra("pos", Integer.parseInt(tvTitle.getTag().toString()));
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Holds the banner view and a text view that onBindViewHolder sets to "Adloaded...".
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;
        public TextView test;

        public AdsViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            test = (TextView) itemLayoutView.findViewById(R.id.test);
            adView = (AdView) itemLayoutView.findViewById(R.id.adView);
        }
    }

}
