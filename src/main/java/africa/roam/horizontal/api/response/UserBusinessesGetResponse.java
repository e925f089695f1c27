package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.FileRepository;
import android.content.Context;
import java.util.ArrayList;

/**
 * Stores the user's own businesses (data.listings of v2/user/businesses) in the businesses file.
 */
public class UserBusinessesGetResponse extends ApiResponse {

    private FileRepository fileRepository;

    public UserBusinessesGetResponse(Context context) {
        super(context);
        fileRepository = new africa.roam.horizontal.repositories.horizontal.FileRepository(context);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        ArrayList<Listing> businesses = Listing.fromApi(getDataHelper().getArray("listings"));
        // A missing list is stored as an empty one, so the stored businesses match the server's.
        fileRepository.saveMyBusinesses(businesses != null ? businesses : new ArrayList<Listing>());
    }

}
