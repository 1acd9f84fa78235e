/*
 * Main-screen title bar with four right-hand image buttons and five count labels, all looked up
 * once in init, which each constructor calls after inflating the layout into this view. The button
 * setters only make a button visible and bind its image and listener; nothing here hides one
 * again. The count setters show or hide a label depending on whether the string is empty.
 */
package kr.co.talteren.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.talteren.android.R;

import org.apache.commons.lang3.StringUtils;

public class MyTopTitleMain extends RelativeLayout {

    private final Context mContext;

    private ImageButton btnRight1, btnRight2, btnRight3, btnRight4;
    private TextView tvCount1, tvCount2, tvCount2Mini, tvCount3, tvCount4;
    private View view;

    public MyTopTitleMain(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public MyTopTitleMain(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyTopTitleMain(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root makes the layout's views children of this bar; each field
        // below stays null if its id is absent.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.my_top_title_main, this);
        btnRight1 = (ImageButton) view.findViewById(R.id.btnRight1);
        btnRight2 = (ImageButton) view.findViewById(R.id.btnRight2);
        btnRight3 = (ImageButton) view.findViewById(R.id.btnRight3);
        btnRight4 = (ImageButton) view.findViewById(R.id.btnRight4);
        tvCount1 = (TextView) view.findViewById(R.id.tvCount1);
        tvCount2 = (TextView) view.findViewById(R.id.tvCount2);
        tvCount2Mini = (TextView) view.findViewById(R.id.tvCount2Mini);
        tvCount3 = (TextView) view.findViewById(R.id.tvCount3);
        tvCount4 = (TextView) view.findViewById(R.id.tvCount4);
    }

    /**
     * Calling this again replaces both the image and the listener; a null listener leaves the
     * button visible with no click action.
     */
    public void setRightSideBtn1(int res, OnClickListener onClickListener) {
        btnRight1.setVisibility(View.VISIBLE);
        btnRight1.setImageResource(res);
        btnRight1.setOnClickListener(onClickListener);
    }

    public void setRightSideBtn2(int res, OnClickListener onClickListener) {
        btnRight2.setVisibility(View.VISIBLE);
        btnRight2.setImageResource(res);
        btnRight2.setOnClickListener(onClickListener);
    }

    public void setRightSideBtn3(int res, OnClickListener onClickListener) {
        btnRight3.setVisibility(View.VISIBLE);
        btnRight3.setImageResource(res);
        btnRight3.setOnClickListener(onClickListener);
    }

    public void setRightSideBtn4(int res, OnClickListener onClickListener) {
        btnRight4.setVisibility(View.VISIBLE);
        btnRight4.setImageResource(res);
        btnRight4.setOnClickListener(onClickListener);
    }

    /**
     * StringUtils.isNotEmpty is false for both null and "", so setCount1(null) and setCount1("")
     * both clear and hide the label, while setCount1("3") shows "3". Any other non-empty text,
     * such as " ", is shown as given.
     */
    public void setCount1(String count) {
        if (StringUtils.isNotEmpty(count)) {
            tvCount1.setText(count);
            tvCount1.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text as well as hiding it means that if the label is later made visible
            // elsewhere, it shows empty and not an old count.
            tvCount1.setText("");
            tvCount1.setVisibility(View.GONE);
        }
    }

    public void setCount2(String count) {
        if (StringUtils.isNotEmpty(count)) {
            tvCount2.setText(count);
            tvCount2.setVisibility(View.VISIBLE);
        } else {
            tvCount2.setText("");
            tvCount2.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the smaller second label, which is set separately from tvCount2.
     */
    public void setCount2Mini(String count) {
        if (StringUtils.isNotEmpty(count)) {
            tvCount2Mini.setText(count);
            tvCount2Mini.setVisibility(View.VISIBLE);
        } else {
            tvCount2Mini.setText("");
            tvCount2Mini.setVisibility(View.GONE);
        }
    }

    public void setCount3(String count) {
        if (StringUtils.isNotEmpty(count)) {
            tvCount3.setText(count);
            tvCount3.setVisibility(View.VISIBLE);
        } else {
            tvCount3.setText("");
            tvCount3.setVisibility(View.GONE);
        }
    }

    public void setCount4(String count) {
        if (StringUtils.isNotEmpty(count)) {
            tvCount4.setText(count);
            tvCount4.setVisibility(View.VISIBLE);
        } else {
            tvCount4.setText("");
            tvCount4.setVisibility(View.GONE);
        }
    }
}
