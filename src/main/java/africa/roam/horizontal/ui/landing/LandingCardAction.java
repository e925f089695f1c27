/*
 * Call-to-action card that shows a title and a description and reports its tag to a Listener when
 * tapped anywhere on the card. After the shared frame is built, init binds the inner title and
 * description views. It then waits for the first layout to size a rounded title card that overlaps
 * the description card.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.R;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class LandingCardAction extends LandingCard implements View.OnClickListener {

    private TextView descriptionView, titleView;
    private Listener listener;

    public LandingCardAction(Context context) {
        super(context);
    }

    public LandingCardAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingCardAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewResId() {
        return R.layout.landing_card_action;
    }

    /**
     * super.init must run first, because it inflates landing_card_action into the content wrapper
     * where these views live.
     */
    @Override
    protected void init() {
        super.init();
        descriptionView = (TextView) findViewById(R.id.text_description);
        titleView = (TextView) findViewById(R.id.text_card_title);
        CardView titleCard = (CardView) findViewById(R.id.card_title);
        titleCard.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLayoutListener(titleCard));
        setOnClickListener(this);
    }
    
    /**
     * Because of the cast, the tag must be a String or null; it is passed on unchanged.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onActionCardClicked((String) getTag());
        }
    }

    public void setDescription(int resId) {
        setDescription(getContext().getString(resId));
    }

    /**
     * Also makes the whole card visible, so a card kept hidden appears once it has a description.
     */
    public void setDescription(String description) {
        descriptionView.setText(description);
        setVisibility(View.VISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Writes only the inner title view and leaves the base frame's title row untouched.
     */
    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    private class TitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private CardView cardView;

        public TitleLayoutListener(CardView cardView) {
            this.cardView = cardView;
        }

        private void unregisterSelf() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }

        /**
         * Heights are only known after layout. Half the title card's height becomes both its
         * corner radius and the description card's top margin, so the description card starts at
         * the title card's vertical middle. The description's top padding adds the internal
         * padding on top of that. E.g. a 48px title card with 16px internal padding gives radius
         * 24, margin 24 and top padding 40. The left padding copies the title's left edge so both
         * texts line up.
         */
        @Override
        public void onGlobalLayout() {
            unregisterSelf();
            int radius = cardView.getMeasuredHeight() / 2;
            int descriptionTopPadding = radius + getContext().getResources().getDimensionPixelOffset(R.dimen.padding_vertical_card_internal);
            int horizontalPadding = titleView.getLeft();
            CardView descriptionCard = (CardView) findViewById(R.id.card_description);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) descriptionCard.getLayoutParams();
            params.topMargin = radius;
            cardView.setRadius(radius);
            descriptionView.setPadding(horizontalPadding,
                    descriptionTopPadding,
                    descriptionView.getPaddingRight(),
                    descriptionView.getPaddingBottom());
        }
    }

    public interface Listener {
        public void onActionCardClicked(String cardTag);
    }
}
