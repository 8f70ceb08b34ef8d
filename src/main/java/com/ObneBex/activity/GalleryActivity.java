/*
 * Fetches a list of gallery categories with a GET and shows their titles in a simple ListView. A
 * tap starts GalleryImagesActivity with the tapped category's title and id, plus the image URL
 * prefix. The click handler reads the two lists that the response fills, so a tap uses whatever
 * has arrived so far.
 */
package com.ObneBex.activity;

import android.content.Intent;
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

/**
 * Lists the gallery categories of the extra "list"; a tapped one opens its images, found under the
 * URL prefix in the extra "cat".
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     * This list runs parallel to mIds: index i of both lists is the same category. The adapter
     * wraps this very list, so adding to it and then notifying refreshes the view.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<String> mIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitles);
        listView.setAdapter(adapter);
        setContentView(listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GalleryActivity.this, GalleryImagesActivity.class);
                intent.putExtra("title", mTitles.get(position));
                intent.putExtra("id", mIds.get(position));
                // Passed on as "url". The next screen appends the id and ".json" to it.
                intent.putExtra("url", getIntent().getStringExtra("cat"));
                startActivity(intent);
            }
        });

        ContentRequest.send(this, Request.Method.GET, getIntent().getStringExtra("list"), null, new ContentRequest.Listener() {
            @Override
            public void onData(JSONArray data) throws JSONException {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    mTitles.add(item.getString("title"));
                    mIds.add(item.getString("id"));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
