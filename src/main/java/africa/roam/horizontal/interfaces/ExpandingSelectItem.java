/*
 * Declares a selectable tree item with children of type T, a display title, an icon lookup and an
 * all-item flag.
 */
package africa.roam.horizontal.interfaces;

import android.content.res.Resources;

import java.util.ArrayList;

public interface ExpandingSelectItem<T> {

    boolean isSelected();

    void setAllItem(boolean all);

    boolean setSelected(String id);

    String getDisplayTitle();

    int getIconResourceId(Resources resources, int colorResId);

    ArrayList<T> getChildren();

    void setChildren(ArrayList<T> children);
}
