/*
 * Shows a payment outcome chosen by the integer extra_pay_result argument and offers two exits.
 * The home button returns to the main activity. The primary button opens a web view for
 * extra_pay_order_id. onCreateView inflates the layout and binds both buttons to this listener;
 * onViewCreated then sets texts, icon and visibility for result code 1, 2 or 0. Any other code, or
 * missing or empty arguments, leaves the layout as inflated.
 */
package com.briredor.qjt.fragments.checkout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briredor.qjt.R;
import com.briredor.qjt.fragments.BaseFragment;
import com.briredor.qjt.navigation.Navigator;

/**
 * Shows the result of a payment.
 */
public class PayResultFragment extends BaseFragment implements View.OnClickListener {

    private TextView homeButton;

    private TextView primaryButton;

    private ImageView resultIcon;

    private TextView resultTitle;

    private TextView priceText;

    private TextView hintView;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.home_button: // go to home page
                Navigator.startMainActivity(getActivity());
                getActivity().finish();
                break;

            case R.id.primary_button: // depends on current state

                // A missing order id becomes an empty string before the web view intent is built;
                // both buttons finish this activity after starting the next screen.
                String orderId = getArguments().getString("extra_pay_order_id") == null ? "" :
                        getArguments().getString("extra_pay_order_id");

                getActivity().startActivity(Navigator.buildWebViewIntent(getActivity(), orderId));
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout params declared on the root in XML are not
        // applied.
        View view = inflater.inflate(2130968677, null);
        this.homeButton = (TextView) view.findViewById(R.id.home_button);
        this.primaryButton = (TextView) view.findViewById(R.id.primary_button);
        this.resultIcon = (ImageView) view.findViewById(R.id.result_icon);
        this.resultTitle = (TextView) view.findViewById(R.id.result_title);
        this.priceText = (TextView) view.findViewById(R.id.price_text);
        this.hintView = (TextView) view.findViewById(R.id.hint_view);
        this.homeButton.setOnClickListener(this);
        this.primaryButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        if (args != null && !args.isEmpty()) {

            // getInt returns 0 when the key is absent, so a non-empty bundle without
            // extra_pay_result falls into the not-completed branch.
            int resultCode = args.getInt("extra_pay_result");

            if (resultCode == 1) {

                // The price string replaces the %s slot, e.g. a price extra of "12.50" follows the
                // fixed currency prefix.
                this.priceText
                        .setText(String.format("订单金额￥%s", args.getString("extra_pay_price")));
                this.resultTitle.setText("支付成功!");
                this.homeButton.setText("返回首页");
                this.primaryButton.setText("查看订单");
                this.hintView.setVisibility(View.GONE);

                // Codes 1 and 2 differ only in the title text; both show the same icon, both
                // button labels and the price, and hide the hint.
                this.resultIcon.setImageResource(2130903167);

            } else if (resultCode == 2) {

                this.priceText
                        .setText(String.format("订单金额￥%s", args.getString("extra_pay_price")));
                this.resultTitle.setText("订单提交成功");
                this.homeButton.setText("返回首页");
                this.primaryButton.setText("查看订单");

                this.resultIcon.setImageResource(2130903167);
                this.hintView.setVisibility(View.GONE);

            } else if (resultCode == 0) {

                // Code 0 keeps only the relabelled primary button as an action, hides the price
                // and home button, shows the hint and uses a different icon.
                this.resultTitle.setText("支付未完成");
                this.resultIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), 2130903165));
                this.hintView.setVisibility(View.VISIBLE);
                this.primaryButton.setText("重新支付");
                this.priceText.setVisibility(View.GONE);
                this.homeButton.setVisibility(View.GONE);
            }
        }
    }
}
