/*
 * Pager adapter showing one upload fragment per file URI, with the page count taken from the URI
 * list. Fragments are created in getItem when first requested and given the shared listener. They
 * are cached by position, so later requests for the same page return the same instance.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.ui.fragments.ChatFileUploadFragment;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.oneafricamedia.library.core.file.FilePicker;

import java.util.ArrayList;

public class FileUploadFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Indexed by page position; slots for pages not yet requested hold null.
     */
    private ArrayList<ChatFileUploadFragment> fragments = new ArrayList<>();

    private Listener listener;
    private ArrayList<Uri> uris;
    private ArrayList<String> titles;

    public FileUploadFragmentPagerAdapter(
            @NonNull FragmentManager fm,
            ArrayList<Uri> uris,
            ArrayList<String> titles,
            FilePicker.Type type,
            Listener listener
    ) {
        // Only the visible page's fragment is moved to the resumed state; the other pages stay
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.uris = uris;
        this.titles = titles;

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ChatFileUploadFragment fragment;

        // A position already in the list returns the same fragment. Any other position creates a
        // new fragment and stores it at that position in the list.
        if (fragments.size() > position && fragments.get(position) != null) {
            fragment = fragments.get(position);
        } else {
            // The bounds checks pass null for a URI or title missing at this position: three URIs
            // with two titles gives page 2 a null title.
            fragment = ChatFileUploadFragment.newInstance(uris.size() > position ? uris.get(position) : null, titles.size() > position ? titles.get(position) : null);
            fragment.setListener(listener);
            // Pads with nulls so that set() at this position cannot go out of range when pages are
            // requested out of order, e.g. page 3 before pages 0 to 2.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
        }

        return fragment;
    }

    /**
     * Adds nothing to the fragment's listener; it lets callers pass one listener type to the
     * adapter.
     */
    public interface Listener extends ChatFileUploadFragment.Listener {

    }
}
