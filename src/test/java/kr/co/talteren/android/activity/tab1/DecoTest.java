/*
 * Drives each tool of the space decorating page and checks what reaches the page and the server.
 * bridge calls a named method on the object registered with the WebView as "spaceHandler", the way
 * the page's script would. openedForResult takes the next activity started for a result, checks
 * its class and builds it from that intent. After a picker finishes, answer hands its result back,
 * and js reads the last script the decorating activity evaluated in the WebView. Each step is
 * checked both against that script, such as addTtsUrl or addShowUrl with its arguments, and
 * against the rows saved in the server's tables.
 */
package kr.co.talteren.android.activity.tab1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.deco.AddTtsActivity;
import kr.co.talteren.android.activity.tab1.deco.PhotoAlbumActivity;
import kr.co.talteren.android.activity.tab1.deco.PhotoAlbumEditActivity;
import kr.co.talteren.android.activity.tab1.deco.SelectEmbedActivity;
import kr.co.talteren.android.activity.tab1.deco.SpaceConnectActivity;
import kr.co.talteren.android.activity.tab1.deco.SpaceConnectPreviewActivity;
import kr.co.talteren.android.activity.tab1.deco.SpaceConnectSelectUserActivity;
import kr.co.talteren.android.activity.tab3.SelectStickerActivity;
import kr.co.talteren.android.activity.tab3.SpaceFlowTest;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;

import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Decorating a new space; each picker opens as the deco page's bridge call opens it. */
public class DecoTest extends SpaceFlowTest {

    /** What the deco page does when the user picks a tool: calls the app's "spaceHandler" bridge. */
    private static void bridge(SpaceDecoEdit2Activity deco, String call) throws Exception {
        // The shadow hands back whatever object the activity registered under that name with
        // addJavascriptInterface.
        Object handler = shadowOf((WebView) deco.findViewById(R.id.webView)).getJavascriptInterface("spaceHandler");
        // getMethod finds only public methods, and every bridge call used here takes no arguments.
        Method m = handler.getClass().getMethod(call);
        // setAccessible lets the call go through even when the handler's class itself is not
        // public, where a plain invoke would throw IllegalAccessException.
        m.setAccessible(true);
        m.invoke(handler);
        advance(0);
    }

    private static <T extends Activity> T openedForResult(Activity from, Class<T> type) {
        // Each call takes the oldest recorded start-for-result off the shadow's queue, so
        // consecutive calls return the pickers in the order they were opened.
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        // The activity is built from the very intent that was sent, so its extras arrive as the
        // real launch would deliver them.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void ttsAndMusicAreSavedOnTheServerAndLinksNeedAScheme() throws Exception {
        Map<String, Object> me = newMember("Decorator");
        SpaceDecoEdit2Activity deco = decorating(me);
        WebView page = deco.findViewById(R.id.webView);
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        // The page loaded for decorating is the server's deco URL followed by the new space's id.
        assertEquals(server.url() + "/space/deco/" + space.get("id"), shadowOf(page).getLastLoadedUrl());

        bridge(deco, "clickTts");
        AddTtsActivity tts = openedForResult(deco, AddTtsActivity.class);
        // Previewing with no text entered is refused with the input hint.
        tts.findViewById(R.id.btnTtsPreview).performClick();
        assertEquals(tts.getString(R.string.hint_input_contents), toast());
        ((EditText) tts.findViewById(R.id.etDesc)).setText("  Welcome to my room  ");
        tts.findViewById(R.id.btnAddTts).performClick();
        waitFor("the TTS saved", tts::isFinishing);
        Map<String, Object> saved = server.db.first("space_tts", "space_id", space.get("id"));
        // The padded input is saved trimmed.
        assertEquals("Welcome to my room", saved.get("desc"));
        answer(deco, tts);
        // The page receives only the id of the saved TTS row, in double quotes.
        assertEquals("javascript:addTtsUrl(\"" + saved.get("id") + "\")", shadowOf(page).getLastEvaluatedJavascript());

        // ShadowMediaPlayer needs media info for every URL it is asked to prepare; each music
        // track is registered with a duration of 151000 ms and no preparation delay.
        for (Map<String, Object> m : server.db.t("music")) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(server.url() + m.get("musicUrl")),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(151000, 0));
        }
        // The third entry of the plus menu opens the background music picker.
        row(deco.findViewById(R.id.rvPlus), 2).performClick();
        SelectBgmActivity bgm = openedForResult(deco, SelectBgmActivity.class);
        row(bgm.findViewById(R.id.recyclerViewTab1), 0).performClick();
        next(bgm);
        answer(deco, bgm);
        waitFor("the music set", () -> !String.valueOf(space.get("bgm_idx")).isEmpty());
        Map<String, Object> music = server.db.get("music", space.get("bgm_idx"));
        // The space stores the full URL, made of the server base followed by the track's relative
        // musicUrl.
        assertEquals(server.url() + music.get("musicUrl"), space.get("bgm_url"));
        String playing = music.get("musicTitle") + " - " + music.get("musician");
        // The music bar shows "title - musician", for example a track titled A by musician B reads
        // "A - B".
        waitFor("the music bar", () -> playing.equals(((TextView) deco.findViewById(R.id.tvAlbumName)).getText().toString()));

        // The link dialog checks its inputs in order: a name with no URL gives label_input_link,
        // and a URL without a scheme gives error_valid_url.
        bridge(deco, "clickLink");
        ((EditText) dialog().findViewById(R.id.etInputLinkName)).setText("Shop");
        dialog().findViewById(R.id.btnAdd).performClick();
        assertEquals(deco.getString(R.string.label_input_link), toast());
        ((EditText) dialog().findViewById(R.id.etInputLinkUrl)).setText("example.com");
        dialog().findViewById(R.id.btnAdd).performClick();
        assertEquals(deco.getString(R.string.error_valid_url), toast());
        ((EditText) dialog().findViewById(R.id.etInputLinkUrl)).setText("https://example.com/shop");
        dialog().findViewById(R.id.btnAdd).performClick();
        // Only a URL with a scheme is accepted; the name goes in double quotes and the URL is
        // JSON-quoted.
        assertEquals("javascript:addLinkUrl(\"Shop\", " + JSONObject.quote("https://example.com/shop") + ")", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** The gallery the activity opened for one photo: the photo at index picked and handed back. */
    private static void pick(Activity from, int index) {
        CustomGalleryActivity gallery = openedForResult(from, CustomGalleryActivity.class);
        // permission() runs once the gallery is up, before a photo is chosen.
        permission();
        row(gallery.findViewById(R.id.recyclerViewGallery), index).performClick();
        gallery.findViewById(R.id.tvSelectComplete).performClick();
        answer(from, gallery);
    }

    /** A finger's tap on the view: unlike performClick, a disabled view ignores it. */
    private static void tap(View v) {
        // The down and the up events share one start time, and the up comes 50 ms later, which
        // makes a short tap.
        long t = SystemClock.uptimeMillis();
        // Going through dispatchTouchEvent means the view's own enabled state and touch handling
        // decide the outcome.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        advance(0);
    }

    private static String js(SpaceDecoEdit2Activity deco) {
        return shadowOf((WebView) deco.findViewById(R.id.webView)).getLastEvaluatedJavascript();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the filter screen shows its photos by file URI, which only native graphics decode
    public void aPictureIsUploadedAndAShowOfTwoPhotosIsSaved() throws Exception {
        galleryReady();
        // Two gallery photos are set up, one landscape at 40x30 and one portrait at 30x40.
        photo(40, 30, 0x336699);
        photo(30, 40, 0x996633);
        Map<String, Object> me = newMember("Shower");
        SpaceDecoEdit2Activity deco = decorating(me);
        // The activity's space_id extra keys every row this test reads back.
        String spaceId = deco.getIntent().getStringExtra("space_id");

        bridge(deco, "clickPicture");
        pick(deco, 0);
        editor(deco);
        // Both the upload row and the script are waited for because the upload finishes
        // asynchronously and the script is evaluated after it.
        waitFor("the picture uploaded", () -> server.db.first("space_picture", "space_id", spaceId) != null && js(deco).startsWith("javascript:addPictureUrl"));
        assertEquals("javascript:addPictureUrl(" + JSONObject.quote((String) server.db.first("space_picture", "space_id", spaceId).get("picture_url")) + ")", js(deco));

        // the text tool: a transparent image through the editor's text design, uploaded the same way
        bridge(deco, "clickText");
        // The text tool has no gallery step; it goes straight to the editor.
        editor(deco);
        waitFor("the text uploaded", () -> js(deco).startsWith("javascript:addTextUrl"));
        // The text image is the newest picture row of this space, after the earlier photo.
        List<Map<String, Object>> pictures = server.db.where("space_picture", "space_id", spaceId);
        assertEquals("javascript:addTextUrl(" + JSONObject.quote((String) pictures.get(pictures.size() - 1).get("picture_url")) + ")", js(deco));

        bridge(deco, "clickShow");
        PhotoAlbumActivity album = openedForResult(deco, PhotoAlbumActivity.class);
        // Filling the main slot makes the second slot appear, and filling the second one makes the
        // third appear.
        album.findViewById(R.id.ivPhoto0).performClick();
        pick(album, 0);
        waitFor("the main photo", () -> album.findViewById(R.id.layoutPhoto1).getVisibility() == View.VISIBLE);
        album.findViewById(R.id.ivPhoto1).performClick();
        pick(album, 1);
        waitFor("the second photo", () -> album.findViewById(R.id.layoutPhoto2).getVisibility() == View.VISIBLE);
        // the filter screen sends the second photo to the editor, whose output replaces it in the show
        album.findViewById(R.id.ivFilter).performClick();
        PhotoAlbumEditActivity filter = openedForResult(album, PhotoAlbumEditActivity.class);
        // The second photo is selected on the filter screen, and btnEdit sends it to the photo
        // editor.
        filter.findViewById(R.id.layoutPhoto1).performClick();
        filter.findViewById(R.id.btnEdit).performClick();
        // A new 50x50 file stands for the editor's output; its size is later compared with what
        // the server stored.
        File edited = photo(50, 50, 0xcc3366);
        // The editor's result is delivered straight to the filter screen as RESULT_OK with the
        // file's URI under RESULT_URI.
        shadowOf(filter).receiveResult(openedForResult(filter, PhotoEditorActivity.class).getIntent(), Activity.RESULT_OK,
                new Intent().putExtra(EditorSDKResult.RESULT_URI, Uri.fromFile(edited)));
        next(filter);
        answer(album, filter);
        ((EditText) album.findViewById(R.id.etTitle)).setText(" Winter trip ");
        // With only the title filled in, the add button stays hidden.
        assertEquals(View.GONE, album.findViewById(R.id.btnAdd).getVisibility());
        ((EditText) album.findViewById(R.id.etDesc)).setText("Two days by the sea");
        ((EditText) album.findViewById(R.id.etLinkUrl)).setText("https://example.com/trip");
        album.findViewById(R.id.btnAdd).performClick();
        waitFor("the show saved", album::isFinishing);
        Map<String, Object> show = server.db.first("space_show", "space_id", spaceId);
        // The title is saved trimmed, and the show keeps exactly the two photos.
        assertEquals(List.of("Winter trip", "Two days by the sea", "https://example.com/trip", 2),
                List.of(show.get("title"), show.get("desc"), show.get("link_url"), ((List<?>) show.get("images")).size()));
        // The server's second image has the edited file's byte length, which shows that the
        // editor's output replaced the original second photo.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(String.valueOf(((List<?>) show.get("images")).get(1))).build()).execute()) {
            assertEquals(edited.length(), r.body().bytes().length);
        }
        answer(deco, album);
        // The page is handed the saved show's id.
        assertEquals("javascript:addShowUrl(\"" + show.get("id") + "\")", js(deco));
    }

    @Test
    public void videoStickerAndEmbedPickersHandTheirChoiceToThePage() throws Exception {
        galleryReady();
        photo(20, 20, 0x669933);
        SpaceDecoEdit2Activity deco = decorating(newMember("Sticker Fan"));

        bridge(deco, "clickVideo");
        SelectYoutubeActivity video = openedForResult(deco, SelectYoutubeActivity.class);
        // Searching with an empty keyword is refused with the search hint.
        video.findViewById(R.id.ivSearchYoutubeSearch).performClick();
        assertEquals(video.getString(R.string.hint_search_youtube), toast());
        ((EditText) video.findViewById(R.id.etKeywordYoutubeSearch)).setText("RIVER");
        video.findViewById(R.id.ivSearchYoutubeSearch).performClick();
        row(video.findViewById(R.id.recyclerView), 0).performClick();
        video.findViewById(R.id.btnAdd).performClick();
        answer(deco, video);
        // The uppercase keyword is expected to find the row titled "Han river night walk", whose
        // stored URL is what the page receives.
        assertEquals("javascript:addVideoUrl(" + JSONObject.quote((String) server.db.first("youtube_video", "youtube_title", "Han river night walk").get("youtube_video_url")) + ")", js(deco));
        // the link tab: a finger's tap opens it, and the typed link is handed back
        bridge(deco, "clickVideo");
        SelectYoutubeActivity link = openedForResult(deco, SelectYoutubeActivity.class);
        // This tab is opened with a real touch sequence, not performClick.
        tap(link.findViewById(R.id.layoutTab2));
        assertEquals(View.VISIBLE, link.findViewById(R.id.layoutInput).getVisibility());
        ((EditText) link.findViewById(R.id.etKeywordYoutubeInput)).setText(" https://youtu.be/abc123XYZ ");
        link.findViewById(R.id.ivSearchYoutubeInput).performClick();
        link.findViewById(R.id.btnAdd).performClick();
        answer(deco, link);
        // The typed link is handed on trimmed.
        assertEquals("javascript:addVideoUrl(" + JSONObject.quote("https://youtu.be/abc123XYZ") + ")", js(deco));
        // Three saveVideo calls bring the page's video count up to three.
        for (int i = 0; i < 3; i++) bridge(deco, "saveVideo");
        row(deco.findViewById(R.id.rvPlus), 1).performClick();
        // Once three videos are on the page, the video entry of the plus menu shows the limit
        // message with "3" instead of opening the picker.
        assertEquals(deco.getString(R.string.video_limit_cnt, "3"), ((TextView) dialog().findViewById(R.id.tvMessage)).getText().toString());

        bridge(deco, "clickSticker");
        SelectStickerActivity sticker = openedForResult(deco, SelectStickerActivity.class);
        ViewGroup tabs = sticker.findViewById(R.id.layoutCategory);
        // The picker is ready when it shows two category tabs and four stickers in the first
        // category.
        waitFor("the first category's stickers", () -> tabs.getChildCount() == 2 && ((RecyclerView) sticker.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        tabs.getChildAt(1).performClick();
        waitFor("the season stickers", () -> ((RecyclerView) sticker.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        row(sticker.findViewById(R.id.recyclerView), 0).performClick();
        answer(deco, sticker);
        // The sticker URL is the server base plus the sticker_url of the first sticker in category
        // "2", the category opened by the second tab.
        assertEquals("javascript:addStickerUrl(" + JSONObject.quote(server.url() + server.db.first("space_sticker", "category_id", "2").get("sticker_url")) + ")", js(deco));

        bridge(deco, "clickEmbed");
        SelectEmbedActivity embed = openedForResult(deco, SelectEmbedActivity.class);
        // The embed list has loaded once the selected embed's name reads "YouTube".
        waitFor("the embeds", () -> "YouTube".equals(((TextView) embed.findViewById(R.id.tvEmbedName)).getText().toString()));
        // The embed type is chosen from a dialog list, and its fifth entry is picked here.
        embed.findViewById(R.id.laytoutSelectEmbed).performClick();
        ((ViewGroup) dialog().findViewById(R.id.layoutList)).getChildAt(4).performClick();
        ((EditText) embed.findViewById(R.id.etInputUrl)).setText("https://vimeo.com/1234");
        embed.findViewById(R.id.btnAdd).performClick();
        // A vimeo address is rejected for the chosen type, and the error appears under the URL
        // field.
        assertEquals(embed.getString(R.string.error_embed_url), ((TextView) embed.findViewById(R.id.tvErrorEmbedUrl)).getText().toString());
        embed.findViewById(R.id.ivAdd).performClick();
        pick(embed, 0);
        editor(embed);
        // The delete icon appears only after the thumbnail is uploaded.
        waitFor("the thumbnail uploaded", () -> embed.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
        ((EditText) embed.findViewById(R.id.etInputUrl)).setText(" https://www.instagram.com/p/Abc1 ");
        embed.findViewById(R.id.btnAdd).performClick();
        answer(deco, embed);
        String thumb = (String) server.db.first("space_picture", "space_id", deco.getIntent().getStringExtra("space_id")).get("picture_url");
        // The page gets "3", the trimmed post URL and the thumbnail's URL, which is the first
        // picture row of this space.
        assertEquals("javascript:addEmbedUrl(\"3\", " + JSONObject.quote("https://www.instagram.com/p/Abc1") + ", " + JSONObject.quote(thumb) + ")", js(deco));
    }

    @Test
    public void aGateLeadsToAFoundMembersSpaceAfterItsPreview() throws Exception {
        Map<String, Object> other = newMember("Gatekeeper Quill");
        // The other member's space must be published and allow links before it can be chosen as a
        // gate's target.
        Map<String, Object> garden = draft(other, "Quill garden");
        garden.putAll(Map.of("temp_yn", "N", "link_allow_yn", "Y"));
        SpaceDecoEdit2Activity deco = decorating(newMember("Gate Maker"));

        bridge(deco, "clickGate");
        SpaceConnectActivity connect = openedForResult(deco, SpaceConnectActivity.class);
        connect.findViewById(R.id.rlTab2).performClick();
        // An empty search is refused with the search hint.
        connect.findViewById(R.id.ivSearchKeyword).performClick();
        assertEquals(connect.getString(R.string.label_hint_search2), toast());
        ((EditText) connect.findViewById(R.id.etSearchKeyword)).setText("quill");
        connect.findViewById(R.id.tvUser).performClick();
        row(connect.findViewById(R.id.recyclerViewSearchMember), 0).performClick();
        SpaceConnectSelectUserActivity user = openedForResult(connect, SpaceConnectSelectUserActivity.class);
        // The member row hands that member's id to the space list as target_id.
        assertEquals(String.valueOf(other.get("id")), user.getIntent().getStringExtra("target_id"));
        row(user.findViewById(R.id.recyclerView), 0).performClick();
        dialog().findViewById(R.id.tvPreview).performClick();
        SpaceConnectPreviewActivity preview = openedForResult(user, SpaceConnectPreviewActivity.class);
        waitFor("the space shown", () -> ((TextView) preview.findViewById(R.id.tvAccountName)).getText().length() > 0);
        preview.findViewById(R.id.btnAdd).performClick();
        // Results are passed back innermost first: from the preview to the space list, then to the
        // search, then to the decorating page.
        answer(user, preview);
        answer(connect, user);
        answer(deco, connect);
        // The gate script carries the target space's id and then its owner's id.
        assertEquals("javascript:addGateUrl(\"" + garden.get("id") + "\", \"" + other.get("id") + "\")", js(deco));
    }
}
