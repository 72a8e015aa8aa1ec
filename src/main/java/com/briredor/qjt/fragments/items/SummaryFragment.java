/*
 * Bottom bar of the cart screen, holding a select-all checkbox, a total-price label and an action
 * button. ItemListFragment installs it and registers the adapter as the ToggleListener and a
 * CertificationClickHandler as the ActionListener. DataChangeHandler pushes state in through the
 * setters. User ticks go out through onToggle and button clicks through onAction.
 */
package com.briredor.qjt.fragments.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.utils.FormatUtils;

public class SummaryFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    CheckBox checkBox;
    TextView priceView;
    TextView actionButton;
    ToggleListener toggleListener;
    ActionListener actionListener;

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Like setChecked and setActionEnabled, this uses a view assigned in onViewCreated, so it must
     * not be called before this fragment's view exists.
     */
    public void setPrice(final double price) {
        priceView.setText(FormatUtils.formatCurrency(price));
    }

    public void setToggleListener(final ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setActionListener(final ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setChecked(final boolean checked) {
        // The listener is detached while the state is set so a programmatic update is not reported
        // to the ToggleListener as a user tick. It is reattached afterwards for later user input.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
    }

    public void setActionEnabled(final boolean enabled) {
        actionButton.setEnabled(enabled);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Either listener may be unset, so both callbacks are null-checked and the event is
        // dropped when none is set.
        if (toggleListener != null) {
            toggleListener.onToggle(isChecked);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                if (actionListener != null) {
                    actionListener.onAction();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_list_summary, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(this);

        priceView = (TextView) view.findViewById(R.id.tv_total_price);

        actionButton = (TextView) view.findViewById(R.id.btn_action);
        actionButton.setOnClickListener(this);
        // The button stays disabled until DataChangeHandler finds a selected item outside select
        // mode.
        actionButton.setEnabled(false);
    }
}
