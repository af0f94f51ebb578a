/*
 * Sets item offsets for a three-column RecyclerView grid. Horizontal gaps are shared so that every
 * column gets the same total inset. Every row after the first gets a fixed top gap.
 */
package app.layout;

import app.helper.MiscUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final int topSpacing;

    public GridSpacingDecoration(int topSpacing, int spacing) {
        MiscUtils.xorToString(new byte[]{67, 62, 109, 40, 87, 60, 101, 47, 97, 5, 112, 41, 105, 8, 97, 47, 107, 62, 101, 56, 109, 35, 106}, new byte[]{4, 76});
        // Fixed at three columns whatever the arguments are.
        this.spanCount = 3;

        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                     @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position keep outRect unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // 水平间距在各列之间平分
        int column = position % spanCount;
        // Example with spacing 30: columns 0, 1 and 2 get left/right 0/20, 10/10 and 20/0. Each
        // item's insets total 20, and neighbours together leave a 30 gap.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions 0 to 2 form the first row and get no top gap.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }

}
