/*
 * Posts to the fixed Constants.OTHERAPPS endpoint and lists the returned apps in a RecyclerView
 * through OtherAppsAdapter. Each item is stored as a News, so the same model serves both news and
 * apps.
 */
package com.ObneBex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ObneBex.adapter.OtherAppsAdapter;
import com.ObneBex.models.News;
import com.ObneBex.utils.Constants;
import com.ObneBex.utils.ContentRequest;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the maker's other apps; each app's package id travels as its description.
 */
public class OtherApps extends AppCompatActivity {

    private ArrayList<News> mApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final OtherAppsAdapter adapter = new OtherAppsAdapter(mApps, this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        // Unlike in NewsActivity, the URL does not come from the intent. The empty map sends the
        // POST without form fields.
        ContentRequest.send(this, Request.Method.POST, Constants.OTHERAPPS, new HashMap<String, String>(), new ContentRequest.Listener() {
            @Override
            public void onData(JSONArray data) throws JSONException {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    News app = new News(item.getString("title"), item.getString("image_url"));
                    app.setDescription(item.getString("package_name"));
                    mApps.add(app);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
