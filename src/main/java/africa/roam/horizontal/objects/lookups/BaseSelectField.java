package africa.roam.horizontal.objects.lookups;

import java.util.ArrayList;

/**
 * A field whose value is picked from a list of options.
 */
public abstract class BaseSelectField<O extends BaseFieldSelectOption> extends Field {
    private ArrayList<O> mOptions = new ArrayList<>();
    private String mDefaultOption;

    public ArrayList<O> getOptions() {
        return mOptions;
    }

    /**
     * The options, each marked selected when it is among the given ones (none when null).
     */
    public ArrayList<O> getOptions(ArrayList<O> selected) {
        for (O option : mOptions) {
            option.setSelected(selected != null && selected.contains(option));
        }

        return mOptions;
    }

    /**
     * A null list gives no options.
     */
    public void setOptions(ArrayList<O> options) {
        mOptions = options != null ? options : new ArrayList<O>();
    }

    /**
     * The text shown while no option is picked, such as "Select a make".
     */
    public String getDefaultOptionTitle() {
        return mDefaultOption;
    }

    public void setDefaultOption(String defaultOption) {
        mDefaultOption = defaultOption;
    }

    /**
     * The title of the option that stands for the id, else the id itself.
     */
    public String getTitleForOption(String id) {
        for (O option : mOptions) {
            if (option.is(id)) {
                return option.getTitle();
            }
        }

        return id;
    }

    public boolean isMultiple() {
        return false;
    }

    @Override
    public String toString() {
        return "BaseSelectField{" +
                "mOptions=" + mOptions +
                ", mDefaultOption='" + mDefaultOption + '\'' +
                "} " + super.toString();
    }
}
