/*
 * Card showing progress through a sequence of steps as a row of icons, a row of labels and a
 * progress bar, plus an optional instructions line. When built from XML, the icon array and text
 * array expand into one icon or label per entry, and the position then marks the first steps as
 * done. The progress bar's maximum follows the icon count only. setPosition also styles the label
 * at each marked index, so there must be at least as many labels as the clamped position.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.ArrayList;

public class CardStepProgress extends CardView {

    private LinearLayout iconContainer;
    private LinearLayout textContainer;
    private TextView instructionsView;
    private ProgressBar progressBar;
    private ArrayList<AppCompatImageView> iconViews = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();

    public CardStepProgress(Context context) {
        super(context);
        initViews(null);
    }

    public CardStepProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public CardStepProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private void applyAttributes(AttributeSet attributeSet) {

        if(attributeSet != null) {

            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CardStepProgress);

            if(typedArray != null) {
                if(typedArray.hasValue(R.styleable.CardStepProgress_cspStepIcons)) {
                    setIconArray(typedArray.getResourceId(R.styleable.CardStepProgress_cspStepIcons, -1));
                }
                if(typedArray.hasValue(R.styleable.CardStepProgress_cspStepTexts)) {
                    setTextArray(typedArray.getResourceId(R.styleable.CardStepProgress_cspStepTexts, -1));
                }
                setInstructions(typedArray.getString(R.styleable.CardStepProgress_cspInstructions));
                // Applied last because the position is clamped to the icons added above. The
                // default of 0 leaves every step unmarked.
                setPosition(typedArray.getInt(R.styleable.CardStepProgress_cspPosition, 0));
            }

            // Returns the TypedArray to the system once all attributes have been read.
            typedArray.recycle();
        }
    }

    private void initViews(AttributeSet attributeSet) {
        FrameLayout.inflate(getContext(), R.layout.view_card_step_progress, this);

        iconContainer = (LinearLayout) findViewById(R.id.layout_step_progress_progress);
        textContainer = (LinearLayout) findViewById(R.id.layout_step_progress_progress_text);
        instructionsView = (TextView) findViewById(R.id.text_step_progress_instructions);
        progressBar = (ProgressBar) findViewById(R.id.progress_step_progress_bar);
        applyAttributes(attributeSet);
    }

    public void addIcon(int iconResId) {

        // -1 is the default that getResourceId returns for an entry without a resource. Such
        // entries are skipped and add no step.
        if(iconResId != -1) {
            View iconView = LayoutInflater.from(getContext())
                    .inflate(R.layout.element_card_step_progress_icon, null);

            AppCompatImageView imageView = (AppCompatImageView) iconView.findViewById(R.id.image_icon);
            // A weight of 1 on every icon splits the row width equally among the steps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

            iconView.setLayoutParams(params);
            imageView.setImageResource(iconResId);

            // New icons start grey, meaning not done; setPosition recolours the icons up to the
            // position.
            setIconTint(imageView, R.color.grey_divider);

            iconContainer.addView(iconView);
            iconViews.add(imageView);
            // The maximum equals the number of icons. For example, with 4 icons, a position of 2
            // fills half the bar.
            progressBar.setMax(iconViews.size());
        }
    }

    public void addText(int textResId) {

        if(textResId != -1) {
            View textView = LayoutInflater.from(getContext())
                    .inflate(R.layout.element_card_step_progress_text, null);

            TextView text = (TextView) textView.findViewById(R.id.text_step);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

            textView.setLayoutParams(params);
            text.setText(textResId);

            // Labels are not counted in the progress maximum. They line up with the icons only if
            // both arrays have the same order and length.
            textViews.add(text);
            textContainer.addView(textView);
        }
    }

    public void setIconArray(int iconArrayResId) {

        TypedArray iconArray = getResources().obtainTypedArray(iconArrayResId);

        if(iconArray != null) {

            for(int i = 0; i < iconArray.length(); i++) {
                int iconId = iconArray.getResourceId(i, -1);
                addIcon(iconId);
            }
            iconArray.recycle();
        }
    }

    public void setInstructions(String instructionsString) {

        // Null or empty text leaves the view as it was; this method never hides the line.
        if(!TextUtils.isEmpty(instructionsString)) {
            instructionsView.setVisibility(View.VISIBLE);
            instructionsView.setText(instructionsString);
        }
    }

    public void setPosition(int position) {

        // The position is clamped to the range 0 to the icon count. For example, with 3 icons, 5
        // becomes 3 (all steps done) and -1 becomes 0.
        if(position < 0) {
            position = 0;

        } else if(position > iconViews.size()) {
            position = iconViews.size();
        }

        // This only marks steps. Steps at or past the position are not reset to grey, so lowering
        // the position later leaves the earlier marks in place.
        for(int i = 0; i < position; i++) {
            AppCompatImageView iconView = iconViews.get(i);
            setIconTint(iconView, R.color.colorAccent);

            TextView textView = textViews.get(i);
            // Bold is applied on top of the label's current typeface, so its font family is kept.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextColor(getResources().getColor(R.color.black));
        }

        progressBar.setProgress(position);
    }

    public void setTextArray(int textArrayResId) {

        TypedArray textArray = getResources().obtainTypedArray(textArrayResId);

        if(textArray != null) {

            for(int i = 0; i < textArray.length(); i++) {
                int textId = textArray.getResourceId(i, -1);
                addText(textId);
            }
            textArray.recycle();
        }
    }

    /**
     * ImageViewCompat applies the tint in the same way across API levels.
     */
    private void setIconTint(AppCompatImageView imageView, int colourResId) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), colourResId)));
    }
}
