/*
 * A text view built up from pieces appended with addText, each of which can be coloured by a
 * colour resource. The pieces build up in text, and each coloured piece records its colour and
 * character range in colours. onDraw rebuilds a SpannableString from both and sets it as the
 * displayed text before drawing, so text set any other way is replaced on the next draw. reset
 * starts each instance empty, and nothing here removes pieces.
 */
package africa.roam.horizontal.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TextViewMultiColor extends AppCompatTextView
{
    /**
     * Passed as the colour resource to mean no colour span; the piece is still appended and takes
     * the view's normal text colour.
     */
    public static final int COLOUR_DEFAULT = -1;
    /**
     * Character ranges into text, end exclusive, applied as ForegroundColorSpans in list order.
     */
    private ArrayList<ColourSpan> colours;

    private String text;

    public TextViewMultiColor( Context context)
    {
        super(context);
        reset();
    }

    public TextViewMultiColor(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        reset();
    }

    public TextViewMultiColor(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        reset();
    }

    private void reset()
    {
        text = "";
        colours = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        SpannableString builder = new SpannableString(text);
        for (ColourSpan s : colours)
        {
            ForegroundColorSpan fcs = new ForegroundColorSpan(s.getColour());
            builder.setSpan(fcs, s.getStart(), s.getEnd(), 0);
        }
        // Each draw replaces the displayed text with text plus new spans, so pieces added since
        // the last draw appear on the next redraw.
        setText(builder, BufferType.SPANNABLE);
        super.onDraw(canvas);
    }

    public void addText(@StringRes int textResourceId)
    {
        addText(textResourceId, COLOUR_DEFAULT);
    }

    public void addText(String text)
    {
        addText(text, COLOUR_DEFAULT);
    }

    public void addText(@StringRes int textResourceId, @ColorRes int colourResourceId)
    {
        addText(textResourceId, colourResourceId, true);
    }

    public void addText(String text, @ColorRes int colourResourceId)
    {
        addText(text, colourResourceId, true);
    }

    public void addText(@StringRes int textResourceId, @ColorRes int colourResourceId, boolean includeSpace)
    {
        addText(getContext().getString(textResourceId), colourResourceId, includeSpace);

    }

    /**
     * For example, on an empty view, addText("Hi", red) records a span from 1 to 3 and leaves "
     * Hi"; a following addText("there") appends " there" with no span, giving " Hi there".
     */
    public void addText(String text, @ColorRes int colourResourceId, boolean includeSpace)
    {
        if (colourResourceId != COLOUR_DEFAULT)
        {
            // Resolving the resource here fixes the colour value as it stands at the time of the
            // call.
            int colour = ContextCompat.getColor(getContext(), colourResourceId);

            // Offsets are taken from the length of text before this call appends anything to it,
            // moved past the space when one is added.
            int start = this.text.length() + (includeSpace ? 1 : 0);
            int end = start + text.length();

            this.colours.add(new ColourSpan(colour, start, end));
        }
        // The space goes before the new piece, so a first piece added with includeSpace also
        // starts with a space.
        if (includeSpace)
            this.text += " ";
        this.text += text;
    }

    private class ColourSpan
    {
        private int mColour;
        private int mStart;
        private int mEnd;

        public ColourSpan(int colour, int start, int end)
        {
            this.mColour = colour;
            this.mStart = start;
            this.mEnd = end;
        }

        public int getColour()
        {
            return mColour;
        }

        public int getEnd()
        {
            return mEnd;
        }

        public int getStart()
        {
            return mStart;
        }

        @Override
        public String toString()
        {
            return "Span{" +
                    "mColour=" + mColour +
                    ", mStart=" + mStart +
                    ", mEnd=" + mEnd +
                    '}';
        }
    }
}
