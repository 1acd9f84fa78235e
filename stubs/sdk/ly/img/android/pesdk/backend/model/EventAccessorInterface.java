// Stand-in for img.ly's EventAccessorInterface: the type of the values in the event accessor maps (the stand-in editor raises no events).
package ly.img.android.pesdk.backend.model;

public interface EventAccessorInterface {
}
