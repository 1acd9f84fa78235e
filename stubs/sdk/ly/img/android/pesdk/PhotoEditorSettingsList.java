// Stand-in for img.ly's PhotoEditorSettingsList: the settings list of a photo editor run.
package ly.img.android.pesdk;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorSettingsList extends SettingsList {
    /** withDefaults selects the SDK's default assets; the stand-in editor uses none. */
    public PhotoEditorSettingsList(boolean withDefaults) {
    }
}
