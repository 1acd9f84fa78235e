// Stand-in for img.ly's UiConfigMainMenu: the tools offered in the editor's main menu.
package ly.img.android.pesdk.ui.model.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.ui.panels.item.ToolItem;

public class UiConfigMainMenu {
    private final List<ToolItem> toolList = new ArrayList<>();

    public UiConfigMainMenu setToolList(ToolItem... tools) {
        toolList.clear();
        toolList.addAll(Arrays.asList(tools));
        return this;
    }
}
