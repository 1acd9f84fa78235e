package kr.co.talteren.android.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the main tab fragments (feed, main, shop, profile) hosted by the navigation component.
 */
public abstract class RootFragment extends Fragment {
}
