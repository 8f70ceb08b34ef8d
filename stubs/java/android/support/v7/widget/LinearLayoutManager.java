/*
 * Stand-in for LinearLayoutManager of recyclerview-v7, which no registry here serves: it sets the
 * orientation of the stand-in RecyclerView and answers from the child views that it shows.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    @Override
    int getOrientation() {
        return mOrientation;
    }

    public int getItemCount() {
        return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
    }

    /** The first item whose view reaches past the scrolled offset, or -1 when none is shown. */
    public int findFirstVisibleItemPosition() {
        if (mRecyclerView == null) {
            return -1;
        }
        boolean horizontal = mOrientation == HORIZONTAL;
        int offset = horizontal ? mRecyclerView.getScrollX() : mRecyclerView.getScrollY();
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if ((horizontal ? child.getRight() : child.getBottom()) > offset) {
                return i;
            }
        }
        return -1;
    }
}
