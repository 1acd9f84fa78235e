/*
 * Checks that every generated view-binding class in the databinding source folder can inflate its
 * layout under Robolectric. Each class name comes from a source file name, and its static inflate
 * method is called through reflection against an activity's inflater. Failures are collected
 * rather than thrown, so one run reports every broken binding together.
 */
package kr.co.talteren.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.base.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding's layout inflates and binds: no id it looks up is missing, no view has the wrong type. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // setup() takes the activity through create, start and resume, so the inflater has a
        // themed, live context.
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        // The relative path only resolves when tests run from the module root; listFiles gives
        // null if the folder is absent.
        File[] sources = new File("src/main/java/kr/co/talteren/android/databinding").listFiles();
        for (File f : sources) {
            // Maps a file name to its class name, for example "FooBinding.java" to "FooBinding".
            String name = f.getName().replace(".java", "");
            // ActivityMainBinding's start fragment needs MainActivity as its host: StartTest inflates it there.
            if (name.equals("ActivityMainBinding")) {
                continue;
            }
            Method inflate = Class.forName("kr.co.talteren.android.databinding." + name)
                    .getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                // The call is static, so the receiver is null; with attachToParent false, parent
                // only supplies layout params.
                assertTrue(inflate.invoke(null, inflater, parent, false) != null);
            } catch (InvocationTargetException e) {
                // The cause is whatever inflate threw, such as a missing view id or a view of the
                // wrong type.
                failures.add(name + ": " + e.getCause());
            }
        }
        // Counts every listed file, including the skipped one, so any binding added or removed
        // must update this number.
        assertEquals(232, sources.length);
        assertEquals(new ArrayList<String>(), failures);
    }
}
