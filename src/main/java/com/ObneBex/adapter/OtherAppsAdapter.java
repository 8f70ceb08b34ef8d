/*
 * Lists promoted apps in a RecyclerView, with null list entries shown as banner-ad rows. View
 * types are chosen the same way as in NewsAdapter. Each app row shows the title in an asset font,
 * an icon loaded from the item's full image URL, and an install button. The item's description
 * holds a package id, which is stored on the title view's tag. Both the row click and the install
 * button use that id to open the store listing. They try a market: URI first and fall back to the
 * https listing page when no app handles that scheme.
 */
package com.ObneBex.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObneBex.R;
import com.ObneBex.models.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final int AD_TYPE = 0;
    final int CONTENT_TYPE = 1;

    private List<News> mNewsList;
    Context mContext;


    public OtherAppsAdapter(List<News> newsList, Context context) {
        mNewsList = newsList;
        mContext = context;


    }

    // A null entry in the list marks an ad slot
    @Override
    public int getItemViewType(int position) {
        // For example, [appA, null] gives the types 1 and 0.
        return mNewsList.get(position) == null ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // An ad row reuses the ad layout; any other type gets the app-row layout.
        if (viewType == AD_TYPE) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_ads_view, null);
            viewHolder = new OtherAppsAdapter.AdsViewHolder(itemLayoutView);

        } else {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_otherapps, null);
            viewHolder = new OtherAppsAdapter.ContentViewHolder(itemLayoutView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case AD_TYPE:
                OtherAppsAdapter.AdsViewHolder vh2 = (OtherAppsAdapter.AdsViewHolder) viewHolder;
                // A new request is built on each bind, so a recycled ad row reloads its ad.
                AdRequest adRequest = new AdRequest.Builder().build();
                vh2.adView.loadAd(adRequest);
                vh2.test.setText("Adloaded...");
                break;
            default:
                OtherAppsAdapter.ContentViewHolder vh1 = (OtherAppsAdapter.ContentViewHolder) viewHolder;
                vh1.tvTitle.setText(mNewsList.get(position).getTitle());
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ramabhadra.ttf");
                vh1.tvTitle.setTypeface(tf);
                // The description holds the package id opened in the store
                vh1.tvTitle.setTag(mNewsList.get(position).getDescription());
                vh1.singleNews = mNewsList.get(position);
                // The image URL is used as-is, with no host prefix, so items must carry absolute
                // addresses.
                Glide.with(mContext)
                        .load(mNewsList.get(position).getImageUrl())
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
     * Non-static so the click listeners can use the adapter's context.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivNews;
        public Button btnInstall;
        public News singleNews;

        public ContentViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            tvTitle = (TextView) itemLayoutView.findViewById(R.id.tvTitle);
            ivNews = (ImageView) itemLayoutView.findViewById(R.id.ivNews);
            btnInstall = (Button) itemLayoutView.findViewById(R.id.btnInstall);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tvTitle.getTag().toString())));
                    } catch (ActivityNotFoundException anfe) {
                        // Runs only when no activity handles the market: scheme; an exception from
                        // this fallback is not caught.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + tvTitle.getTag().toString())));
                    }
                }
            });

            // Same logic as the row click above, so a change to the store link must be made in
            // both listeners.
            btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tvTitle.getTag().toString())));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + tvTitle.getTag().toString())));
                    }
                }
            });

        }
    }

    /**
     * Ad-row holder whose banner and text view are filled by the AD_TYPE branch of
     * onBindViewHolder.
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
