package africa.roam.horizontal.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * A vertical group whose radio buttons may sit anywhere inside its child rows, unlike RadioGroup,
 * which only handles direct children. Clicking one radio button (the rows forward their clicks to
 * it) unchecks all the others.
 */
public class CustomRadioGroup extends LinearLayout implements View.OnClickListener {

    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    public CustomRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collectRadioButtons(child);
    }

    @Override
    public void onClick(View view) {
        for (RadioButton radioButton : radioButtons) {
            if (radioButton != view) {
                radioButton.setChecked(false);
            }
        }
    }

    private void collectRadioButtons(View view) {
        if (view instanceof RadioButton) {
            radioButtons.add((RadioButton) view);
            view.setOnClickListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRadioButtons(group.getChildAt(i));
            }
        }
    }
}
