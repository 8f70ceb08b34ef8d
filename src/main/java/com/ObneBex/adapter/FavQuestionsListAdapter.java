/*
 * Lists saved favourites in a RecyclerView, showing each item's title in an asset font and its
 * image fetched from the content host. The delete icon opens a Yes/No dialog; Yes deletes the
 * row's favourite from DatabaseHandler by title, then drops the row from the list. Tapping a row
 * opens DescriptionActivity with the whole list, the type value and the tapped index. Row data
 * reaches the click handlers through view tags: the index sits on the title view and the title
 * sits on the delete icon. The list, context and type are static, so every instance and holder
 * reads the values from the adapter constructed most recently.
 */
package com.ObneBex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObneBex.R;
import com.ObneBex.activity.DescriptionActivity;
import com.ObneBex.database.DatabaseHandler;
import com.ObneBex.models.News;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class FavQuestionsListAdapter extends RecyclerView.Adapter<FavQuestionsListAdapter.ViewHolder> {
    /**
     * Static, so it is shared by all instances, and removeAt edits the same list that row clicks
     * pass on.
     */
    static ArrayList<News> mQueList;
    static Context cnt;
    /**
     * Passed unchanged to DescriptionActivity as the "type" extra.
     */
    private static int mType;
    DatabaseHandler db;
    /**
     * Rebuilt on each delete tap, so one builder holds only the latest dialog's settings.
     */
    AlertDialog.Builder builder;

    public FavQuestionsListAdapter(ArrayList<News> que, Context cnt, int type) {
        mQueList = que;
        FavQuestionsListAdapter.cnt = cnt;
        mType = type;

        // One handler per adapter, used by the delete confirmation in every row's holder.
        db = new DatabaseHandler(cnt);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater ignores the layout_* attributes on the row's root view.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_fav_questionlist, null);
        FavQuestionsListAdapter.ViewHolder viewHolder = new FavQuestionsListAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FavQuestionsListAdapter.ViewHolder viewHolder, int position) {
        // The font is loaded from assets again on every bind, not cached.
        Typeface custom_font = Typeface.createFromAsset(cnt.getAssets(), "fonts/ramabhadra.ttf");
        viewHolder.tvTitle.setText(mQueList.get(position).getTitle());
        viewHolder.tvTitle.setTypeface(custom_font);
        // Stores the index as text so the row click can parse it back, e.g. row 3 becomes "3" and
        // then 3.
        viewHolder.tvTitle.setTag(position + "");
        // The title doubles as the key passed to deleteFav when this row is removed.
        viewHolder.iv_delete.setTag(mQueList.get(position).getTitle());
        viewHolder.singleNews = mQueList.get(position);
        // Joins the host base address with the item's relative image path; Glide caches both the
        // source and the resized image on disk.
        Glide.with(cnt)
                .load("http://app-content.example/TeluguJockesApp/" + mQueList.get(position).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivNews);
    }

    @Override
    public int getItemCount() {
        return this.mQueList.size();
    }

    /**
     * Removes the item and animates it out. The range-changed call rebinds the rows from this
     * index onward, so their index tags move down to their new positions.
     */
    public void removeAt(int position) {
        mQueList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mQueList.size());
    }

    /**
     * Non-static inner class so its listeners can reach the adapter's db, builder and removeAt.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public News singleNews;
        public ImageView ivNews;
        public ImageView iv_delete;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            tvTitle = (TextView) itemLayoutView.findViewById(R.id.tvTitle);
            ivNews = (ImageView) itemLayoutView.findViewById(R.id.ivNews);
            iv_delete = (ImageView) itemLayoutView.findViewById(R.id.iv_delete);


            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    builder = new AlertDialog.Builder(cnt);

                    //Setting message manually and performing action on button click
                    builder.setTitle("Do you want delete it?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes from the database before touching the list; the key is the
                            // title tagged onto this icon at bind time.
                            db.deleteFav(iv_delete.getTag().toString());
                            // The holder may have been recycled or detached while the dialog was
                            // open, and then it has no position to remove.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                                removeAt(getAdapterPosition());
                            }
                        }
                    });
                    // No does nothing beyond closing the dialog.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.show();
                }
            });

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle args = new Bundle();
                    // The receiving screen gets the full list plus an index rather than a single
                    // item.
                    args.putSerializable("ARRAYLIST", mQueList);
                    Intent intent = new Intent(cnt, DescriptionActivity.class);
                    intent.putExtra("data", args);
                    intent.putExtra("type", mType);
                    // Uses the index set in onBindViewHolder; a tag that is not numeric would
                    // throw NumberFormatException.
                    intent.putExtra("pos", Integer.parseInt(tvTitle.getTag().toString()));
                    cnt.startActivity(intent);

                }
            });


        }
    }

}
