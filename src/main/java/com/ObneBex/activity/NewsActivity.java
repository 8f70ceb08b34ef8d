/*
 * Posts to the feed URL given in the extra "list" and fills a RecyclerView with one News per
 * returned item, carrying its title, image URL and description. The same screen serves any feed
 * whose items have those keys; the tests use it for both the news and the special endpoint.
 */
package com.ObneBex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ObneBex.adapter.NewsAdapter;
import com.ObneBex.models.News;
import com.ObneBex.utils.ContentRequest;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the articles of the news or special feed named by the extra "list".
 */
public class NewsActivity extends AppCompatActivity {

    private ArrayList<News> mNews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final NewsAdapter adapter = new NewsAdapter(mNews, this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);

        // An empty map makes the POST carry no form fields.
        ContentRequest.send(this, Request.Method.POST, getIntent().getStringExtra("list"), new HashMap<String, String>(), new ContentRequest.Listener() {
            @Override
            public void onData(JSONArray data) throws JSONException {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    News news = new News(item.getString("title"), item.getString("image_url"));
                    // A missing "description", "title" or "image_url" throws JSONException, which
                    // stops the loop before the adapter is notified.
                    news.setDescription(item.getString("description"));
                    mNews.add(news);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
