package kr.co.talteren.android.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.widget.TextView;

/**
 * TextView helpers.
 */
public class TalterenTextUtil {

    /**
     * True when the laid-out text is cut off (its last line is ellipsized); false before layout.
     */
    public static boolean isEllipsis(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    public static void setBoldStyle(TextView textView, boolean bold) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
