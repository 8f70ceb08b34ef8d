/*
 * Loads the image list of one gallery category and shows each image as a page of a ViewPager, with
 * the category name as the screen title.
 */
package com.ObneBex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ObneBex.adapter.GalleryViewPageAdapter;
import com.ObneBex.models.News;
import com.ObneBex.utils.ContentRequest;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Pages through the images of the gallery category in the extra "id", read from the extra "url"
 * followed by that id and ".json".
 */
public class GalleryImagesActivity extends AppCompatActivity {

    private ArrayList<News> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        ViewPager pager = new ViewPager(this);
        final GalleryViewPageAdapter adapter = new GalleryViewPageAdapter(this, mImages);
        pager.setAdapter(adapter);
        setContentView(pager);

        // For example, url ".../gallery-images-" and id "2" give ".../gallery-images-2.json",
        // which is fetched with a GET and no form fields.
        String url = getIntent().getStringExtra("url") + getIntent().getStringExtra("id") + ".json";
        ContentRequest.send(this, Request.Method.GET, url, null, new ContentRequest.Listener() {
            @Override
            public void onData(JSONArray data) throws JSONException {
                for (int i = 0; i < data.length(); i++) {
                    // Each image becomes a News whose title is the category title, because only
                    // "image_url" is read from each item.
                    mImages.add(new News(title, data.getJSONObject(i).getString("image_url")));
                }
                // The adapter holds mImages itself, so it only needs telling that the list grew.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
