/*
 * Builds a payment screen with a back button, two tabs that exclude each other, and a list of
 * payment options. onCreate sets the layout, creates the adapter and wires the back button, then
 * binds a PaymentViewModel and attaches the adapter. It loads the payments and hands them to that
 * adapter. The adapter is shared state across these steps: it must exist before initPaymentList
 * runs, and the list's click handler updates it.
 */
package com.mitanor.market.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.mitanor.market.R;

import unnamed.ActivityPayBinding;
import unnamed.BaseBindingActivity;
import unnamed.PayViewModel;
import unnamed.PaymentAdapter;
import unnamed.PaymentViewModel;

public class PayActivity extends BaseBindingActivity<PayViewModel, ActivityPayBinding> {

    private PaymentAdapter paymentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        // Order matters here: initPaymentList attaches, selects on and fills paymentAdapter, which
        // is only created in initAdapterAndViews, so swapping these calls would leave it null.
        initAdapterAndViews();
        initPaymentList();
    }

    private void initAdapterAndViews() {
        bindAppBarAndClicks();

        paymentAdapter = new PaymentAdapter(this);
    }

    @SuppressLint("RestrictedApi")
    private void bindAppBarAndClicks() {
        setAppBarView(binding.appBar);

        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initPaymentList() {
        bindVariable(2, new PaymentViewModel());
        binding.paymentList.setAdapter(paymentAdapter);
        binding.paymentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped position, then refreshes so every row redraws its selected
                // state.
                paymentAdapter.selectItem(position);
                paymentAdapter.notifyDataSetChanged();
            }
        });

        binding.tabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab clears the other, so after any tap exactly one tab is selected.
                binding.tabFirst.setSelected(true);
                binding.tabSecond.setSelected(false);
            }
        });
        binding.tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tabFirst.setSelected(false);
                binding.tabSecond.setSelected(true);
            }
        });

        // The bound view model is a PaymentViewModel, set just above
        ((PaymentViewModel) viewModel).loadPayments();
        // Reads the payments only after loadPayments has run, then refreshes the list once to show
        // them.
        paymentAdapter.setData(((PaymentViewModel) viewModel).getPayments());
        paymentAdapter.notifyDataSetChanged();
    }
}
