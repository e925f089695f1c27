/*
 * A text view that treats any text given to it as CommonMark Markdown and shows it either as
 * styled spans, by way of HTML, or as plain text with the markup removed. The plainText XML
 * attribute, read once at construction, chooses the mode. Each call to this setText override,
 * which plain setText(CharSequence) also reaches, parses and renders the text again.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.commonmark.renderer.text.TextContentRenderer;

public class TextViewMarkdown extends AppCompatTextView
{
    private boolean renderAsPlainText = false;

    public TextViewMarkdown(Context context)
    {
        super(context);
        applyAttributes(null);
    }

    public TextViewMarkdown(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public TextViewMarkdown(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    @Override
    public void setText(CharSequence markdown, BufferType type)
    {
        // Empty or null input skips parsing and clears the view.
        if (!TextUtils.isEmpty(markdown))
        {
            Parser parser = Parser.builder().build();
            Node document = parser.parse(markdown.toString());
            if (!renderAsPlainText)
            {
                HtmlRenderer renderer = HtmlRenderer.builder().build();
                String publishableHtml = renderer.render(document);

                // The Markdown becomes HTML, and Html.fromHtml then turns the tags it supports
                // into spans; tags it doesn't support lose their styling.
                super.setText(Html.fromHtml(publishableHtml), type);
            }
            else
            {
                TextContentRenderer renderer = TextContentRenderer.builder().build();
                super.setText(renderer.render(document), type);
            }
        }
        else
        {
            super.setText(null, type);
        }

    }

    private void applyAttributes(AttributeSet attrs)
    {
        // Without an AttributeSet, as with the one-argument constructor, this returns early and
        // the view keeps HTML rendering.
        if (attrs == null)
            return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewMarkdown);

        if (a != null)
        {
            // The default is HTML rendering.
            renderAsPlainText = a.getBoolean(R.styleable.TextViewMarkdown_plainText, false);
        }
        a.recycle();
    }
}
