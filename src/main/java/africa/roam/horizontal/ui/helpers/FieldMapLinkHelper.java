/*
 * Edits a map-link field by opening LocationPickerActivity and storing the link it returns. A tap
 * launches the picker with the last picked address (or null) and the default coordinates and zoom.
 * onActivityResult puts the returned link into the text box and keeps the returned address for the
 * next launch. The text box content is the field's value, so a default value, a picked link and a
 * cleared box all flow out of getValues the same way. populate must run before the other methods,
 * since it binds the text box.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMapLink;
import africa.roam.horizontal.ui.activities.LocationPickerActivity;
import africa.roam.horizontal.ui.views.LinearLayoutClickable;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.VentureConstant;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldMapLinkHelper extends FieldView<FieldMapLink> implements View.OnClickListener {

  private TextInputLayout locationInput;
  private ImageView removeButton;
  /**
   * Kept between picks and passed to the next launch; it is set to null when a result carries no
   * address or the remove button is tapped.
   */
  private Address selectedAddress = null;

  public FieldMapLinkHelper(FieldMapLink field, ViewGroup parent, boolean ignoreRequired) {
    super(field, parent, ignoreRequired);
  }

  @Override
  public void clear() {
    locationInput.getEditText().setText(null);
  }

  @Override
  protected void clearErrors() {
    clearError(locationInput);
  }

  @Override
  public ArrayList<Field.Value> getValues() {
    return getDefaultValues(locationInput.getEditText().getText().toString());
  }

  @Override
  public boolean hasInput() {
    // Returns false before populate has bound locationInput, instead of failing on the missing
    // view.
    return locationInput != null && !TextUtils.isEmpty(locationInput.getEditText().getText());
  }

  @Override
  public boolean isValid() {
    return isValidRequired(locationInput);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the place-picker request with an OK result and non-null data is taken; returning true
    // marks the result as handled by this field.
    if (requestCode == Constant.ACTIVITY_ID_PLACE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
      String googleLink = null;

      if (data.hasExtra("google_url")) {
        googleLink = data.getStringExtra("google_url");
      }

      if (data.hasExtra("address")) {
        selectedAddress = data.getParcelableExtra("address");
      } else {
        selectedAddress = null;
      }

      // A result without a google_url extra sets null here, which empties the box.
      locationInput.getEditText().setText(googleLink);
      return true;
    }

    return false;
  }

  @Override
  public void onClick(View v) {
    // Clear the focus from the views
    removeFocus();

    Intent intent = LocationPickerActivity.getIntent(getContext(), selectedAddress,
        VentureConstant.DEFAULT_LOCATION_PICKER_LATITUDE, VentureConstant.DEFAULT_LOCATION_PICKER_LONGITUDE,
        VentureConstant.DEFAULT_LOCATION_PICKER_ZOOM);
    getActivity().startActivityForResult(intent, Constant.ACTIVITY_ID_PLACE_PICKER);
  }

  @Override
  public boolean requiresActivity() {
    return true;
  }

  @Override
  public boolean requiresFragmentManager() {
    return false;
  }

  @Override
  public void populate() {
    // The wrapper is cast to LinearLayoutClickable, so the layout's content wrapper must be that
    // view type.
    LinearLayout contentWrapper = (LinearLayoutClickable) findViewById(R.id.layout_content_wrapper);
    locationInput = getView().findViewById(R.id.layout_text_input);
    removeButton = (ImageView) getView().findViewById(R.id.image_remove);

    contentWrapper.setOnClickListener(this);

    locationInput.setHint(getField().getLabel());
    locationInput.getEditText().setText(getField().getDefaultValueAsString());

    removeButton.setOnClickListener(new ClearLocationListener());
  }

  @Override
  public void setError(String error) {
    showError(locationInput, error);
  }

  @Override
  public int getViewResId() {
    return R.layout.field_map_link;
  }

  private class ClearLocationListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      // Clears the address as well, so the next launch gets null instead of the removed place.
      selectedAddress = null;
      locationInput.getEditText().setText(null);
    }
  }
}
