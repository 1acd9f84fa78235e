/*
 * Shows a popup with a swipeable banner of the boards passed in the "board_image" extra. Swiping
 * records the current board in selectedPosition, and the detail button opens
 * EventNoticeDetailActivity for that board as a notice. A checkbox writes today's date, or an
 * empty string, to the "check_day" preference. The close button, the back key and onClickBack all
 * just finish the popup.
 */
package kr.co.talteren.android.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.EventNoticeDetailActivity;
import kr.co.talteren.android.adapter.MainBoardImageAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.viewpager.AutoScrollViewPager;
import kr.co.talteren.android.components.viewpager.ParallaxPagerTransformer;
import kr.co.talteren.android.model.Board;

/**
 * 메인의 팝업 창
 */
public class DlgBoardMainActivity extends RootActivity {

    private Context context;
    private Intent intent;

    /**
     * Replaced in onCreate by the list from the intent, so this empty list only exists before that
     * point.
     */
    private ArrayList<Board> boardList = new ArrayList<>();

    /**
     * Index into boardList of the board on screen. It stays 0 until a page is selected, so the
     * detail button opens the first board if the user never swipes.
     */
    private int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_board_main);

        context = this;
        // The extra must hold an ArrayList of Board. The cast is unchecked, so a list of another
        // element type only fails later, when an element is read.
        boardList = (ArrayList<Board>) getIntent().getSerializableExtra("board_image");

        /* 다시 열지 않아 초기화 */
        CheckBox cbDoNotLook = (CheckBox) findViewById(R.id.cbDoNotLook);
        //체크박스 체크 리스너
        cbDoNotLook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 체크박스 표시 저장을 위하여
                if (isChecked) {
                    // Day precision only: two checks on the same day store the same string,
                    // whatever the hour.
                    SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMMdd");
                    Date currentTime = new Date ();
                    String mTime = formatter.format(currentTime);
                    PrefUtils.setPreference(context, "check_day", mTime);
                } else {
                    // Unchecking stores an empty string rather than removing the key.
                    PrefUtils.setPreference(context, "check_day", "");
                }
            }
        });

        /* 닫기 */
        ImageButton btnClose = (ImageButton) findViewById(R.id.ibClose);
        //닫기 버튼 리스너
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // 이미지 배너 세팅
        AutoScrollViewPager boardViewPager = (AutoScrollViewPager) findViewById(R.id.slideBannerTop);
        boardViewPager.setStopScrollWhenTouch(true);

        // 배너에 리스너 추가
        boardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The modulo maps a pager position back to a list index. For example, position 7 with
            // 3 boards gives 7 % 3 = 1, the second board. This matters whenever the pager reports
            // more pages than there are boards.
            public void onPageSelected(int position) {
                // 선택된 이미지 위치 저장
                selectedPosition = position % boardList.size();
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        // The transformer gets the id of the image view inside each page, and 0.4 as its speed.
        ParallaxPagerTransformer parallaxPageTransformer = new ParallaxPagerTransformer(R.id.ivBoardMainImage);
        parallaxPageTransformer.setSpeed(0.4f);

        // false keeps the normal drawing order of the pages.
        boardViewPager.setPageTransformer(false, parallaxPageTransformer);
        // The page listener and transformer are set before the adapter, so both are in place when
        // pages first appear.
        boardViewPager.setAdapter(new MainBoardImageAdapter(this, boardList));

        /* 상세 보기 */
        Button btnDetailView = (Button) findViewById(R.id.btnDetailView);
        //상세 보기 버튼 리스너
        btnDetailView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Reads the board recorded by onPageSelected. Its id goes to the detail screen
                // together with type "notice".
                Board board = boardList.get(selectedPosition);
                Intent intent = new Intent(context, EventNoticeDetailActivity.class);
                intent.putExtra("board_id", board.getId());
                intent.putExtra("type", "notice");
                startActivity(intent);
            }
        });

    }

    /**
     * Public with a single View parameter, the form the android:onClick layout attribute calls. It
     * does the same as the back key.
     */
    public void onClickBack(View v) {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }

}
