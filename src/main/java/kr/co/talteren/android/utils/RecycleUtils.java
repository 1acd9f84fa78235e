package kr.co.talteren.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Releases a view tree on destroy: drops backgrounds, image drawables and click listeners, and empties the
 * groups (not AdapterViews). Bitmaps are left to their owner (Glide pools them), only the references go.
 */
public class RecycleUtils {

    public static void recursiveRecycle(View root) {
        if (root == null) {
            return;
        }
        root.setBackground(null);
        if (root instanceof ImageView) {
            ((ImageView) root).setImageDrawable(null);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                recursiveRecycle(group.getChildAt(i));
            }
            if (!(root instanceof AdapterView)) {
                group.removeAllViews();
            }
        } else {
            root.setOnClickListener(null);
        }
    }
}
