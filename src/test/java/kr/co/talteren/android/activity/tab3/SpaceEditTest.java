/*
 * Tests the info screen that follows decorating a new space: what the member enters there is
 * posted to the stub server and read back from the stored space row. Each test starts with
 * decorating(), which makes a space from a finished stitch job and lands on the decorating screen,
 * and next() moves on to SpaceEdit2Activity. Screens opened for a result are reached with
 * follow(), driven, and their result is handed back with answer(), innermost screen first. The
 * Config installs the MediaProjection shadows and RoundCamera.Image, so the cover capture in the
 * third test mirrors a one-colour white frame that has to turn up in the stored main image and
 * thumbnail.
 */
package kr.co.talteren.android.activity.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.util.Map;

import javax.imageio.ImageIO;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SelectCoverImageActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.service.ScreenCaptureService2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Publish a new space's info after decorating. */
@Config(shadows = {ScreenCapture.Manager.class, ScreenCapture.Projection.class, RoundCamera.Image.class})
public class SpaceEditTest extends SpaceFlowTest {

    @Test
    public void postedInfoIsReadBackWithTagsRangeAndCover() throws Exception {
        Map<String, Object> me = newMember("Publisher");
        SpaceDecoEdit2Activity deco = decorating(me);
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        // The main image before posting is kept, so the test can later check that the posted cover
        // replaced it.
        Object pano = space.get("space_mainimage");
        next(deco);
        SpaceEdit2Activity edit = follow(deco, SpaceEdit2Activity.class);
        ((EditText) edit.findViewById(R.id.etSpaceName)).setText("Sea room");
        // Delete clears the typed name. The post then falls back to the no_space_name string, as
        // the assert further down expects.
        edit.findViewById(R.id.ivDelete).performClick();
        ((EditText) edit.findViewById(R.id.etSpaceDesc)).setText("Evening view #sea #sunset");
        edit.findViewById(R.id.tvOpenRange).performClick();
        // The F row of the open-range dialog gives the open_range value "F" checked below.
        dialog().findViewById(R.id.layoutOpenRangeF).performClick();
        edit.findViewById(R.id.ivCoverImage).performClick();
        SelectCoverImageActivity cover = follow(edit, SelectCoverImageActivity.class);
        // The page has not been reported finished here, as it is in the capture test, so Add only
        // shows the try-again toast. The cover screen is then left open and never answered.
        cover.findViewById(R.id.btnAdd).performClick();
        assertEquals(cover.getString(R.string.plz_try_again), toast());
        edit.findViewById(R.id.rbLocationOn).performClick();
        edit.findViewById(R.id.tvAddress).performClick();
        LocationSearchActivity search = follow(edit, LocationSearchActivity.class);
        // Searching with an empty keyword only toasts the search hint.
        search.findViewById(R.id.ivSearchLocationSearch).performClick();
        assertEquals(search.getString(R.string.label_hint_search2), toast());
        ((EditText) search.findViewById(R.id.etKeywordLocationSearch)).setText("bean brothers");
        search.findViewById(R.id.ivSearchLocationSearch).performClick();
        // The first hit for the keyword is the place whose address and latitude are asserted after
        // posting.
        row(search.findViewById(R.id.recyclerView), 0).performClick();
        answer(edit, search);
        // The post waits until the cover image is showing on the info screen.
        waitFor("the cover loaded", () -> ((android.widget.ImageView) edit.findViewById(R.id.ivCoverImage)).getDrawable() != null);
        edit.findViewById(R.id.btnSpacePost).performClick();
        popupOk();
        waitFor("the space posted", edit::isFinishing);
        assertEquals(edit.getString(R.string.message_space_post_complete), toast());
        assertEquals(edit.getString(R.string.no_space_name), space.get("space_name"));
        assertEquals("Evening view #sea #sunset", space.get("space_desc"));
        // Only the # words of the description are stored as hashtags: "Evening view #sea #sunset"
        // gives "#sea #sunset".
        assertEquals("#sea #sunset", space.get("space_hashtag"));
        assertEquals("F", space.get("open_range"));
        assertEquals("N", space.get("link_allow_yn"));
        // A posted space is no longer a draft: draft() in SpaceFlowTest makes drafts with temp_yn
        // "U", and posting leaves "N".
        assertEquals("N", space.get("temp_yn"));
        assertEquals("Myeongdong-ro 2, Jung-gu, Seoul", space.get("address"));
        // The latitude is parsed from its string form and compared with a 1e-9 tolerance, so the
        // check holds whether the row keeps a number or text.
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
        // Six seconds clears that five-second wait with one second to spare.
        advance(6000); // the screen waits up to 5 s for a location fix
        // a tap in the middle of the map, which opens on City Hall
        View mv = ((ViewGroup) map.findViewById(R.id.layoutMapView)).getChildAt(0);
        // The map view gets a 1000 by 1000 box, so (500, 500) below is its centre.
        mv.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap.
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 500, 0));
        waitFor("the address", () -> "Taepyeongno-ro 1, Jung-gu, Seoul".equals(((TextView) map.findViewById(R.id.tvAddress)).getText().toString()));
        map.findViewById(R.id.btnOk).performClick();
        // Results go back innermost first: map to search, then search to the info screen.
        answer(search, map);
        answer(edit, search);
        // The info screen shows the chosen address after the label_locaton_start prefix.
        assertEquals(edit.getString(R.string.label_locaton_start) + "Taepyeongno-ro 1, Jung-gu, Seoul", ((TextView) edit.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void aCaptureOfTheSpacePageIsTheStoredCover() throws Exception {
        Map<String, Object> me = newMember("Cover Taker");
        SpaceDecoEdit2Activity deco = decorating(me);
        next(deco);
        SpaceEdit2Activity edit = follow(deco, SpaceEdit2Activity.class);
        waitFor("the cover loaded", () -> ((android.widget.ImageView) edit.findViewById(R.id.ivCoverImage)).getDrawable() != null);
        edit.findViewById(R.id.ivCoverImage).performClick();
        SelectCoverImageActivity cover = follow(edit, SelectCoverImageActivity.class);
        advance(500); // the page is asked for half a second after the screen opens
        WebView web = cover.findViewById(R.id.webView);
        // The shadow WebView records the last URL but runs no page, so the test reports the
        // finished load itself. Add then goes on to ask for screen-capture consent.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        cover.findViewById(R.id.btnAdd).performClick();
        // the system's consent screen, allowed
        shadowOf(cover).receiveResult(shadowOf(cover).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The allowed consent makes the cover screen start ScreenCaptureService2. Robolectric only
        // records that start, so the service is built and started by hand on the next line.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenCaptureService2.class.getName(), started.getComponent().getClassName());
        // The service's projection comes from ScreenCapture.Manager, whose createVirtualDisplay
        // posts a single frame filled with SCREEN bytes.
        ScreenCaptureService2 service = Robolectric.buildService(ScreenCaptureService2.class, started).create().startCommand(0, 1).get();
        waitFor("the capture", cover::isFinishing);
        // Once the capture is done, the cover screen finishes and the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        answer(edit, cover);
        edit.findViewById(R.id.btnSpacePost).performClick();
        popupOk();
        waitFor("the space posted", edit::isFinishing);
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        BufferedImage main = stored(space.get("space_mainimage")), thum = stored(space.get("space_thum"));
        // Both sizes are checked in a single string, so a failure shows all four numbers together.
        assertEquals("1080x1920 240x360", main.getWidth() + "x" + main.getHeight() + " " + thum.getWidth() + "x" + thum.getHeight());
        // getRGB returns ARGB, so the alpha byte is masked off before the centre pixel (540, 960)
        // is compared with white.
        assertEquals(0xFFFFFF, main.getRGB(540, 960) & 0xFFFFFF); // the screen's white
        assertEquals(0xFFFFFF, thum.getRGB(120, 180) & 0xFFFFFF);
    }

    private static BufferedImage stored(Object url) throws Exception {
        // The stored image is downloaded over HTTP with OkHttp and decoded with ImageIO. The
        // try-with-resources block closes the response after reading.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(String.valueOf(url)).build()).execute()) {
            return ImageIO.read(r.body().byteStream());
        }
    }
}
