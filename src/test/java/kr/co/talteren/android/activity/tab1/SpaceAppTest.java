package kr.co.talteren.android.activity.tab1;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import kr.co.talteren.android.AppTest;
import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.databinding.FragmentFeedBinding;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the space tests: a MainActivity opened on a tab, cards of lists, spaces of one's own. */
public abstract class SpaceAppTest extends AppTest {


    /** MainActivity as Intro starts it (extra tabIdx), logged in as member unless null. */
    protected static MainActivity main(Map<String, Object> member, int tabIdx) {
        if (member != null) loggedInAs(member);
        return mainActivity(tabIdx);
    }

    protected MainActivity main;

    /** START, the member's login (or a guest), then the feed tab button; the feed once loaded. */
    protected FragmentFeedBinding feedTab(Map<String, Object> member) {
        main = main(member, 2);
        main.findViewById(R.id.navigation_tab1).performClick();
        advance(0);
        FragmentFeedBinding b = FragmentFeedBinding.bind(tab(main).requireView());
        waitFor("the feed", () -> count(b.viewPager2) > 0);
        return b;
    }

    /** A view of the dialog shown last (a bottom sheet or a popup). */
    protected static View sheet(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps a button of the popup shown last. */
    protected static void popup(int button) {
        sheet(button).performClick();
        advance(0);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The view of list item pos (a ViewPager2 pages to it first), laid out; a list the test cannot lay out
     * (nested in a wrap_content parent) gets a holder its adapter binds, its buttons wired as in the list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View item(View list, int pos) {
        RecyclerView rv;
        if (list instanceof ViewPager2) {
            ((ViewPager2) list).setCurrentItem(pos, false);
            rv = (RecyclerView) ((ViewPager2) list).getChildAt(0);
        } else {
            rv = (RecyclerView) list;
            rv.scrollToPosition(pos);
        }
        for (int i = 0; i < 50 && (i == 0 || rv.findViewHolderForAdapterPosition(pos) == null); i++) {
            advance(10);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        if (rv.findViewHolderForAdapterPosition(pos) != null) return rv.findViewHolderForAdapterPosition(pos).itemView;
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    protected static int count(View list) {
        RecyclerView.Adapter<?> a = list instanceof ViewPager2 ? ((ViewPager2) list).getAdapter() : ((RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A published space of member m, open to range ("A" all, "F" friends, "N" only the owner), newer than every other space. */
    protected static Map<String, Object> space(Map<String, Object> m, String name, String desc, String range) {
        Map<String, Object> s = new java.util.LinkedHashMap<>(server.db.get("space", 1));
        s.remove("id");
        String last = server.db.t("space").stream().map(x -> String.valueOf(x.get("created"))).max(String::compareTo).get();
        s.putAll(Map.of("member_id", m.get("id"), "space_name", name, "space_desc", desc, "open_range", range, "top_fix_yn", "N", "read_count", "0",
                "space_uuid", java.util.UUID.randomUUID().toString(), "created", LocalDateTime.parse(last, TIME).plusMinutes(1).format(TIME)));
        return server.db.insert("space", s);
    }
}
