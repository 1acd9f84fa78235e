// Stand-in for img.ly's SettingsHolderInterface: a holder that hands out one settings model per class.
package ly.img.android.pesdk.backend.model.state.manager;

public interface SettingsHolderInterface {
    <T> T getSettingsModel(Class<T> modelClass);
}
