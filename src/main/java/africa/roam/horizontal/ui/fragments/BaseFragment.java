/*
 * Calls NetworkRequest.endAll with this fragment's context whenever it stops, before the
 * framework's own onStop handling.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.networking.NetworkRequest;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onStop() {
        NetworkRequest.endAll(getContext());
        super.onStop();
    }
}
