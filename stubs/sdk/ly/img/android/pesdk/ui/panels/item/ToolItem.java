// Stand-in for img.ly's ToolItem: one tool entry (id, name resource, icon) of the editor's main menu.
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ToolItem {
    private final String id;
    private final int nameRes;
    private final ImageSource icon;

    public ToolItem(String id, int nameRes, ImageSource icon) {
        this.id = id;
        this.nameRes = nameRes;
        this.icon = icon;
    }
}
