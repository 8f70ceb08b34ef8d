/*
 * Builds a swipeable pager over a list of News handed in through the intent, and opens it on the
 * tapped article.
 */
package com.ObneBex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ObneBex.adapter.NewsDescriptionAdapter;
import com.ObneBex.models.News;

import java.util.ArrayList;

/**
 * Pages through the articles of the list in the extra "data", starting at the extra "pos".
 */
public class DescriptionActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list arrives as a Serializable under "ARRAYLIST" inside the bundle extra "data", so
        // News must stay Serializable.
        ArrayList<News> list = (ArrayList<News>) getIntent().getBundleExtra("data").getSerializable("ARRAYLIST");
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new NewsDescriptionAdapter(this, list));
        // This is set after the adapter so that the page exists. Without "pos", the first article
        // shows.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        setContentView(pager);
    }
}
