/*
 * Drives a bean-to-golden-bean exchange screen. It shows the loading dialog, sends the amount over
 * HTTP, and handles the result on the main thread. On success it updates the cached user's two
 * balances, the displayed bean text and the input field. setBinding must come before
 * requestExchange, because the request reads the binding at once and again in both result
 * handlers.
 */
package com.mitanor.market.ui.pay;

import com.mitanor.market.Mitanor;
import com.mitanor.market.data.http.Http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.ExchangeBinding;
import com.mitanor.common.http.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;

public class ExchangeVM extends ActivityViewModel {
    /**
     * String form of the user's bean balance, written back into beansText after a successful
     * exchange.
     */
    private String beans;
    private ExchangeBinding binding;

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public void setBinding(ExchangeBinding binding) {
        this.binding = binding;
    }

    /**
     * amount must be a decimal integer string; it is parsed only after the response arrives.
     */
    public void requestExchange(final String amount, final float proportion) {
        PayLoading.show(binding.getRoot().getContext());
        // observeOn moves both handlers to the main thread, which they need because they touch
        // views and dialogs.
        Http.app.exchangeGoldenBean(amount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(code -> {
                PayLoading.dismiss();
                int amountLen = Integer.parseInt(amount);
                if (code.code == 1) {
                    // The float division is truncated by the cast. For example, amount "105" at
                    // proportion 10 removes 10 beans, because 10.5 becomes 10, and adds 105 golden
                    // beans.
                    UserManager.get().user.beans = UserManager.get().user.beans - (int) (amountLen / proportion);
                    setBeans(UserManager.get().user.beans + "");
                    binding.beansText.setText(getBeans());
                    binding.etAmount.setText("");
                    UserManager.get().user.goldenBean = UserManager.get().user.goldenBean + amountLen;
                }
                // The server's message is shown whether or not the code was 1.
                ClickGuard2.showToast(Mitanor.getContext(), code.msg);
            }, e -> {
                // On failure the loading dialog is closed and the input is cleared, with no
                // balance change.
                PayLoading.dismiss();
                binding.etAmount.setText("");
                // Connection and unknown-host failures share one message, timeouts get another,
                // and anything else shows the exception's own message.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    ClickGuard2.showToast(Mitanor.getContext(), "你的网络异常，请稍后再试");
                } else if (e instanceof SocketTimeoutException) {
                    ClickGuard2.showToast(Mitanor.getContext(), "网络不给力，请稍后再试");
                } else {
                    ClickGuard2.showToast(Mitanor.getContext(), e.getMessage());
                }
            });
    }
}
