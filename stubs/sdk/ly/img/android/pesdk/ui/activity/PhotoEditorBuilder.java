// Stand-in for img.ly's PhotoEditorBuilder: starts the stand-in PhotoEditorActivity for a result, with the source image of the settings list.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;

import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorBuilder {
    private final Activity activity;
    private SettingsList settingsList;

    public PhotoEditorBuilder(Activity activity) {
        this.activity = activity;
    }

    public PhotoEditorBuilder setSettingsList(SettingsList settingsList) {
        this.settingsList = settingsList;
        return this;
    }

    public void startActivityForResult(Activity caller, int requestCode) {
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        if (settingsList != null) {
            // Only the LoadSettings source is passed on; other settings, which the SDK's editor
            // applies, are ignored.
            intent.putExtra(EditorSDKResult.SOURCE_URI, settingsList.getSettingsModel(LoadSettings.class).getSource());
        }
        caller.startActivityForResult(intent, requestCode);
    }
}
