/*
 * Opens a space from the newest feed card and checks SpaceViewActivity. Its WebView must load the
 * space's page with a uuid, the read count must rise, and the space's background music must show
 * its track name. The page's script calls on the spaceHandler bridge must open a video dialog, a
 * show album and spoken text. A guest who taps like is sent to login instead. open reaches the
 * screen, page calls the JavaScript interface by reflection, and row inserts a table row from
 * alternating keys and values.
 */
package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.databinding.FragmentFeedBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A space opened from its feed card: the 360 page, its contents through the page's bridge, its music. */
public class SpaceViewTest extends SpaceAppTest {

    /** START (logged in or guest), the feed tab, then a tap on the newest card. */
    private SpaceViewActivity open(Map<String, Object> member) {
        // feedTab sets main, the activity that follow starts from.
        FragmentFeedBinding b = feedTab(member);
        item(b.viewPager2, 0).performClick();
        SpaceViewActivity v = follow(main, SpaceViewActivity.class);
        // A non-null last loaded URL marks the point where the page has been loaded.
        waitFor("the space", () -> shadowOf((WebView) v.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return v;
    }

    /** What the page's script calls on window.spaceHandler. */
    private static void page(SpaceViewActivity v, String method, String... args) throws Exception {
        Object bridge = shadowOf((WebView) v.findViewById(R.id.webView)).getJavascriptInterface("spaceHandler");
        // Every bridge method is looked up with only String parameters, one per argument.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        // setAccessible lets invoke reach the method even if the bridge class is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        advance(0);
    }

    private static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // kv alternates key and value; an odd length throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return server.db.insert(table, m);
    }

    @Test
    public void spaceShowsItsPageContentsAndMusic() throws Exception {
        Map<String, Object> owner = newMember("Curator"), me = newMember("Visitor");
        Map<String, Object> s = space(owner, "Gallery room", "", "A");
        // A bgm_idx of "1" pairs with the media registered below at /media/music/1.mp3, a track
        // 151000 ms long.
        s.put("bgm_idx", "1");
        Object sid = s.get("id");
        Map<String, Object> video = row("space_video", "space_id", sid, "member_id", owner.get("id"), "youtube_video_url", "https://www.youtube.com/watch?v=Ab12Cd34Ef5", "youtube_thum_url", "/img/space/yt.png");
        Map<String, Object> show = row("space_show", "space_id", sid, "member_id", owner.get("id"), "title", "Opening night", "desc", "", "link_url", "", "images", List.of(server.url() + "/img/space/a.png"));
        Map<String, Object> tts = row("space_tts", "space_id", sid, "member_id", owner.get("id"), "desc", "Welcome to the gallery", "script_disp_yn", "Y");

        // the music service's track, as the device's player would find it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/music/1.mp3"), new ShadowMediaPlayer.MediaInfo(151_000, 0));
        SpaceViewActivity v = open(me);
        String url = shadowOf((WebView) v.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/space/view/" + sid + "?uuid="));
        assertTrue(texts(v).contains("Gallery room"));
        // read_count on the returned row goes from "0" to "1" after a single open.
        assertEquals("1", s.get("read_count"));

        waitFor("the music", () -> "Morning Coffee - Lena Park".equals(((TextView) v.findViewById(R.id.tvAlbumName)).getText().toString()));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutMusicInfo).getVisibility());
        v.findViewById(R.id.layoutMusicInfo).performClick();
        // After the tap on the music info, the track name is expected not to be selected.
        assertFalse(v.findViewById(R.id.tvAlbumName).isSelected());

        // Before each bridge call, the scheduler clock moves 1.5 s and the wall clock 1.1 s; the
        // same pair comes before each of the next two calls.
        advance(1500);
        Thread.sleep(1100);
        // viewVideo gets the video row's id as a string; the dialog's full-screen button then
        // opens FullScreenYoutubeViewActivity with the stored URL.
        page(v, "viewVideo", String.valueOf(video.get("id")));
        ShadowDialog.getLatestDialog().findViewById(R.id.ivFullScreen).performClick();
        assertEquals("https://www.youtube.com/watch?v=Ab12Cd34Ef5", follow(v, FullScreenYoutubeViewActivity.class).getIntent().getStringExtra("youtube_video_url"));

        advance(1500);
        Thread.sleep(1100);
        page(v, "viewShow", String.valueOf(show.get("id")));
        waitFor("the album", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null);
        assertEquals("Opening night", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());

        advance(1500);
        Thread.sleep(1100);
        // Korean is made available before the engine starts; then onInit with SUCCESS, sent below,
        // leads to the tts row's desc being spoken.
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.KOREA);
        page(v, "viewTts", String.valueOf(tts.get("id")));
        waitFor("the speech engine", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // the engine is bound: it answers the app's OnInitListener
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor("the speech", () -> "Welcome to the gallery".equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
    }

    @Test
    public void guestIsSentToLogin() {
        space(newMember("Host"), "Open room", "", "A");
        // open(null) skips login, so the like tap sends the guest to LoginActivity with tabIdx 1.
        SpaceViewActivity v = open(null);
        v.findViewById(R.id.ivLike).performClick();
        assertEquals(1, follow(v, LoginActivity.class).getIntent().getIntExtra("tabIdx", 0));
    }
}
