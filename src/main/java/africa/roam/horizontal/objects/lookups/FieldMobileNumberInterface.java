package africa.roam.horizontal.objects.lookups;

/**
 * Told by a mobile number field once its country field has been filled in.
 */
public interface FieldMobileNumberInterface {
    void onCountryFieldPopulated();
}
