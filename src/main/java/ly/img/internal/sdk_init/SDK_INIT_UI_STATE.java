/*
 * Forces static initialization of the same Init* classes, in the same order, without any settings
 * object. Each class goes through forceInit; a lookup failure is swallowed and the remaining
 * classes are still processed.
 */
package ly.img.internal.sdk_init;

public class SDK_INIT_UI_STATE {
  public static void init() {
    forceInit(InitUiFilter.class);
    forceInit(InitUiTextDesign.class);
    forceInit(InitUiFocus.class);
    forceInit(InitUiTransform.class);
    forceInit(InitAssetsFontBasic.class);
    forceInit(InitBackendTextDesign.class);
    forceInit(InitAssetsFontsTextDesign.class);
    forceInit(InitAssetsFontShared.class);
    forceInit(InitUiText.class);
    forceInit(InitAssetsFrameBasic.class);
    forceInit(InitUiFrame.class);
    forceInit(InitUiSticker.class);
    forceInit(InitAssetsOverlayBasic.class);
    forceInit(InitUiOverlay.class);
    forceInit(InitUiAll.class);
    forceInit(InitUiAdjustments.class);
    forceInit(InitUiBrush.class);
    forceInit(InitUiCore.class);
    forceInit(InitAssetsStickerShape.class);
    forceInit(InitAssetsFilterBasic.class);
    forceInit(InitBackendSmartSticker.class);
    forceInit(InitAssetsStickerEmoticons.class);
    forceInit(InitAssetsFontSmartSticker.class);
    forceInit(InitBackendFrame.class);
    forceInit(InitUiSpriteDuration.class);
    forceInit(InitBackendOverlay.class);
  }

  /**
   * A class literal such as X.class does not by itself run static initializers, so Class.forName
   * with initialize set to true is used, through the class's own loader; an already initialized
   * class is not initialized again.
   */
  private static <T> void forceInit(Class<T> initClass) {
    try {
      Class.forName(initClass.getName(), true, initClass.getClassLoader());
    } catch (ClassNotFoundException initIgnore) {
    }


  }
}
