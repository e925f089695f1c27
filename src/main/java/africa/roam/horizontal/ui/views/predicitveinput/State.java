package africa.roam.horizontal.ui.views.predicitveinput;

/**
 * The states of a predictive input: text being typed, text cleared, results found or not, and the
 * manual choice in place of the predictions.
 */
public enum State {
    TYPING,
    CLEARED,
    HAS_NO_RESULT,
    HAS_RESULT,
    HAS_TEXT,
    MANUAL
}
