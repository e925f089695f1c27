/*
 * One node of a selectable tree built from JSON, holding an id, title, parent id, slug and an
 * optional child list. fromApi reads an array by parsing each object, and each object's "children"
 * array becomes its child list through the same code. getById and setSelected walk the subtree
 * depth-first. setSelected marks a node when it or any descendant has the id, so the whole path
 * from the root down to the match ends up selected. clone and copy both produce deep copies.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.interfaces.ExpandingSelectItem;
import africa.roam.horizontal.utils.Constant;
import africa.roam.networking.JsonHelper;

import android.content.res.Resources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FieldSelectTreeOption extends BaseFieldSelectOption<String> implements Cloneable, ExpandingSelectItem<FieldSelectTreeOption> {
    private long mParentId;
    private String mSlug;
    private ArrayList<FieldSelectTreeOption> mChildren;
    private boolean mIsAllItem = false;

    public static ArrayList<FieldSelectTreeOption> fromApi(JSONArray array) {
        // Each array element is converted by the single-object fromApi, which calls back into this
        // method for that object's children.
        return (ArrayList<FieldSelectTreeOption>) JsonHelper.loop(array, new JsonHelper.LoopListener() {
            @Override
            public Object getItem(JSONObject object) {
                return fromApi(object);
            }
        });
    }

    /**
     * Copies of the options, each with copies of its children; null stays null.
     */
    public static ArrayList<FieldSelectTreeOption> copy(ArrayList<FieldSelectTreeOption> options) throws CloneNotSupportedException {
        if (options == null) {
            return null;
        }

        ArrayList<FieldSelectTreeOption> copies = new ArrayList<>();
        for (FieldSelectTreeOption option : options) {
            FieldSelectTreeOption copy = option.clone();
            // clone already copies the children; they are replaced here by copies made from the
            // original's children, so the result still shares no nodes with the original.
            copy.mChildren = copy(option.mChildren);
            copies.add(copy);
        }
        return copies;
    }

    public void addChild(FieldSelectTreeOption child) {
        // The list is created lazily, so a leaf keeps null children until its first addChild.
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }

        mChildren.add(child);
    }

    public FieldSelectTreeOption getById(String id) {
        FieldSelectTreeOption result = null;

        // getId must not be null here, since equals is called on it.
        if (getId().equals(id)) {
            result = this;
        } else if (getChildren() != null) {
            for (FieldSelectTreeOption child: getChildren()) {
                result = child.getById(id);

                if (result != null) {
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public ArrayList<FieldSelectTreeOption> getChildren() {
        return mChildren;
    }

    @Override
    public String getDisplayTitle() {
        return getTitle();
    }

    public long getParentId() {
        return mParentId;
    }

    public String getSlug() {
        return mSlug;
    }

    @Override
    public void setAllItem(boolean allItem) {
        mIsAllItem = allItem;
    }

    @Override
    public void setChildren(ArrayList<FieldSelectTreeOption> children) {
        mChildren = children;
    }

    public void setParentId(long parentId) {
        mParentId = parentId;
    }

    /**
     * Returns true when this node or any descendant has the id. For example, with A holding B
     * holding C, setSelected("C") marks C, B and A and returns true, while any sibling is set to
     * false.
     */
    @Override
    public boolean setSelected(String id) {
        setSelected(false);

        if (getId().equals(id)) {
            setSelected(true);
        }

        // Every child is visited even after a match, so stale marks elsewhere in the subtree are
        // cleared.
        if (mChildren != null && !mChildren.isEmpty()) {
            for (FieldSelectTreeOption child : mChildren) {
                if (child.setSelected(id)) {
                    setSelected(true);
                }
            }
        }

        return isSelected();
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    @Override
    public String toString() {
        return "FieldSelectTreeOption{" +
                ", mParentId=" + mParentId +
                ", mSlug='" + mSlug + '\'' +
                ", mChildren=" + mChildren +
                "} " + super.toString();
    }

    public static FieldSelectTreeOption fromApi(JSONObject object) {
        FieldSelectTreeOption option = new FieldSelectTreeOption();

        JsonHelper helper = new JsonHelper(object);
        option.setId(helper.getString("id"));
        option.setParentId(helper.getLong("parent_id"));
        option.setSlug(helper.getString("slug"));
        option.setTitle(helper.getString("title"));
        // Children are parsed with the array overload, which recurses back into this method for
        // each child object.
        option.setChildren(fromApi(helper.getArray("children")));

        return option;
    }

    @Override
    public boolean is(String id) {
        return getId().equals(id);
    }

    @Override
    public FieldSelectTreeOption clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the child list is rebuilt from cloned children
        // to keep the clone from sharing nodes.
        FieldSelectTreeOption clone = (FieldSelectTreeOption) super.clone();

        if (mChildren != null) {
            ArrayList<FieldSelectTreeOption> childrenClone = new ArrayList<>();
            for (FieldSelectTreeOption child : mChildren) {
                childrenClone.add(child.clone());
            }

            clone.setChildren(childrenClone);
        }

        return clone;
    }

    @Override
    public int getIconResourceId(Resources resources, int resourceId){
        // Returns EXPAND_NO_ICON whatever the arguments are.
        return Constant.EXPAND_NO_ICON;
    }
}
