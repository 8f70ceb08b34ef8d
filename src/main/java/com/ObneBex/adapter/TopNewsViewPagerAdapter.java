package com.ObneBex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ObneBex.R;
import com.ObneBex.models.News;

import java.util.ArrayList;

/**
 * The top-news pager: the gallery pager's pages, without the tap that opens the gallery.
 */
public class TopNewsViewPagerAdapter extends GalleryViewPageAdapter {

    public TopNewsViewPagerAdapter(Context context, ArrayList<News> data) {
        super(context, data);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = (View) super.instantiateItem(container, position);
        // This clears the click listener that the gallery pager set on the image, so tapping a
        // top-news page does nothing.
        itemView.findViewById(R.id.img_pager_item).setOnClickListener(null);
        return itemView;
    }
}
