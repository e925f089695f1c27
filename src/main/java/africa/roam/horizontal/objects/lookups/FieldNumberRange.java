/*
 * Numeric range field that inherits its number settings from FieldNumber and adds a pair of
 * default bounds. The bounds are read from an options map under the field name with "[min]" and
 * "[max]" appended. setDefault fills both bounds, hasDefaults reports whether both are present,
 * and getViewHelper hands the field to a range view helper.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldNumberRangeViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

import java.util.HashMap;

public class FieldNumberRange extends FieldNumber {
    private Double mDefaultMin;
    private Double mDefaultMax;

    /**
     * Returns 0.0 instead of null when the map is null, the key is absent, the value is null or
     * its text does not parse. For example, "12.5" gives 12.5 and "abc" gives 0.0.
     */
    private Double getValueFromMap(HashMap<String, Object> map, String key) {
        Double value = 0.0;
        if (map != null && map.containsKey(key) && map.get(key) != null) {
            try {
                value = Double.valueOf(map.get(key).toString());
            } catch (NumberFormatException ignored) {}
        }
        return value;
    }

    /**
     * For a field named "price" this gives "price[min]", the key setDefault looks up.
     */
    public String getMinId() {
        return getName() + "[min]";
    }

    public String getMaxId() {
        return getName() + "[max]";
    }

    /**
     * The shared fields are copied through super first, then each number setting is taken from the
     * given field.
     */
    public void copy(FieldNumber field) {
        super.copy(field);

        setMin(field.getMin());
        setMax(field.getMax());
        setFormats(field.getFormats());
        setDirection(field.getDirection());
        setStep(field.getStep());
        setUnit(field.getUnit());
    }

    public Double getDefaultMax() {
        return mDefaultMax;
    }

    public Double getDefaultMin() {
        return mDefaultMin;
    }

    @Override
    public Type getType() {
        return Type.NUMBER_RANGE;
    }

    @Override
    public FieldView getViewHelper(ViewGroup parent, boolean editing) {
        return new FieldNumberRangeViewHelper(this, parent, editing);
    }

    public boolean hasDefaults() {
        return mDefaultMin != null && mDefaultMax != null;
    }

    @Override
    public void setDefault(HashMap<String, Object> options) {
        // Both bounds always get a non-null value here, falling back to 0.0, so hasDefaults
        // returns true after this call.
        mDefaultMin = getValueFromMap(options, getMinId());
        mDefaultMax = getValueFromMap(options, getMaxId());
    }

    @Override
    public String toString() {
        return "FieldNumberRange{" +
                "mDefaultMin=" + mDefaultMin +
                ", mDefaultMax=" + mDefaultMax +
                "} " + super.toString();
    }
}
