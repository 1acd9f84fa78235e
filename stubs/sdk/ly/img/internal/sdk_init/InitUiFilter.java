// Stand-in for img.ly's generated module initializer InitUiFilter: the stand-in editor keeps no per-module state, so init has nothing to register on the settings holder.
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public class InitUiFilter {
    public static void init(SettingsHolderInterface settingsHolder) {
    }
}
