/*
 * Feeds a pager four fixed image pages. instantiateItem inflates a page, shows the drawable at the
 * same index of PAGES, adds the page to the container and returns the root view as its key, and
 * isViewFromObject and destroyItem both depend on that key. The click listener is read at tap
 * time, so it may be set before or after pages exist.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import kr.co.talteren.android.R;
import kr.co.talteren.android.databinding.ItemTutorialBinding;

/**
 * The four tutorial pages, one image each. A tap on a page reports the page view and its index.
 */
public class TutorialAdapter extends PagerAdapter {

    /**
     * Page order and page count both come from this array, so adding a drawable here adds a page
     * with no other change.
     */
    private static final int[] PAGES = {
            R.drawable.img_tutorial_1, R.drawable.img_tutorial_2,
            R.drawable.img_tutorial_3, R.drawable.img_tutorial_4
    };

    private final Context mContext;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public TutorialAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ItemTutorialBinding binding = ItemTutorialBinding.inflate(LayoutInflater.from(mContext), container, false);
        binding.ivTutorial.setImageResource(PAGES[position]);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // The adapter adds the page to the container itself, because the pager only shows views
        // that the adapter has added.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view that instantiateItem returned, so this cast holds.
        container.removeView((View) object);
    }
}
