/*
 * Supplies ViewPager pages, one per News item, and each page shows that item's image from the
 * content host. Every page's image opens GalleryActivity with the same fixed category-list
 * address, image-address prefix and "dash" origin. The tapped page's item is therefore not passed
 * on. Each page's root view is also its key object, which keeps isViewFromObject and destroyItem
 * consistent with instantiateItem.
 */
package com.ObneBex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ObneBex.R;
import com.ObneBex.activity.GalleryActivity;
import com.ObneBex.models.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class GalleryViewPageAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<News> mTNews;

    public GalleryViewPageAdapter(Context context, ArrayList<News> data) {
        mContext = context;
        mTNews = data;
    }

    @Override
    public int getCount() {
        // One page per item, so an empty list yields no pages.
        return mTNews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the inflated page view itself as the key.
        return (view == object);
    }

    //---------------------------------------------------------------------
    // When required, a ViewPager asks the PagerAdapterto create a page for them.
    //---------------------------------------------------------------------
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_topnews, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_pager_item);

        // The listener reads no position data, so all pages start the same gallery screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentg = new Intent(mContext, GalleryActivity.class);
                intentg.putExtra("list", "http://app-content.example/TeluguJockesApp/Json/gallery-categories.json");
                // This address ends in a hyphen, so it is handed over incomplete rather than as a
                // full resource address.
                intentg.putExtra("cat", "http://app-content.example/TeluguJockesApp/Json/gallery-images-");
                intentg.putExtra("from", "dash");
                mContext.startActivity(intentg);
            }
        });

        // Builds the image URL from the host base plus the item's relative path, with disk caching
        // of source and resized image.
        Glide.with(mContext).load("http://app-content.example/TeluguJockesApp/" + mTNews.get(position).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        // Adding Layout
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires row_topnews to have a LinearLayout root; any other root type throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
