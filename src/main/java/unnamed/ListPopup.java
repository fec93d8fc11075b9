package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window showing a drop-down list below an anchor view.
 */
public final class ListPopup {
    public final PopupWindow popupWindow;
    public DropDownListView listView;
    public View anchor;
    // The most list children allowed before the popup stops re-showing itself.
    public int maxItems = Integer.MAX_VALUE;

    public ListPopup(Context context) {
        this.popupWindow = new PopupWindow(context);
    }

    // Shows the list below the anchor, or re-lays out the popup when already showing.
    public void show() {
        if (popupWindow.isShowing()) {
            popupWindow.update(anchor, -1, -1);
        } else {
            popupWindow.setContentView(listView);
            popupWindow.showAsDropDown(anchor);
        }
    }
}
