package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.repositories.FileRepository;
import android.content.Context;
import java.util.ArrayList;

/**
 * Stores the user's saved searches (data.saved_searches) in the alerts file.
 */
public class AlertsGetResponse extends ApiResponse {

    private FileRepository fileRepository;

    public AlertsGetResponse(Context context) {
        super(context);
        fileRepository = new africa.roam.horizontal.repositories.horizontal.FileRepository(context);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        ArrayList<Alert> alerts = Alert.fromApi(getDataHelper().getArray("saved_searches"));
        // A missing list is stored as an empty one, so the stored alerts match the server's.
        fileRepository.saveAlerts(alerts != null ? alerts : new ArrayList<Alert>());
    }

}
