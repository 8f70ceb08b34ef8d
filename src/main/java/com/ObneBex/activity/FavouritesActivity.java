/*
 * Shows the bookmarked articles from the local database in a plain vertical list built in code,
 * with no layout file.
 */
package com.ObneBex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ObneBex.adapter.FavQuestionsListAdapter;
import com.ObneBex.database.DatabaseHandler;

/**
 * Lists the bookmarked articles, newest first.
 */
public class FavouritesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The bookmarks are read once here, so a bookmark added while this screen is open appears
        // only when the screen is created again.
        recyclerView.setAdapter(new FavQuestionsListAdapter(new DatabaseHandler(this).getAllFavs(), this, 1));
        setContentView(recyclerView);
    }
}
