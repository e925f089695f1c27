/*
 * Card that invites the user to contact support about plans and starts a call to the sales number
 * when tapped. At construction it injects the remote config, inflates its layout and fills two
 * texts with strings formatted with the venture name. The number is read from the remote config at
 * click time, so the value current at that moment is used.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.utils.IntentUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import javax.inject.Inject;

public class CardSupportPlans extends CardView implements View.OnClickListener {

    @Inject
    RemoteConfig remoteConfig;

    public CardSupportPlans(Context context) {
        super(context);
        initView();
    }

    public CardSupportPlans(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CardSupportPlans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private String getFormattedString(int id) {
        // The resource string is used as a format, and the venture name fills its placeholder.
        return getContext().getString(id, getContext().getString(R.string.text_venture_name));
    }

    private void initView() {

        // Injection runs first in every constructor so that remoteConfig is set before any click
        // can reach onClick.
        HorizontalApplication.component().inject(this);
        FrameLayout.inflate(getContext(), R.layout.view_card_support_plans, this);

        TextView contactInstructions = (TextView) findViewById(R.id.text_contact_card_instructions);
        TextView callView = (TextView) findViewById(R.id.text_contact_card_call);

        contactInstructions.setText(getFormattedString(R.string.message_contact_plan_support));
        callView.setText(getFormattedString(R.string.action_contact_plan_support));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The activity is started from the clicked view's context, and the call intent is built
        // from the sales number.
        view.getContext().startActivity(IntentUtils.getCallIntent(remoteConfig.getContactUs().getNumberSales()));
    }
}
