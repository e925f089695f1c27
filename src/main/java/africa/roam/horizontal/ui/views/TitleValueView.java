/*
 * A labelled value row made of a title text, a value text and a divider, inflated from a layout.
 * Every constructor calls initViews, which finds the three children and then applies the XML
 * attributes for divider visibility, title, text size and bold, so the setters work right after
 * construction. Callers then fill in the value with setValue.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class TitleValueView extends RelativeLayout
{
    private View dividerView;
    private TextView titleView;
    private TextView valueView;

    public TitleValueView(Context context)
    {
        super(context);
        initViews(null);
    }

    public TitleValueView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(attrs);
    }

    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private void applyAttributes(AttributeSet attrs)
    {
        // Views built without attributes keep whatever the inflated layout defines for title,
        // size, weight and divider.
        if (attrs == null)
            return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleValueView);

        if (a != null)
        {
            showDivider(a.getBoolean(R.styleable.TitleValueView_tvvShowDivider, false));
            setTitle(a.getString(R.styleable.TitleValueView_tvvTitle));
            // getDimension returns pixels, which setTextSize applies as COMPLEX_UNIT_PX; the
            // default of 0 means no size was given and is ignored.
            setTextSize(a.getDimension(R.styleable.TitleValueView_tvvTextSize, 0));
            setBold(a.getBoolean(R.styleable.TitleValueView_tvvBold, false));
        }
        a.recycle();
    }

    private void initViews(AttributeSet attrs)
    {
        inflate(getContext(), R.layout.view_title_value, this);

        titleView = findViewById(R.id.text_title);
        valueView = findViewById(R.id.text_value);
        dividerView = findViewById(R.id.view_divider);

        applyAttributes(attrs);
    }

    private void setBold(boolean isBold)
    {
        // This only ever adds bold; false leaves the current typeface as it is.
        if (isBold)
        {
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            valueView.setTypeface(valueView.getTypeface(), Typeface.BOLD);
        }
    }

    private void setTextSize(Float textSize)
    {
        if (textSize > 0)
        {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setTitle(@StringRes int title)
    {
        setTitle(getResources().getString(title));
    }

    public void setValue(String value)
    {
        valueView.setText(value);
    }

    public void showDivider(boolean shouldShow)
    {
        // GONE, unlike INVISIBLE, also removes the divider's space from the layout.
        if (shouldShow)
            dividerView.setVisibility(VISIBLE);
        else
            dividerView.setVisibility(GONE);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }
}
