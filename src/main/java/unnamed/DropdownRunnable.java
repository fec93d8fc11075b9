/*
 * A Runnable whose kind picks one of two actions on a list popup. Kind 0 hides the list selection
 * and requests a relayout. Any other kind re-shows the popup when its list qualifies. Both do
 * nothing when the popup has no list view yet.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DropdownRunnable implements Runnable {

    public final ListPopup owner;
    public final int kind;

    public DropdownRunnable(ListPopup listPopup, int i) {
        this.kind = i;
        this.owner = listPopup;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ListPopup listPopup = this.owner;
        switch (i) {
            case 0:
                DropDownListView dropDownListView = listPopup.listView;
                if (dropDownListView != null) {
                    dropDownListView.setListSelectionHidden(true);
                    dropDownListView.requestLayout();
                }
                return;
            default:
                DropDownListView dropDownListView2 = listPopup.listView;
                if (dropDownListView2 != null) {
                    // Re-shows only when the list is attached, holds more items than visible
                    // children, and has at most maxItems children.
                    if (ViewChecks.isAttached(dropDownListView2) && listPopup.listView.getCount() > listPopup.listView.getChildCount() && listPopup.listView.getChildCount() <= listPopup.maxItems) {
                        // Sets the input method mode before show(), so the re-shown popup is
                        // displayed with that mode.
                        listPopup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                        listPopup.show();
                    }
                }
                return;
        }
    }
}
