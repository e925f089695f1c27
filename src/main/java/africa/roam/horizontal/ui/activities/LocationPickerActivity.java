/*
 * Lets the user pick a place on a map and returns it as the activity result. The caller's intent
 * may preset a camera position, a zoom and an Address; onCreate reads these and then requests the
 * map asynchronously. Only onMapReady binds the views and registers the listeners, so the search,
 * clear, save and map-click callbacks all run after the map and views exist. Typing is
 * forward-geocoded on delayed submission and a map tap is reverse-geocoded; both feed
 * handleGeocodeResults, which pins the first match and keeps it in selectedAddress. Saving returns
 * that address along with a map URL.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.views.predicitveinput.ImageInputPredictive;
import africa.roam.horizontal.ui.views.predicitveinput.State;
import africa.roam.horizontal.ui.views.predicitveinput.TextWatcherDelayed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

public class LocationPickerActivity extends BaseActivity implements OnMapReadyCallback,
    GoogleMap.OnMapClickListener, TextWatcherDelayed.Listener, ImageInputPredictive.Listener {

  /**
   * Keys for the result extras; RESULT_ADDRESS is also the input key for a preset address.
   */
  public static final String RESULT_GOOGLE_URL = "google_url";
  public static final String RESULT_ADDRESS = "address";
  /**
   * Camera target used when the intent carries no coordinates.
   */
  private static final LatLng DEFAULT_LOCATION = new LatLng(-8.7832, 34.5085);

  private FloatingActionButton saveButton;
  private EditText searchInput;
  private ImageInputPredictive predictiveInput;
  private GoogleMap map;
  private LatLng location = DEFAULT_LOCATION;
  /**
   * Starting zoom when the intent has none; a preset address zooms to 14 instead.
   */
  private float zoomLevel = 1;
  /**
   * The current pick; null means nothing is selected, which both the back button and returnResult
   * check.
   */
  private Address selectedAddress;

  /**
   * The address travels as a Parcelable and handleExtras reads it back under the same key.
   */
  public static Intent getIntent(Context context, Address address, double lat, double lng,
      float zoomLevel) {
    Intent intent = new Intent(context, LocationPickerActivity.class);

    intent.putExtra("latitude", lat);
    intent.putExtra("longitude", lng);
    intent.putExtra("zoom_level", zoomLevel);
    intent.putExtra(RESULT_ADDRESS, address);

    return intent;
  }

  public static Intent getIntent(Context context) {
    return new Intent(context, LocationPickerActivity.class);
  }

  /**
   * Coordinates are applied only when both latitude and longitude are present; if either is
   * missing, the defaults stay.
   */
  private void handleExtras() {
    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      if (extras.containsKey("latitude") && extras.containsKey("longitude")) {
        location = new LatLng(extras.getDouble("latitude"), extras.getDouble("longitude"));
      }

      if (extras.containsKey("zoom_level")) {
        zoomLevel = extras.getFloat("zoom_level");
      }

      if (extras.containsKey(RESULT_ADDRESS)) {
        selectedAddress = extras.getParcelable(RESULT_ADDRESS);
      }
    }
  }

  @Override
  protected int getConfirmExitMessageResId() {
    return R.string.dialog_message_confirm_cancel_selection;
  }

  @Override
  protected boolean shouldShowConfirm() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_location_picker);
    handleExtras();

    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.map);

    // Views are not bound here; onMapReady binds them once the map arrives.
    mapFragment.getMapAsync(this);
  }

  /**
   * Runs only from onMapReady, so searchInput and predictiveInput stay null until the map is
   * ready.
   */
  private void setupViews() {
    searchInput = findViewById(R.id.search_main);
    saveButton = findViewById(R.id.fab_save);
    predictiveInput = findViewById(R.id.image_input_predictive);

    searchInput.addTextChangedListener(new TextWatcherDelayed(this));
    findViewById(R.id.image_arrow_back).setOnClickListener(new BackClickListener());
    saveButton.setOnClickListener(new SaveClickListener());
    predictiveInput.setShowSearchIcon(true);
    predictiveInput.setListener(this);
  }

  @Override
  public void onClearClicked() {
    clearSelection();
  }

  @Override
  public void onDelayedStateChanged(State state) {
    setInputState(state);
  }

  /**
   * Asks the geocoder for at most one match. An IOException leaves results null, which
   * handleGeocodeResults reports as no address found. Afterwards the input state is set to
   * HAS_TEXT.
   */
  @Override
  public void onDelayedTextSubmitted(String text) {
    List<Address> results = null;
    Geocoder geocoder = new Geocoder(getBaseContext());

    try {
      results = geocoder.getFromLocationName(text, 1);
    } catch (IOException e) {
      Log.e("locPicker", e.getMessage(), e);
    }

    handleGeocodeResults(results);
    setInputState(State.HAS_TEXT);
  }

  @Override
  public void onMapClick(LatLng latLng) {
    List<Address> results = null;
    Geocoder geocoder = new Geocoder(getBaseContext());

    try {
      results = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
    } catch (IOException e) {
      Log.e("locPicker", e.getMessage(), e);
    }

    handleGeocodeResults(results);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    setupViews();
    map.setOnMapClickListener(this);
    map.getUiSettings().setAllGesturesEnabled(true);

    // A preset address is pinned and zoomed, and its first line fills the search box; otherwise
    // the camera only moves to the preset or default position at the stored zoom.
    if (selectedAddress != null) {
      showAddress(selectedAddress, true);
      searchInput.setText(selectedAddress.getAddressLine(0));
    } else {
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
    }
  }

  /**
   * Removes the marker, empties the search box and drops the selection, so Save then returns no
   * address.
   */
  private void clearSelection() {
    map.clear();
    searchInput.setText(null);
    selectedAddress = null;
    setInputState(State.CLEARED);
  }

  /**
   * With no selection the result is still RESULT_OK but carries no extras. The URL's q parameter
   * holds latitude and longitude separated by a comma, so latitude -1.5 and longitude 36.0 give
   * q=-1.5,36.0.
   */
  private void returnResult() {
    Intent result = new Intent();

    if (selectedAddress != null) {
      result.putExtra(RESULT_ADDRESS, selectedAddress);
      result.putExtra(RESULT_GOOGLE_URL, String.format(
          "https://maps.google.com/?q=%1$s,%2$s", selectedAddress.getLatitude(), selectedAddress.getLongitude()));
    }

    setResult(Activity.RESULT_OK, result);
    finish();
  }

  /**
   * The map is cleared first, so at most one marker exists at a time. The marker is titled with
   * the first address line, its info window opens at once, and zoomIn moves the camera to zoom 14.
   */
  private void showAddress(Address address, boolean zoomIn) {
    map.clear();

    String addressString = address.getAddressLine(0);
    LatLng location = new LatLng(address.getLatitude(), address.getLongitude());
    MarkerOptions markerOptions = new MarkerOptions();

    markerOptions.position(location);
    markerOptions.title(addressString);
    map.addMarker(markerOptions).showInfoWindow();

    if (zoomIn) {
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 14f));
    }

    selectedAddress = address;
  }

  private void handleGeocodeResults(List<Address> results) {
    // A null list (geocoder failure) and an empty list are handled alike; from a non-empty list
    // only the first address is used.
    if (results == null || results.isEmpty()) {
      showErrorMessage(R.string.error_no_address_found);
      setInputState(State.HAS_NO_RESULT);
    } else {
      showAddress(results.get(0), true);
      setInputState(State.HAS_RESULT);
    }
  }

  private void setInputState(State state) {
    predictiveInput.setState(state);
  }

  private void showErrorMessage(int stringResId) {
    showSnackbar(getString(stringResId));
  }

  private void showSnackbar(String message) {
    Snackbar.make(searchInput, message, Snackbar.LENGTH_SHORT).show();
  }

  private class BackClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      // With a selection, leaving goes through confirmExit; with none, the activity closes at
      // once.
      if (selectedAddress != null) {
        confirmExit();
      } else {
        finish();
      }
    }
  }

  private class SaveClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      returnResult();
    }
  }
}
