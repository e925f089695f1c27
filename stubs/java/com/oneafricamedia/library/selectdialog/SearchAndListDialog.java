// Stand-in for com.oneafricamedia.library.selectdialog.SearchAndListDialog (the maker's library, not served).
package com.oneafricamedia.library.selectdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oneafricamedia.library.dynamiclist.adapter.DynamicRecyclerViewAdapter;

/**
 * A dialog with a title, a search box and the caller's list, which it filters as the user types.
 * Its Clear button (shown by default) calls Listener.onClearClicked; its Apply button (hidden by
 * default) calls ApplyListener.onApplyClicked. Choosing a row is the list's own business.
 */
public class SearchAndListDialog extends DialogFragment {

    private String mTitle;
    private DynamicRecyclerViewAdapter mAdapter;
    private Listener mListener;
    private boolean mShowClear = true;
    private boolean mShowApply;
    private Button mClearButton;
    private Button mApplyButton;
    private RecyclerView mList;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setAdapter(DynamicRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setShowClear(boolean showClear) {
        mShowClear = showClear;
        updateButtons();
    }

    /**
     * May also be called once the dialog shows.
     */
    public void setShowApply(boolean showApply) {
        mShowApply = showApply;
        updateButtons();
    }

    public void show(FragmentManager manager, String tag, boolean allowStateLoss) {
        if (allowStateLoss && manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        EditText search = new EditText(requireContext());
        search.setHint(android.R.string.search_go);
        search.setSingleLine(true);
        search.setInputType(InputType.TYPE_CLASS_TEXT);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAdapter != null) {
                    mAdapter.filter(s.toString());
                }
            }
        });
        layout.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mList = new RecyclerView(requireContext());
        mList.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (mAdapter != null) {
            mAdapter.filter("");
            mList.setAdapter(mAdapter);
        }
        layout.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(requireContext());
        mClearButton = new Button(requireContext());
        mClearButton.setText("Clear");
        mClearButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClearClicked();
            }
        });
        mApplyButton = new Button(requireContext());
        mApplyButton.setText("Apply");
        mApplyButton.setOnClickListener(v -> {
            if (mListener instanceof ApplyListener) {
                ((ApplyListener) mListener).onApplyClicked();
            }
        });
        buttons.addView(mClearButton);
        buttons.addView(mApplyButton);
        layout.addView(buttons);
        updateButtons();

        return new AlertDialog.Builder(requireContext()).setTitle(mTitle).setView(layout).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the reused adapter go to the next dialog's list only.
        if (mList != null) {
            mList.setAdapter(null);
        }
        mClearButton = null;
        mApplyButton = null;
    }

    private void updateButtons() {
        if (mClearButton != null) {
            mClearButton.setVisibility(mShowClear ? View.VISIBLE : View.GONE);
        }
        if (mApplyButton != null) {
            mApplyButton.setVisibility(mShowApply ? View.VISIBLE : View.GONE);
        }
    }

    public interface Listener {

        void onClearClicked();
    }

    public interface ApplyListener extends Listener {

        void onApplyClicked();
    }
}
