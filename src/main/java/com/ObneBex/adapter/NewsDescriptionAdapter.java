/*
 * Backs a ViewPager with one full-description page per News item. Each page renders the item's
 * image and HTML description in a WebView, styled with an asset font. A favourite button saves the
 * item's title, image path and description through DatabaseHandler and then hides itself. A share
 * button sends the title and a store link through a chooser. Saved state is looked up by title
 * both when a page is built and again when the button is tapped.
 */
package com.ObneBex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ObneBex.R;
import com.ObneBex.database.DatabaseHandler;
import com.ObneBex.models.News;
import com.ObneBex.utils.App;

import java.util.List;

public class NewsDescriptionAdapter extends PagerAdapter {

    /**
     * Indexed by page position; each page's listeners capture that position.
     */
    List<News> mList;
    private Context mContext;
    DatabaseHandler db;

    public NewsDescriptionAdapter(Context mcontext, List<News> list) {
        mContext = mcontext;
        mList = list;
        db = new DatabaseHandler(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    //---------------------------------------------------------------------
    // When required, a ViewPager asks the PagerAdapterto create a page for them.
    //---------------------------------------------------------------------
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_description, container, false);

        WebView wv_description = (WebView) itemView.findViewById(R.id.wv_description);
        final ImageButton ib_fav = (ImageButton) itemView.findViewById(R.id.ib_fav);
        ImageButton ib_share_content = (ImageButton) itemView.findViewById(R.id.ib_share_content);

        // Hides the button on pages whose title is already saved, so a title is never stored twice
        // through this page.
        if (db.isAlreadyFav(mList.get(position).getTitle())){
            ib_fav.setVisibility(View.GONE);
        }

        ib_share_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(mList.get(position).getTitle());
            }
        });

        ib_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is tracked on every tap, before the saved check.
                App.getInstance().trackEvent("AnsDes", "Fav", "Save Sqlite");

                // Checks again at tap time, because the saved state may have changed after this
                // page was built.
                if (!db.isAlreadyFav(mList.get(position).getTitle())){
                    db.addFavDetails(mList.get(position).getTitle(), mList.get(position).getImageUrl(), mList.get(position).getDescription());
                    Toast.makeText(mContext, "News is bookmarked!", Toast.LENGTH_SHORT).show();
                    ib_fav.setVisibility(View.GONE);
                }else{
                    ib_fav.setVisibility(View.GONE);
                }
            }
        });

        wv_description.getSettings().setJavaScriptEnabled(true);
        wv_description.getSettings().setBuiltInZoomControls(true);

        // Declares the asset font as BodyFont for the div and sizes the image to full width. The
        // description text is placed into the page as raw HTML.
        String head = "<html><head><style>@font-face {font-family: 'BodyFont';src: url('file:///android_asset/fonts/mallanna.ttf');}div{font-family: 'BodyFont' !important;}</style></head><body>" +
                "<img src='" + "http://app-content.example/TeluguJockesApp/" + mList.get(position).getImageUrl() + "' height='auto' width='100%'>" +
                "<div>" + mList.get(position).getDescription() + "</div></body></html>";

        // The null base URL and the about:blank history URL are passed as given; the content is
        // UTF-8 HTML.
        wv_description.loadDataWithBaseURL(null, head, "text/html", "UTF-8", "about:blank");

        // Adding Layout
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires row_description to have a CardView root, or it throws
        // ClassCastException.
        container.removeView((CardView) object);
    }

    /**
     * Sends plain text made of the title, a newline and the store link. If starting the chooser
     * throws any exception, the exception is ignored and nothing is shared.
     */
    private void shareApp(String title) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "ObneBex");
            String sAux = title + "\n" + "https://play.google.com/store/apps/details?id=com.ObneBex";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            mContext.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }
}
