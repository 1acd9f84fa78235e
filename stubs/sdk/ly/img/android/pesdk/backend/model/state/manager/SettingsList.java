// Stand-in for img.ly's SettingsList: keeps one settings model per class (created on first request) for a single editor run.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.Map;

public class SettingsList implements SettingsHolderInterface {
    private final Map<Class<?>, Object> models = new HashMap<>();

    @Override
    public <T> T getSettingsModel(Class<T> modelClass) {
        Object model = models.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a settings model: " + modelClass.getName(), e);
            }
            models.put(modelClass, model);
        }
        return modelClass.cast(model);
    }

    /** Drops the models; an editor already started keeps what it was given. */
    public void release() {
        models.clear();
    }
}
