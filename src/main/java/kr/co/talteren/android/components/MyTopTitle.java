/*
 * Custom title bar that inflates its own layout into itself and has setters for a left button, two
 * right image buttons, a right text button, a title, a logo, an underline, a search box and the
 * background color. Each child reference is looked up once in init, which all constructors call.
 * The setters then change only the visibility, content and listeners of those children. The
 * side-button setters show their container before the button, and the init methods reset buttons
 * to hidden and unbound.
 */
package kr.co.talteren.android.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.talteren.android.R;

public class MyTopTitle extends RelativeLayout {

    private final Context mContext;
    private TextView tvTitle, btnTextButton;
    private ImageButton btnLeft, btnRight, btnRight2;
    private RelativeLayout layoutBg;
    private LinearLayout layoutSearch, layoutLeft, layoutRight;
    private EditText etKeyword;
    private View view, vUnderLine;
    private ImageView ivLogoSelvers;
    public MyTopTitle(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public MyTopTitle(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyTopTitle(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children of this bar; any id
        // the layout lacks leaves its field null.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.my_top_title, this);
        layoutBg = (RelativeLayout) view.findViewById(R.id.layoutBg);
        ivLogoSelvers = (ImageView) view.findViewById(R.id.ivLogoSelvers);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        layoutLeft = (LinearLayout) view.findViewById(R.id.layoutLeft);
        layoutRight = (LinearLayout) view.findViewById(R.id.layoutRight);
        btnLeft = (ImageButton) view.findViewById(R.id.btnLeft);
        btnRight = (ImageButton) view.findViewById(R.id.btnRight);
        btnRight2 = (ImageButton) view.findViewById(R.id.btnRight2);
        btnTextButton = (TextView) view.findViewById(R.id.btnTextButton);
        layoutSearch = (LinearLayout) view.findViewById(R.id.layoutSearchTopTitle);
        etKeyword = (EditText) view.findViewById(R.id.etKeywordTopTitle);
        vUnderLine = view.findViewById(R.id.vUnderLine);
    }

    public void setLeftSideBtn(int res, OnClickListener onClickListener) {
        // If any step throws, the left container is made invisible and emptied, so nothing shows
        // on the left.
        try {
            layoutLeft.setVisibility(View.VISIBLE);
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setImageResource(res);
            btnLeft.setOnClickListener(onClickListener);
        } catch (Exception e) {
            layoutLeft.setVisibility(View.INVISIBLE);
            layoutLeft.removeAllViews();
        }
    }

    public void setRightSideBtn(int res, OnClickListener onClickListener) {
        // Same fallback as the left side, but emptying the right container also detaches every
        // other view it holds.
        try {
            layoutRight.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setImageResource(res);
            btnRight.setOnClickListener(onClickListener);
        } catch (Exception e) {
            layoutRight.setVisibility(View.INVISIBLE);
            layoutRight.removeAllViews();
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike visibleRightTextBtn, which uses
     * GONE.
     */
    public void visibleRightSideImage(boolean isVisible) {
        if (isVisible) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightSideImage(int res) {
        btnRight.setImageResource(res);
    }

    public void setRightSideBtn2(int res, OnClickListener onClickListener) {
        try {
            layoutRight.setVisibility(View.VISIBLE);
            btnRight2.setVisibility(View.VISIBLE);
            btnRight2.setImageResource(res);
            btnRight2.setOnClickListener(onClickListener);
        } catch (Exception e) {
            layoutRight.setVisibility(View.INVISIBLE);
            layoutRight.removeAllViews();
        }
    }

    public void setRightTextBtn(String text, OnClickListener onClickListener) {
        try {
            layoutRight.setVisibility(View.VISIBLE);
            btnTextButton.setVisibility(View.VISIBLE);
            btnTextButton.setText(text);
            btnTextButton.setOnClickListener(onClickListener);
        } catch (Exception e) {
            layoutRight.setVisibility(View.INVISIBLE);
            layoutRight.removeAllViews();
        }
    }

    public void visibleRightTextBtn(boolean isVisible) {
        if (isVisible) {
            btnTextButton.setVisibility(View.VISIBLE);
        } else {
            btnTextButton.setVisibility(View.GONE);
        }
    }

    public void setRightTextBtn(String text) {
        btnTextButton.setText(text);
    }

    /**
     * Returns 0 when the background is missing or is not a plain ColorDrawable. Because 0 is also
     * the value of a fully transparent color, callers see the two cases the same way.
     */
    public int getBgColor() {
        if (layoutBg.getBackground() != null && layoutBg.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) layoutBg.getBackground()).getColor();
        }

        return 0;
    }

    public void setBgColor(int color) {
        layoutBg.setBackgroundColor(color);
    }

    public void visibleUnderLine(boolean isVisible) {
        if (isVisible) {
            vUnderLine.setVisibility(View.VISIBLE);
        } else {
            vUnderLine.setVisibility(View.GONE);
        }
    }


    public void visibleLogoSelvers(boolean isVisible) {
        if (isVisible) {
            ivLogoSelvers.setVisibility(View.VISIBLE);
        } else {
            ivLogoSelvers.setVisibility(View.GONE);
        }
    }

    public void setTitleName(String title) {
        // Selecting the TextView is what lets marquee ellipsizing scroll, if the layout turns it
        // on.
        tvTitle.setSelected(true);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleName(String title, int color) {
        tvTitle.setSelected(true);
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleMarker(boolean marker) {
        // The marker sits at the right of the title with 4 px of padding. Turning it off clears
        // the relative drawables.
        if (marker) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spot_filled_m, 0);
            tvTitle.setCompoundDrawablePadding(4);
        } else {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setTitleClick(OnClickListener onClickListener) {
        tvTitle.setOnClickListener(onClickListener);
    }

    public void setSearchMode(String hint) {
        // Does nothing when the layout has no search container; otherwise the title is hidden and
        // the keyword field shown.
        if (layoutSearch != null) {
            tvTitle.setVisibility(GONE);
            layoutSearch.setVisibility(VISIBLE);
            etKeyword.setHint(hint);
        }
    }

    public void removeRightBtn() {
        layoutRight.removeAllViews();
    }

    /**
     * Resets the left button to hidden, with no image (resource 0) and no listener.
     */
    public void initLeftBtn() {
        layoutLeft.setVisibility(GONE);
        btnLeft.setVisibility(GONE);
        btnLeft.setImageResource(0);
        btnLeft.setOnClickListener(null);
    }

    /**
     * Resets both right image buttons and hides the right container; the text button is left as it
     * is.
     */
    public void initRightBtn() {
        layoutRight.setVisibility(GONE);
        btnRight.setVisibility(GONE);
        btnRight.setImageResource(0);
        btnRight.setOnClickListener(null);

        btnRight2.setVisibility(GONE);
        btnRight2.setImageResource(0);
        btnRight2.setOnClickListener(null);
    }
}
