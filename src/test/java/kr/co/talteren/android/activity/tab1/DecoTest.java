package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.deco.AddTtsActivity;
import kr.co.talteren.android.activity.tab3.SpaceFlowTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J43: decorating a new space; each picker opens as the deco page's bridge call opens it. */
public class DecoTest extends SpaceFlowTest {

    /** What the deco page does when the user picks a tool: calls the app's "spaceHandler" bridge. */
    private static void bridge(SpaceDecoEdit2Activity deco, String call) throws Exception {
        Object handler = shadowOf((WebView) deco.findViewById(R.id.webView)).getJavascriptInterface("spaceHandler");
        Method m = handler.getClass().getMethod(call);
        m.setAccessible(true);
        m.invoke(handler);
        advance(0);
    }

    private static <T extends Activity> T openedForResult(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void ttsAndMusicAreSavedOnTheServerAndLinksNeedAScheme() throws Exception {
        Map<String, Object> me = newMember("Decorator");
        SpaceDecoEdit2Activity deco = decorating(me);
        WebView page = deco.findViewById(R.id.webView);
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        assertEquals(server.url() + "/space/deco/" + space.get("id"), shadowOf(page).getLastLoadedUrl());

        bridge(deco, "clickTts");
        AddTtsActivity tts = openedForResult(deco, AddTtsActivity.class);
        tts.findViewById(R.id.btnTtsPreview).performClick();
        assertEquals(tts.getString(R.string.hint_input_contents), toast());
        ((EditText) tts.findViewById(R.id.etDesc)).setText("  Welcome to my room  ");
        tts.findViewById(R.id.btnAddTts).performClick();
        waitFor("the TTS saved", tts::isFinishing);
        Map<String, Object> saved = server.db.first("space_tts", "space_id", space.get("id"));
        assertEquals("Welcome to my room", saved.get("desc"));
        answer(deco, tts);
        assertEquals("javascript:addTtsUrl(\"" + saved.get("id") + "\")", shadowOf(page).getLastEvaluatedJavascript());

        for (Map<String, Object> m : server.db.t("music")) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(server.url() + m.get("musicUrl")),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(151000, 0));
        }
        row(deco.findViewById(R.id.rvPlus), 2).performClick();
        SelectBgmActivity bgm = openedForResult(deco, SelectBgmActivity.class);
        row(bgm.findViewById(R.id.recyclerViewTab1), 0).performClick();
        next(bgm);
        answer(deco, bgm);
        waitFor("the music set", () -> !String.valueOf(space.get("bgm_idx")).isEmpty());
        Map<String, Object> music = server.db.get("music", space.get("bgm_idx"));
        assertEquals(server.url() + music.get("musicUrl"), space.get("bgm_url"));
        String playing = music.get("musicTitle") + " - " + music.get("musician");
        waitFor("the music bar", () -> playing.equals(((android.widget.TextView) deco.findViewById(R.id.tvAlbumName)).getText().toString()));

        bridge(deco, "clickLink");
        ((EditText) dialog().findViewById(R.id.etInputLinkName)).setText("Shop");
        dialog().findViewById(R.id.btnAdd).performClick();
        assertEquals(deco.getString(R.string.label_input_link), toast());
        ((EditText) dialog().findViewById(R.id.etInputLinkUrl)).setText("example.com");
        dialog().findViewById(R.id.btnAdd).performClick();
        assertEquals(deco.getString(R.string.error_valid_url), toast());
        ((EditText) dialog().findViewById(R.id.etInputLinkUrl)).setText("https://example.com/shop");
        dialog().findViewById(R.id.btnAdd).performClick();
        assertEquals("javascript:addLinkUrl(\"Shop\", " + org.json.JSONObject.quote("https://example.com/shop") + ")", shadowOf(page).getLastEvaluatedJavascript());
    }
}
