/*
 * Drives the whole cube flow from the main screen: the cube sheet item opens StartCubeActivity,
 * and its select button opens CustomGalleryActivity. The gallery's result goes back to the start
 * screen, which opens MakeCubeActivity; finishing the editor creates a space on the fake server
 * and leads to SpaceDecoEdit2Activity. The SpaceFlowTest helpers follow and answer move the test
 * from one started activity to the next, so the steps must run in this order.
 */
package kr.co.talteren.android.activity.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.cube.MakeCubeActivity;
import kr.co.talteren.android.activity.tab3.cube.StartCubeActivity;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;

import org.junit.Test;

/** A cube space from six gallery photos. */
public class CubeTest extends SpaceFlowTest {

    @Test
    public void sixPhotosMakeACubeSpaceThenDecorating() throws Exception {
        galleryReady();
        // Seven photos, one more than a cube takes, so the test can try to pick past the limit.
        for (int i = 0; i < 7; i++) photo(40, 40, 0x102030 * (i + 1));
        Map<String, Object> me = newMember("Cube Maker");
        MainActivity main = start(me);
        sheet(main, R.id.tvCube);
        StartCubeActivity startCube = follow(main, StartCubeActivity.class);
        startCube.findViewById(R.id.btnCubeImageSelect).performClick();
        CustomGalleryActivity gallery = follow(startCube, CustomGalleryActivity.class);
        permission();
        RecyclerView grid = gallery.findViewById(R.id.recyclerViewGallery);
        // Five picks are one short: completing then only toasts select_more_image and the gallery
        // stays open.
        for (int i = 0; i < 5; i++) row(grid, i).performClick();
        gallery.findViewById(R.id.tvSelectComplete).performClick();
        assertEquals(gallery.getString(R.string.select_more_image), toast());
        row(grid, 5).performClick();
        // The seventh pick is refused with no_longer_select, leaving six picked, so completing now
        // finishes the gallery.
        row(grid, 6).performClick();
        assertEquals(gallery.getString(R.string.no_longer_select), toast());
        gallery.findViewById(R.id.tvSelectComplete).performClick();
        assertTrue(gallery.isFinishing());
        answer(startCube, gallery);

        MakeCubeActivity cube = follow(startCube, MakeCubeActivity.class);
        int[] faces = {R.id.ivCube0, R.id.ivCube1, R.id.ivCube2, R.id.ivCube3, R.id.ivCube4, R.id.ivCube5};
        // Each face ImageView is polled until it has a drawable, since next would otherwise run
        // before the faces are filled.
        for (int f : faces) waitFor("face " + f, () -> ((ImageView) cube.findViewById(f)).getDrawable() != null);
        next(cube);
        editor(cube);
        waitFor("the space made", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btnOk) != null);
        // The space the editor created for this member: space_type 3, capture_type 1 and draft
        // state U.
        Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
        assertEquals("3", space.get("space_type"));
        assertEquals("1", space.get("capture_type"));
        assertEquals("U", space.get("temp_yn"));
        popupOk();
        SpaceDecoEdit2Activity deco = follow(cube, SpaceDecoEdit2Activity.class);
        // Decoration must open on the new space's id and receive a file_uri.
        assertEquals(String.valueOf(space.get("id")), deco.getIntent().getStringExtra("space_id"));
        assertNotNull(deco.getIntent().getParcelableExtra("file_uri"));
    }
}
