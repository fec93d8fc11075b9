package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list inside a drop-down popup. A hidden selection is not drawn.
 */
public final class DropDownListView extends ListView {
    private boolean listSelectionHidden;

    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    // The selector is only drawn outside touch mode, so reporting touch mode hides it.
    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
