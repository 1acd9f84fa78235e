/*
 * Exercises RoundTakePictureActivity with RoundCamera's shadows in place. open installs the fake
 * lens and sensors, signs in a new member and goes through the round sheet item and camera
 * permission to the capture screen. gravity and turnTo feed sensor events by hand, and turnTo
 * keeps the last azimuth and reading time so it can send the rate that reaches each target. The
 * first test shoots a full round and checks the stitch job the fake server records. The others
 * cover a lens at a non-zero id, the level and pitch messages, and the template and
 * gallery-panorama paths.
 */
package kr.co.talteren.android.activity.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.active.SpaceRenderingListActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.round.RoundTakePictureActivity;
import kr.co.talteren.android.activity.tab3.round.RoundTemplateActivity;
import kr.co.talteren.android.components.gallery.PanoramaPhotoListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;

/** The round capture screen, shooting a 360 capture for stitching or starting from a gallery panorama. */
@Config(shadows = {RoundCamera.Session.class, RoundCamera.Image.class})
public class RoundTakePictureTest extends SpaceFlowTest {

    private SensorManager sensors;
    // Azimuth in radians the phone was last turned to.
    private float phi;
    // Wall-clock time in ms of the last gyroscope reading; 0 until the first one.
    private long lastGyro;
    private Map<String, Object> me;

    @After
    public void stopCamera() throws Exception {
        // Runs after every test so no preview schedule or CameraX hold reaches the next test.
        RoundCamera.stop();
    }

    /** SHEET(tvRound) → camera permission → the capture screen, on a phone whose back lens has the given focal length. */
    private RoundTakePictureActivity open(float focalLength) {
        return open(focalLength, "0");
    }

    private RoundTakePictureActivity open(float focalLength, String lensId) {
        galleryReady();
        RoundCamera.install(focalLength, lensId);
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        me = newMember("Round Shooter");
        MainActivity main = start(me);
        sheet(main, R.id.tvRound);
        permission();
        return follow(main, RoundTakePictureActivity.class);
    }

    /** Holds the phone so gravity reads (x, 0, z): x rolls it off level, z pitches it up or down. */
    private void gravity(float x, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_GRAVITY), new float[] {x, 0, z}).build());
    }

    /** Turns the phone about the vertical axis to the given azimuth, at the rate that gets there since the last reading. */
    private void turnTo(float target) {
        long now = System.currentTimeMillis();
        // The first reading sends rate 0. After that, the rate is the angle still to go divided by
        // the seconds since the last reading: turning by −π/6 after 700 ms sends about −0.748
        // rad/s.
        float rate = lastGyro == 0 ? 0 : (target - phi) / ((now - lastGyro) * 0.001f);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE), new float[] {0, rate, 0}).build());
        lastGyro = now;
        phi = target;
    }

    @Test
    public void everyPointShotIsUploadedForStitchingThenListed() throws Exception {
        RoundTakePictureActivity round = open(2.2f);
        // Twelve JPEG frames, one for each point, added after open because install empties the
        // queue.
        for (int i = 0; i < 12; i++) RoundCamera.frames.add(frame(64, 48, 0x203040 + i * 0x10, "jpg"));
        TextView percent = round.findViewById(R.id.tvPercent);
        // One round (capture_type 0); the scene is rebuilt for it while the wait dialog shows.
        round.findViewById(R.id.btnCapture0).performClick();
        // Advances scheduled time by 1000 ms so the rebuild is done before the first sensor
        // reading arrives.
        advance(1000);
        // Level and upright, then facing azimuth 0, where the first point lies.
        gravity(0, 0);
        turnTo(0);
        // A lens wider than 2.4 mm has 12 points around the horizon, 30° apart, taken in turn.
        for (int j = 0; j < 12; j++) {
            Thread.sleep(700); // a slow turn, so that a late reading moves the phone little
            // Point j lies at −2πj/12 (0, −π/6, −π/3 and on), so the phone always turns the same
            // way round.
            turnTo((float) (-2 * Math.PI * j / 12));
            // RoundView times the stay on a point by the wall clock: 600 ms for the first shot, 350 ms after.
            Thread.sleep(j == 0 ? 650 : 400);
            // A second reading at the same azimuth sends rate 0, holding the phone still on the
            // point.
            turnTo(phi);
            int shot = j + 1;
            // After each shot the screen shows shot/12 as a truncated whole percent: shot 1 shows
            // 8%, shot 6 shows 50%.
            waitFor("shot " + shot, () -> percent.getText().toString().equals((int) ((float) shot / 12 * 100) + "%"));
        }
        waitFor("the upload", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btnOk) != null);
        Map<String, Object> job = server.db.first("stitch", "member_id", me.get("id"));
        assertEquals("0", job.get("capture_type"));
        assertEquals("12", job.get("capture_num"));
        assertEquals("100", job.get("capture_percent"));
        // img_direction holds three comma-separated numbers per point, 36 for 12 points. The first
        // of each triple is the azimuth the point was shot at, checked to within 0.02 rad.
        String[] direction = String.valueOf(job.get("img_direction")).split(",");
        assertEquals(36, direction.length);
        for (int j = 0; j < 12; j++) assertEquals(-2 * Math.PI * j / 12, Double.parseDouble(direction[j * 3]), 0.02);
        popupOk();
        SpaceRenderingListActivity list = follow(round, SpaceRenderingListActivity.class);
        assertTrue(round.isFinishing());
        row(list.findViewById(R.id.recyclerView), 0);
    }

    @Test
    public void aBackLensWhoseIdIsNotItsPlaceInTheListOpensTheCapture() {
        // The lens is registered only under id 2, and no camera 0 exists; the screen must still
        // open it and show the message a level phone gets.
        RoundTakePictureActivity round = open(4.2f, "2");
        gravity(0, 0);
        assertEquals("카메라를 점에 맞추세요!", ((TextView) round.findViewById(R.id.tvMsg)).getText().toString());
    }

    @Test
    public void tiltAndPitchAreCalledOutAndOneBackPressOnlyWarns() {
        RoundTakePictureActivity round = open(4.2f);
        TextView msg = round.findViewById(R.id.tvMsg);
        // Gravity x = 2 rolls the phone off level.
        gravity(2f, 0);
        assertEquals("수평을 유지해주세요!", msg.getText().toString());
        // Gravity z = −9.81·sin(π/4), about −6.94, pitches the phone by 45°.
        gravity(0, -9.81f * (float) Math.sin(Math.PI / 4));
        assertEquals("촬영 지점을 벗어났습니다!", msg.getText().toString());
        gravity(0, 0);
        assertEquals("카메라를 점에 맞추세요!", msg.getText().toString());
        // One back press only toasts one_more_over and the screen does not finish.
        round.onBackPressed();
        assertEquals(round.getString(R.string.one_more_over), toast());
        assertFalse(round.isFinishing());
    }

    @Test
    public void templatesOpenAsRoundTemplatesAndAGalleryPanoramaBecomesASpace() throws Exception {
        RoundTakePictureActivity round = open(4.2f);
        round.findViewById(R.id.tvTakeTemplate).performClick();
        RoundTemplateActivity templates = follow(round, RoundTemplateActivity.class);
        row(templates.findViewById(R.id.recyclerView), 0).performClick();
        // The first template starts FramePreviewActivity with space_type 2.
        assertEquals("2", started(templates, FramePreviewActivity.class).getStringExtra("space_type"));

        photo(8, 4, 0x4080c0);
        // Width and height entries of the photo row are set to 8000 and 4000.
        photos.get(0)[2] = "8000";
        photos.get(0)[3] = "4000";
        // With the media permission denied and the request refused, the gallery button only toasts
        // need_permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        round.findViewById(R.id.tvTakeGallery).performClick();
        refuse(round);
        assertEquals(round.getString(R.string.need_permission), toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        round.findViewById(R.id.tvTakeGallery).performClick();
        permission();
        Intent pick = shadowOf(round).getNextStartedActivityForResult().intent;
        while (pick.getComponent() == null || !pick.getComponent().getClassName().equals(PanoramaPhotoListActivity.class.getName())) {
            pick = shadowOf(round).getNextStartedActivityForResult().intent; // TedPermission's own requests come first
        }
        // The picker is built from the very intent the round screen started, so it opens as that
        // screen asked.
        PanoramaPhotoListActivity list = Robolectric.buildActivity(PanoramaPhotoListActivity.class, pick).setup().get();
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        // The picker's result goes back to the round screen, which then leads on to the editor.
        answer(round, list);
        editor(round);
        waitFor("the space made", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btnOk) != null);
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        // A gallery panorama makes a space of type 1, saved as draft U.
        assertEquals("1", space.get("space_type"));
        assertEquals("U", space.get("temp_yn"));
        popupOk();
        SpaceDecoEdit2Activity deco = follow(round, SpaceDecoEdit2Activity.class);
        assertEquals(String.valueOf(space.get("id")), deco.getIntent().getStringExtra("space_id"));
    }
}
