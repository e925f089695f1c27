/*
 * Lets the user type a description, fetches category suggestions from the API and shows them as
 * tappable rows, with a fallback to pick a category manually. Input goes through a delayed text
 * watcher, which reports state changes and, once input settles, a submission that starts a
 * request. Every state change passes through updateState, which sets the visibility of the
 * suggestions, the error and the manual-select title, and forwards the state to the predictive
 * input and the listener. A counter is bumped on each TYPING state and captured by each response,
 * so responses to input older than the latest edit are ignored.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.CategorySuggestion;
import africa.roam.horizontal.ui.views.predicitveinput.ImageInputPredictive;
import africa.roam.horizontal.ui.views.predicitveinput.State;
import africa.roam.horizontal.ui.views.predicitveinput.TextWatcherDelayed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorySuggestionView extends LinearLayout implements TextWatcherDelayed.Listener, ImageInputPredictive.Listener {

    private LinearLayout suggestionsContainer;
    private LinearLayout errorContainer;
    private ImageInputPredictive predictiveInput;
    private TextInputEditText inputEdit;
    private TextWatcherDelayed textWatcher;
    private TextView manualSelectTitle;
    private TextView errorText;
    private Listener listener;
    /**
     * Each SuggestionResponse copies this value when it is created and drops its callbacks once
     * the value has changed.
     */
    private int requestId;

    public CategorySuggestionView(Context context) {
        super(context);
        initViews();
    }

    public CategorySuggestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategorySuggestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_category_suggestion, this);

        inputEdit = (TextInputEditText) findViewById(R.id.edit_category_suggestion);
        predictiveInput = (ImageInputPredictive) findViewById(R.id.image_input_predictive);
        suggestionsContainer = (LinearLayout) findViewById(R.id.layout_suggestions);
        errorText = (TextView) findViewById(R.id.text_error);
        errorContainer = (LinearLayout) findViewById(R.id.layout_error);

        textWatcher = new TextWatcherDelayed(this);
        predictiveInput.setShowSearchIcon(false);
        predictiveInput.setListener(this);
        inputEdit.addTextChangedListener(textWatcher);

        View manualSelectView = findViewById(R.id.include_manual_select);
        manualSelectTitle = (TextView) manualSelectView.findViewById(R.id.text_title);
        manualSelectView.setOnClickListener(new ManualSelectClickListener());
        // This is the default title; updateState sets the title again on every state change.
        setManualSelectTitle(R.string.text_category_suggestion_manual_select);
    }

    @Override
    public void onClearClicked() {
        updateState(State.CLEARED);
    }

    @Override
    public void onDelayedStateChanged(State state) {
        updateState(state);
    }

    @Override
    public void onDelayedTextSubmitted(String input) {

        HashMap<String, Object> params = new HashMap<>();
        // The raw input is sent unchanged as the "q" query parameter.
        params.put("q", input);

        // Each submit starts its own request. Results are appended, and the list is only emptied
        // when the state goes to TYPING, which also makes any request still in flight stale.
        Api.with(getContext()).categorySuggestion()
                .into(new SuggestionResponse(getContext()))
                .params(params)
                .get();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void addSuggestionView(CategorySuggestion suggestion) {
        View suggestionView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_category_suggestion, suggestionsContainer, false);

        TextView titleView = (TextView) suggestionView.findViewById(R.id.text_title);
        // The row text is formatted from the suggestion's title and its category's title, so each
        // suggestion needs a category.
        String combinedTitle = getContext().getResources()
                .getString(R.string.text_category_suggestion_title,
                        suggestion.getTitle(),
                        suggestion.getCategory().getTitle());

        titleView.setText(combinedTitle);
        suggestionView.setOnClickListener(new SuggestionClickListener(suggestion));
        suggestionsContainer.addView(suggestionView);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the soft keyboard for this view's window, then requests focus for this view so
        // focus moves away from the edit field.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        requestFocus();
    }

    private void setManualSelectTitle(int stringResId) {
        manualSelectTitle.setText(getContext().getResources().getString(stringResId));
    }

    private void showError(String errorMessage) {
        // The message is set before the state changes, so the HAS_NO_RESULT branch keeps it
        // instead of the generic text.
        errorText.setText(errorMessage);
        updateState(State.HAS_NO_RESULT);
    }

    private void showSuggestionError() {
        showError(getContext().getResources().getString(R.string.text_category_suggestion_error));
    }

    private void showSuggestions(ArrayList<CategorySuggestion> suggestions) {

        // A null list and an empty list are both shown as the suggestion error.
        if(suggestions == null || suggestions.isEmpty()) {
            showSuggestionError();

        } else {

            // Rows are appended to those already shown; only a TYPING state removes them.
            for(CategorySuggestion suggestion : suggestions) {
                addSuggestionView(suggestion);
            }

            updateState(State.HAS_RESULT);
        }
    }

    private void updateState(State state) {

        // Every state starts from hidden suggestions, hidden error and the default manual title,
        // so each case only switches on what it shows.
        int suggestionVisibility = View.GONE;
        int errorVisibility = View.GONE;
        int manualSelectTitleResId = R.string.text_category_suggestion_manual_select;

        predictiveInput.setState(state);

        switch (state) {
            case TYPING:
                // Bumping the counter makes every response still in flight stale, and the old rows
                // are removed so new results start from an empty list.
                requestId++;
                suggestionsContainer.removeAllViews();
                break;

            case CLEARED:
                // Only the input is emptied here; the defaults above hide the suggestions and the
                // error.
                inputEdit.setText(null);
                break;

            case HAS_NO_RESULT:
                // Keep an error message that is already set, otherwise show a generic error
                if(TextUtils.isEmpty(errorText.getText())) {
                    errorText.setText(R.string.error_generic);
                }

                errorVisibility = View.VISIBLE;
                // When there are no results, the manual-select row shows the instructions for
                // choosing a category from the root.
                manualSelectTitleResId = R.string.title_category_select_instructions_root;
                break;

            case HAS_RESULT:
                suggestionVisibility = View.VISIBLE;
                break;

            case MANUAL:
                suggestionVisibility = View.GONE;
                errorVisibility = View.GONE;
                // The whole view is hidden. Nothing in this class makes it visible again.
                setVisibility(View.GONE);
                break;
        }

        suggestionsContainer.setVisibility(suggestionVisibility);
        errorContainer.setVisibility(errorVisibility);
        setManualSelectTitle(manualSelectTitleResId);

        // The listener is notified after the visibilities for the new state have been applied.
        if(listener != null) {
            listener.onCategorySuggestStateChanged(state);
        }
    }

    public interface Listener {
        void onCategorySuggested(CategorySuggestion suggestion);

        void onCategorySuggestStateChanged(State state);
    }

    private class ManualSelectClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            updateState(State.MANUAL);
        }
    }

    private class SuggestionClickListener implements OnClickListener {

        private CategorySuggestion suggestion;

        SuggestionClickListener(CategorySuggestion suggestion) {
            this.suggestion = suggestion;
        }

        @Override
        public void onClick(View view) {
            if(listener != null) {
                listener.onCategorySuggested(suggestion);
            }
        }
    }

    private class SuggestionResponse extends ApiResponse {

        /**
         * The field initializer runs when the response is created, capturing the counter as it is
         * at submit time.
         */
        private final int id = requestId;

        SuggestionResponse(Context context) {
            super(context);
        }

        private boolean isStale() {
            return id != requestId;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The keyboard is hidden once the latest request completes.
            if(isStale()) {
                // A stale completion leaves the keyboard as it is.
                return;
            }
            hideKeyboard();
        }

        @Override
        public void onFail() {
            super.onFail();
            // A failure of an outdated request does not overwrite the error or the state of newer
            // input.
            if(isStale()) {
                return;
            }
            showError(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if(isStale()) {
                return;
            }
            // The "category_suggestions" array in the response data is converted into suggestions
            // and appended as rows.
            showSuggestions(CategorySuggestion.fromApi(getDataHelper().getArray("category_suggestions")));
        }
    }
}
