package kr.co.talteren.android.activity.tab3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.Map;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.cube.CubeTemplateActivity;
import kr.co.talteren.android.activity.tab3.cube.StartCubeActivity;
import kr.co.talteren.android.base.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A space from a template frame. */
public class TemplateTest extends SpaceFlowTest {

    @Test
    public void cubeTemplateBecomesASpaceAndGuestsAreSentToLogin() throws Exception {
        Map<String, Object> me = newMember("Framer");
        Map<String, Object> frame = server.db.get("space_frame", 1);
        Object pano = frame.get("frame_pano_url");
        // stitched() uploads a one-colour PNG as a finished stitch job, and its image_url becomes
        // the frame's panorama.
        frame.put("frame_pano_url", stitched(me, "framepano", "0").get("image_url"));
        try {
            MainActivity main = start(me);
            sheet(main, R.id.tvCube);
            StartCubeActivity startCube = follow(main, StartCubeActivity.class);
            startCube.findViewById(R.id.btnCubeTemplate).performClick();
            CubeTemplateActivity templates = follow(startCube, CubeTemplateActivity.class);
            row(templates.findViewById(R.id.recyclerView), 0).performClick();
            FramePreviewActivity preview = follow(templates, FramePreviewActivity.class);
            assertEquals(frame.get("frame_name"), preview.getIntent().getStringExtra("frame_name"));
            next(preview);
            editor(preview);
            waitFor("the space made", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btnOk) != null);
            Map<String, Object> space = server.db.first("space", "member_id", me.get("id"));
            // The space type is read while the done popup is still open, before OK moves on.
            assertEquals("4", space.get("space_type"));
            popupOk();
            SpaceDecoEdit2Activity deco = follow(preview, SpaceDecoEdit2Activity.class);
            assertEquals(space.get("id"), deco.getIntent().getStringExtra("space_id"));

            // Clearing the saved preferences makes the next preview behave as a guest's.
            PrefUtils.clearPreference(preview);
            // A copy of the member's preview intent carries the same frame extras to the guest's
            // screen.
            FramePreviewActivity guest = Robolectric.buildActivity(FramePreviewActivity.class, new Intent(preview.getIntent())).setup().get();
            next(guest);
            // getIntExtra defaults to 0 here, so reading 1 shows the login screen was really given
            // tab index 1.
            assertEquals(1, follow(guest, LoginActivity.class).getIntent().getIntExtra("tabIdx", 0));
        } finally {
            frame.put("frame_pano_url", pano);
        }
    }
}
