/*
 * Handles a successful locations response. After the base onSuccess runs, data.locations is turned
 * into a tree of select options by FieldSelectTreeOption.fromApi, then passed with the context to
 * FieldUtils.createFieldLocations.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;
import africa.roam.horizontal.utils.FieldUtils;
import android.content.Context;

/**
 * Builds the location field tree that FieldUtils.getFieldLocations returns from data.locations.
 */
public class LocationsGetResponse extends ApiResponse {

    public LocationsGetResponse(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        FieldUtils.createFieldLocations(getContext(), FieldSelectTreeOption.fromApi(getDataHelper().getArray("locations")));
    }

}
