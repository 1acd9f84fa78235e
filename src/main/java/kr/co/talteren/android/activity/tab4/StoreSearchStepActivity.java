/*
 * Collects a search keyword in the title bar's search field and passes it to StoreSearchActivity.
 * onCreate seeds searchKeyword from the launching intent, and a text watcher then keeps it equal
 * to the trimmed field text. The keyboard search action and the search icon both call
 * actionSearch. That method shows a hint toast when the keyword is empty, and otherwise starts the
 * result screen with the keyword as an extra. This screen does not finish itself after launching
 * the results.
 */
package kr.co.talteren.android.activity.tab4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityStoreSearchStepBinding;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

public class StoreSearchStepActivity extends RootActivity {

    private Context mContext;
    private ActivityStoreSearchStepBinding binding;

    /**
     * Starts as the "searchKeyword" intent extra, which is null if absent, and is overwritten on
     * every edit. This code never writes the extra into the field, so it is only used if the user
     * searches without typing.
     */
    private String searchKeyword;

    private EditText etKeyword;
    private ImageView ivSearch, ivDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityStoreSearchStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        searchKeyword = getIntent().getStringExtra("searchKeyword");

        binding.myTopTitle.setSearchMode(getString(R.string.label_hint_search_spot));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These three views are looked up by id inside myTopTitle rather than through the
        // activity's own binding.
        ivSearch = binding.myTopTitle.findViewById(R.id.ivSearchTopTitle);
        etKeyword = binding.myTopTitle.findViewById(R.id.etKeywordTopTitle);
        ivDelete = binding.myTopTitle.findViewById(R.id.ivDeleteTopTitle);

        // 바로 editText 수정가능하도록
        Utils.showKeyboard(mContext, etKeyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed copy drives the search, while the untrimmed length drives the clear
                // icon. Typing two spaces shows the icon, but searchKeyword becomes "" and
                // actionSearch rejects it.
                searchKeyword = s.toString().trim();
                if (s.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space reserved, so the
                    // surrounding layout does not shift as text appears and disappears.
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                    // Returning true consumes the search action; any other action returns false
                    // and is left to the default editor handling.
                    return true;
                }
                return false;
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which resets searchKeyword to "" and
                // hides this icon again.
                etKeyword.setText(null);
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSearch();
            }
        });
    }

    private void actionSearch() {
        // StringUtils.isEmpty is true both for null (no extra and no typing) and for "". Only a
        // non-empty keyword hides the keyboard and opens StoreSearchActivity.
        if (StringUtils.isEmpty(searchKeyword)) {
            ToastUtil.show(mContext, getString(R.string.label_hint_search2));
        } else {
            Utils.hideKeyboard(StoreSearchStepActivity.this);
            Intent intent = new Intent(mContext, StoreSearchActivity.class);
            intent.putExtra("searchKeyword", searchKeyword);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
