/*
 * Card that presents a Product as a selectable upgrade with a radio button and reports the chosen
 * product to a listener. A product with children shows one duration button per option (the
 * children plus the product itself, sorted) instead of a single price. Tapping a button marks it
 * green, resets the others, reports that product and checks the radio; checking the radio directly
 * selects the first sorted option instead. The autoChecking flag, shared by the button handler and
 * onCheckedChanged, tells these two paths apart. Unchecking the radio resets all buttons.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.utils.StringUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;

public class CardListingUpgrade extends LinearLayout implements View.OnClickListener, ListingAdapter.Listener, CompoundButton.OnCheckedChangeListener {

    private Listener listener;
    private View headerView;
    private RadioButton selectedRadio;
    private TextView titleView;
    private TextView messageView;
    private TextView priceView;
    private Product product;
    private TextView durationView;
    private LinearLayout childrenContainer;
    private ArrayList<Product> children;
    private boolean hasChildren;
    /**
     * Set to true only by a child-button click just before it clicks the radio. onCheckedChanged
     * clears it after skipping the auto-select.
     */
    private boolean autoChecking = false;

    public CardListingUpgrade(Context context) {
        super(context);
        initViews(null);
    }

    public CardListingUpgrade(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public CardListingUpgrade(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {

        LinearLayout.inflate(getContext(), R.layout.view_card_listing_upgrade, this);
        headerView = findViewById(R.id.view_header);
        selectedRadio = (RadioButton) findViewById(R.id.radio_selected);
        titleView = (TextView) findViewById(R.id.text_title);
        messageView = (TextView) findViewById(R.id.text_message);
        priceView = (TextView) findViewById(R.id.text_price);
        durationView = (TextView) findViewById(R.id.text_select_duration);
        childrenContainer = (LinearLayout) findViewById(R.id.children_container);

        // A tap anywhere on the card clicks the radio, so card taps and radio taps both end in
        // onCheckedChanged.
        setOnClickListener(this);
        selectedRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public void onAdvertiserLogoClicked(Listing listing) {
        // Listing taps are routed through the card click, which in turn clicks the radio.
        performClick();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Nothing is reported when the radio is checked but no listener is set.
        if(isChecked && listener != null) {

            if(hasChildren) {

                if(!autoChecking) {
                    // The card itself was checked, so auto-select the first child
                    Product product = children.get(0);
                    listener.onUpgradeSelected(product);

                    // We need to select the button
                    MaterialButton button = findViewWithTag(product.getId());
                    setButtonColors(button, R.color.white, R.color.credits_green);
                }

                // Cleared here so that the next direct check of the radio auto-selects again.
                autoChecking = false;

            }  else {
                listener.onUpgradeSelected(this.product);
            }

        } else if(!isChecked && hasChildren) {
            // De-select children
            resetChildButtons(0);
        }
    }

    @Override
    public void onClick(View view) {
        // RadioButton.performClick only checks and never unchecks. Repeated taps therefore cause
        // no further onCheckedChanged calls once the radio is checked.
        selectedRadio.performClick();
    }

    @Override
    public void onItemClicked(Listing listing) {
        performClick();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setProduct(Product product) {
        this.product = product;
        titleView.setText(product.getTitle());
        messageView.setText(product.getDescription());

        // A price of exactly 0 is shown as the "free" text instead of a formatted amount.
        String price = product.getPrice() == 0 ?
                 getResources().getString(R.string.text_free) : product.getPriceFormatted();
        priceView.setText(price);

        // For a parent product the single price is hidden, because each duration row shows its own
        // price.
        if(product.hasChildren()) {

            durationView.setVisibility(VISIBLE);
            priceView.setVisibility(GONE);
            hasChildren = true;
            setChildren(product);

        } else {
            hasChildren = false;
            durationView.setVisibility(GONE);
            priceView.setVisibility(VISIBLE);
        }
        // The header colour comes from the product type's colour resource.
        headerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), product.getType().getColourResId(), null));
    }

    private void setChildren(Product product) {

        children = product.getChildren();
        // The parent is added to the list so that it appears as one of the duration choices.
        // Sorting with Product's natural order then decides which option counts as first.
        children.add(product);

        Collections.sort(children);

        // Add the children
        for(Product p : children) {

            RelativeLayout child = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.element_child_product, null);
            TextView priceView = (TextView) child.findViewById(R.id.text_child_product_price);
            Button button = (MaterialButton) child.findViewById(R.id.button_child_product_button);

            priceView.setText(p.getPriceFormatted());
            button.setText(StringUtils.capitalizeAllFirstLetter(p.getLifetime()));
            // The product id is used as the tag so the button can be found again with
            // findViewWithTag and matched back to its product in ChildButtonClickListener.
            button.setTag(p.getId());
            button.setOnClickListener(new ChildButtonClickListener());
            childrenContainer.addView(child);
        }
    }

    /**
     * Restores the unselected colours on every duration button except the one whose product id
     * equals selectedId.
     */
    private void resetChildButtons(long selectedId) {

        for (Product p : children) {

            if (p.getId() != selectedId) {
                MaterialButton button = findViewWithTag(p.getId());
                setButtonColors(button, R.color.black, R.color.white);
            }

        }
    }

    private void setButtonColors(MaterialButton button, int textColor, int bgColor) {
        // The colour resource ids are resolved into single-colour state lists, so pressed and
        // disabled states show the same colour.
        button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(bgColor)));
        button.setTextColor(ColorStateList.valueOf(getResources().getColor(textColor)));
    }

    public interface Listener {
        void onUpgradeSelected(Product product);
    }

    private class ChildButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {

            MaterialButton button = (MaterialButton) view;

            setButtonColors(button, R.color.white, R.color.credits_green);
            // The tag holds a Long, which the cast unboxes. For example, tapping the button tagged
            // 7 resets every other button and leaves 7 green.
            resetChildButtons(((long) view.getTag()));

            for(Product p : children) {

                if (p.getId() == (long) view.getTag()) {
                    // Reset anything on the children
                    p.setChildren(null);
                    listener.onUpgradeSelected(p);
                    break;
                }
            }

            // If the radio is still unchecked, autoChecking makes onCheckedChanged keep the tapped
            // option instead of selecting the first one. If the radio is already checked, no
            // change event fires and only the tapped product is reported.
            if(!selectedRadio.isChecked()) {
                autoChecking = true;
                selectedRadio.performClick();
            }
        }
    }


}
