/*
 * Shows a one-off image dialog whose picture, texts and buttons come from a Type constant kept in
 * the fragment arguments, while click handlers live in fields set before showing. show() builds
 * the dialog, links each OnButtonClick to it, stores the listeners and shows it under the type's
 * tag. onCreateView then fills the layout from the Type and wires the handlers; the close and main
 * buttons fall back to dismissing the dialog when no handler is set. A zero resource id for the
 * title or the secondary button text hides that view.
 */
package africa.roam.horizontal.ui.dialog;

import africa.roam.horizontal.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ImageDialog extends DialogFragment {

    /**
     * Argument key holding the serialized Type, which onCreateView reads back.
     */
    public static final String IMAGE_DIALOG_TYPE = "type";
    /**
     * Handlers are plain fields, not arguments, so they only reach onCreateView when set on this
     * instance before its view is created, as show() does.
     */
    private OnButtonClick primaryClickListener;
    private OnButtonClick secondaryClickListener;
    private OnClickListener closeClickListener;

    /**
     * Only the Type goes into the arguments bundle; listeners must be set separately.
     */
    public static ImageDialog newInstance(Type type) {
        ImageDialog imageDialog = new ImageDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMAGE_DIALOG_TYPE, type);
        imageDialog.setArguments(bundle);
        return imageDialog;
    }

    public static void show(
            Type type, FragmentManager fragmentManager, OnButtonClick primaryClick,
            OnButtonClick secondaryClick, OnClickListener closeClick) {
        // A null type shows nothing and leaves the listeners untouched.
        if (type != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // A dialog already shown under the same tag is removed in the same transaction, so the
            // new one replaces it instead of stacking on top.
            Fragment prev = fragmentManager.findFragmentByTag(type.getTag());
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            ImageDialog dialogFragment = ImageDialog.newInstance(type);
            // primaryClick is used without a null check, so it must be non-null; secondaryClick
            // may be null.
            primaryClick.setImageDialog(dialogFragment);
            if (secondaryClick != null) {
                secondaryClick.setImageDialog(dialogFragment);
            }
            dialogFragment.setOnButtonClickListener(primaryClick, secondaryClick);
            dialogFragment.setCloseButtonClickListener(closeClick);
            // show(transaction, tag) commits the transaction, so the removal and the new dialog
            // take effect together.
            dialogFragment.show(fragmentTransaction, type.getTag());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View imageDialogView = inflater.inflate(R.layout.dialog_image, container, false);
        Button mainButton = imageDialogView.findViewById(R.id.button_main);
        Button secondaryButton = imageDialogView
                .findViewById(R.id.button_secondary);
        TextView descriptionText = imageDialogView.findViewById(R.id.text_description);
        TextView titleText = imageDialogView.findViewById(R.id.text_title);
        ImageView imageMain = imageDialogView.findViewById(R.id.image_main);
        // Without arguments or a Type, the inflated layout is returned unfilled.
        if (getArguments() != null) {
            Type type = (Type) getArguments().getSerializable(IMAGE_DIALOG_TYPE);
            if (type != null) {
                mainButton.setText(type.getButtonText());
                descriptionText.setText(type.getDescriptionText());
                imageMain.setImageResource(type.getImageRes());
                View closeButton = imageDialogView.findViewById(R.id.image_close);
                // A null handler falls back to a listener that only dismisses the dialog; once
                // setCloseButtonClickListener has run, the close field is never null.
                closeButton.setOnClickListener(closeClickListener != null
                        ? closeClickListener : new DismissClickListener());
                mainButton.setOnClickListener(primaryClickListener != null
                        ? primaryClickListener : new DismissClickListener());
                // Zero means no title: QUICK_POST and UPGRADE pass 0 and get the title hidden,
                // while UPGRADE_COMPLETE passes a string id and shows it.
                if (type.getTitleText() != 0) {
                    titleText.setText(type.getTitleText());
                    titleText.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.GONE);
                }
                if (type.getSecondaryButtonText() != 0) {
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton
                            .setText(type.getSecondaryButtonText());
                    // With no secondary handler, this method gives the visible secondary button no
                    // click listener.
                    if (secondaryClickListener != null) {
                        secondaryButton.setOnClickListener(secondaryClickListener);
                    }
                } else {
                    secondaryButton.setVisibility(View.GONE);
                }
            }
        }
        return imageDialogView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Null is replaced with a dismissing listener, so callers may pass null to get plain
     * close-on-tap behaviour.
     */
    public void setCloseButtonClickListener(OnClickListener closeClickListener) {
        if (closeClickListener != null) {
            this.closeClickListener = closeClickListener;
        } else {
            this.closeClickListener = new DismissClickListener();
        }
    }

    /**
     * Inner and non-static so that onClick can call the enclosing dialog's dismiss().
     */
    private class DismissClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    public void setOnButtonClickListener(OnButtonClick primaryClickListener,
                                         OnButtonClick secondaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
    }

    /**
     * Each constant bundles a fragment tag and resource ids; the title and secondary button text
     * use 0 when absent.
     */
    public enum Type {
        QUICK_POST("quick_post_intro",
                R.string.dialog_quick_post_intro_description,
                R.string.button_quick_post_intro_dialog,
                R.drawable.image_dialog_quick_post_intro, 0, 0),

        UPGRADE("upgrade",
                R.string.dialog_description_upgrade_your_ads,
                R.string.button_quick_post_upgrade_dialog,
                R.drawable.image_dialog_upgrade, 0, 0),

        UPGRADE_COMPLETE("upgrade_complete",
                R.string.dialog_description_ad_upgraded,
                R.string.button_ads_upgraded_dialog,
                R.drawable.image_dialog_upgrade,
                R.string.dialog_title_ad_upgraded,
                R.string.secondary_button_ads_upgraded_dialog);

        @StringRes
        private int mButtonText;

        @StringRes
        private int mDescriptionText;

        @StringRes
        private int mTitleText;

        @StringRes
        private int mSecondaryButtonTextResId;

        @DrawableRes
        private int mImageRes;

        private String mTag;

        /**
         * The argument order is tag, description, main button, image, title, secondary button,
         * which differs from the field order above; a swapped pair would still compile but show
         * the wrong strings.
         */
        Type(String tag, int descriptionText, int buttonText, int imageRes, int titleText, int secondaryButtonText) {
            mTag = tag;
            mDescriptionText = descriptionText;
            mButtonText = buttonText;
            mImageRes = imageRes;
            mSecondaryButtonTextResId = secondaryButtonText;
            mTitleText = titleText;
        }

        public int getButtonText() {
            return mButtonText;
        }

        public int getDescriptionText() {
            return mDescriptionText;
        }

        public int getImageRes() {
            return mImageRes;
        }

        public int getSecondaryButtonText() {
            return mSecondaryButtonTextResId;
        }

        public String getTag() {
            return mTag;
        }

        public int getTitleText() {
            return mTitleText;
        }
    }

    /**
     * Default handler that dismisses the dialog attached through setImageDialog; show() attaches
     * it before display, and an onClick before any attachment would dereference a null dialog.
     */
    public static class OnButtonClick
            implements OnClickListener {

        private ImageDialog imageDialog;

        @Override
        public void onClick(View v) {
            imageDialog.dismiss();
        }

        public void setImageDialog(ImageDialog imageDialog) {
            this.imageDialog = imageDialog;
        }
    }
}
