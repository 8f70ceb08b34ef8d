/*
 * Reuses one ListView for two levels: first the categories posted from the "cat" URL, then, after
 * a tap, the videos that the "list" URL returns for that category's id. load replaces both lists
 * at once and sets mShowingVideos, which decides what a tap does.
 */
package com.ObneBex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ObneBex.utils.ContentRequest;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the video categories of the extra "cat"; a tapped category lists its videos from the
 * playlist in the extra "list", and a tapped video opens its URL.
 */
public class VideosActivity extends AppCompatActivity {

    private ArrayList<String> mNames = new ArrayList<>();
    // Category ids while categories are shown, then video URLs.
    private ArrayList<String> mLinks = new ArrayList<>();
    /**
     * Set only after a response has replaced the lists, so taps made while a request is in flight
     * still act on the rows on screen.
     */
    private boolean mShowingVideos = false;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        setContentView(listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mShowingVideos) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLinks.get(position))));
                } else {
                    Map<String, String> params = new HashMap<>();
                    // The tapped row's id goes out as the form field "category_id". Video items
                    // are then read by "title" and "video_url".
                    params.put("category_id", mLinks.get(position));
                    load(getIntent().getStringExtra("list"), params, "title", "video_url", true);
                }
            }
        });

        load(getIntent().getStringExtra("cat"), new HashMap<String, String>(), "category_name", "id", false);
    }

    /**
     * nameKey and linkKey name the JSON fields copied into mNames and mLinks. For example, a
     * category item {"category_name": "Comedy", "id": "3"} adds "Comedy" and "3" at the same
     * index.
     */
    private void load(String url, Map<String, String> params, final String nameKey, final String linkKey, final boolean videos) {
        ContentRequest.send(this, Request.Method.POST, url, params, new ContentRequest.Listener() {
            @Override
            public void onData(JSONArray data) throws JSONException {
                // Both lists are cleared together so their indexes stay paired. A response that
                // fails partway leaves them partly filled.
                mNames.clear();
                mLinks.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    mNames.add(item.getString(nameKey));
                    mLinks.add(item.getString(linkKey));
                }
                mShowingVideos = videos;
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
