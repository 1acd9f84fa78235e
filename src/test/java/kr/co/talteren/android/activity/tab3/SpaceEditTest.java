package kr.co.talteren.android.activity.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;

import org.junit.Test;

/** J44: publish a new space's info after decorating. */
public class SpaceEditTest extends SpaceFlowTest {

    @Test
    public void postedInfoIsReadBackWithTagsRangeAndCover() throws Exception {
        Map<String, Object> me = newMember("Publisher");
        SpaceDecoEdit2Activity deco = decorating(me);
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        Object pano = space.get("space_mainimage");
        next(deco);
        SpaceEdit2Activity edit = follow(deco, SpaceEdit2Activity.class);
        ((EditText) edit.findViewById(R.id.etSpaceName)).setText("Sea room");
        edit.findViewById(R.id.ivDelete).performClick();
        ((EditText) edit.findViewById(R.id.etSpaceDesc)).setText("Evening view #sea #sunset");
        edit.findViewById(R.id.tvOpenRange).performClick();
        dialog().findViewById(R.id.layoutOpenRangeF).performClick();
        edit.findViewById(R.id.ivCoverImage).performClick();
        kr.co.talteren.android.activity.tab1.SelectCoverImageActivity cover = follow(edit, kr.co.talteren.android.activity.tab1.SelectCoverImageActivity.class);
        cover.findViewById(R.id.btnAdd).performClick();
        assertEquals(cover.getString(R.string.plz_try_again), toast());
        edit.findViewById(R.id.rbLocationOn).performClick();
        edit.findViewById(R.id.tvAddress).performClick();
        LocationSearchActivity search = follow(edit, LocationSearchActivity.class);
        search.findViewById(R.id.ivSearchLocationSearch).performClick();
        assertEquals(search.getString(R.string.label_hint_search2), toast());
        ((EditText) search.findViewById(R.id.etKeywordLocationSearch)).setText("bean brothers");
        search.findViewById(R.id.ivSearchLocationSearch).performClick();
        row(search.findViewById(R.id.recyclerView), 0).performClick();
        answer(edit, search);
        waitFor("the cover loaded", () -> ((android.widget.ImageView) edit.findViewById(R.id.ivCoverImage)).getDrawable() != null);
        edit.findViewById(R.id.btnSpacePost).performClick();
        popupOk();
        waitFor("the space posted", edit::isFinishing);
        assertEquals(edit.getString(R.string.message_space_post_complete), toast());
        assertEquals(edit.getString(R.string.no_space_name), space.get("space_name"));
        assertEquals("Evening view #sea #sunset", space.get("space_desc"));
        assertEquals("#sea #sunset", space.get("space_hashtag"));
        assertEquals("F", space.get("open_range"));
        assertEquals("N", space.get("link_allow_yn"));
        assertEquals("N", space.get("temp_yn"));
        assertEquals("Myeongdong-ro 2, Jung-gu, Seoul", space.get("address"));
        assertEquals(37.5695, Double.parseDouble(String.valueOf(space.get("lat"))), 1e-9);
        assertNotEquals(pano, space.get("space_mainimage"));
        assertTrue(String.valueOf(space.get("space_thum")).contains("/files/"));
    }

    @Test
    public void aPlaceTappedOnTheMapBecomesTheSpacesLocation() throws Exception {
        SpaceDecoEdit2Activity deco = decorating(newMember("Map Tapper"));
        next(deco);
        SpaceEdit2Activity edit = follow(deco, SpaceEdit2Activity.class);
        edit.findViewById(R.id.rbLocationOn).performClick();
        edit.findViewById(R.id.tvAddress).performClick();
        LocationSearchActivity search = follow(edit, LocationSearchActivity.class);
        search.findViewById(R.id.tvSelectFromMap).performClick();
        LocationFromMapActivity map = follow(search, LocationFromMapActivity.class);
        advance(6000); // the screen waits up to 5 s for a location fix
        // a tap in the middle of the map, which opens on City Hall
        View mv = ((ViewGroup) map.findViewById(R.id.layoutMapView)).getChildAt(0);
        mv.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 500, 0));
        waitFor("the address", () -> "Taepyeongno-ro 1, Jung-gu, Seoul".equals(((TextView) map.findViewById(R.id.tvAddress)).getText().toString()));
        map.findViewById(R.id.btnOk).performClick();
        answer(search, map);
        answer(edit, search);
        assertEquals(edit.getString(R.string.label_locaton_start) + "Taepyeongno-ro 1, Jung-gu, Seoul", ((TextView) edit.findViewById(R.id.tvAddress)).getText().toString());
    }
}
