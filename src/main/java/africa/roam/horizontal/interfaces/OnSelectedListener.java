package africa.roam.horizontal.interfaces;

import africa.roam.horizontal.objects.lookups.FieldSelectOption;

/**
 * Told when a select field's option is picked; the option is null when the field is cleared.
 */
public interface OnSelectedListener {
    void itemSelected(FieldSelectOption option);
}
