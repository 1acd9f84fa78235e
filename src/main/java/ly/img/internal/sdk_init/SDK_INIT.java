/*
 * Hands one editor settings object, viewed as a SettingsHolderInterface, to a fixed sequence of
 * Init* classes, calling each class's static init once in the order listed. It keeps no state of
 * its own.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public class SDK_INIT {
  public static void init(Object editorSDK) {
    // The parameter is typed as Object, so an argument that does not implement
    // SettingsHolderInterface fails here with a ClassCastException before any Init* class is
    // called.
    SettingsHolderInterface settingsAccessor = (SettingsHolderInterface) editorSDK;
    // Every call below receives this same accessor instance.
    InitUiFilter.init(settingsAccessor);
    InitUiTextDesign.init(settingsAccessor);
    InitUiFocus.init(settingsAccessor);
    InitUiTransform.init(settingsAccessor);
    InitAssetsFontBasic.init(settingsAccessor);
    InitBackendTextDesign.init(settingsAccessor);
    InitAssetsFontsTextDesign.init(settingsAccessor);
    InitAssetsFontShared.init(settingsAccessor);
    InitUiText.init(settingsAccessor);
    InitAssetsFrameBasic.init(settingsAccessor);
    InitUiFrame.init(settingsAccessor);
    InitUiSticker.init(settingsAccessor);
    InitAssetsOverlayBasic.init(settingsAccessor);
    InitUiOverlay.init(settingsAccessor);
    InitUiAll.init(settingsAccessor);
    InitUiAdjustments.init(settingsAccessor);
    InitUiBrush.init(settingsAccessor);
    InitUiCore.init(settingsAccessor);
    InitAssetsStickerShape.init(settingsAccessor);
    InitAssetsFilterBasic.init(settingsAccessor);
    InitBackendSmartSticker.init(settingsAccessor);
    InitAssetsStickerEmoticons.init(settingsAccessor);
    InitAssetsFontSmartSticker.init(settingsAccessor);
    InitBackendFrame.init(settingsAccessor);
    InitUiSpriteDuration.init(settingsAccessor);
    InitBackendOverlay.init(settingsAccessor);
  }
}
