/*
 * Turns a search submitted from the landing card's text field into a filter map holding the
 * trimmed term, then starts MainActivity's intent with that map.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.activities.FilterActivity;
import africa.roam.horizontal.ui.activities.MainActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A search box on the landing page. Submitting a term opens the listing results for it.
 */
public class LandingCardSearch extends LandingCard implements TextView.OnEditorActionListener {

    public LandingCardSearch(Context context) {
        super(context);
    }

    @Override
    protected int getViewResId() {
        return R.layout.landing_card_search;
    }

    @Override
    protected void init() {
        // The base init runs before the listener is attached to the search field.
        super.init();
        ((EditText) findViewById(R.id.edit_search)).setOnEditorActionListener(this);
    }

    /**
     * An empty term is not searched.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The term is trimmed first, so a term of only spaces counts as empty.
        String term = view.getText().toString().trim();
        if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(term)) {
            // Returning false leaves other editor actions, such as done or next, to the default
            // handling.
            return false;
        }
        HashMap<String, String> filters = new HashMap<>();
        filters.put(FilterActivity.FILTER_KEY_SEARCH_TERM, term);
        getContext().startActivity(MainActivity.getIntent(getContext(), filters));
        // True marks the action as consumed.
        return true;
    }
}
