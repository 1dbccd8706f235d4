/*
 * Wires LoginActivity's views and clicks through ButterKnife. bind looks up each view by id in
 * source and stores five of them in the target's fields. It also attaches debounced click
 * listeners that forward to loginWechat, loginQQ, sendCode and login. unbind clears only those
 * five fields, and the listeners stay attached to the views.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitanor.market.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is absent.
    // Every layout used with this binder must therefore contain all six ids.
    view = finder.findRequiredView(source, R.id.login_text_phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.login_text_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.login_text_code, "field 'verifyCodeText'");
    target.verifyCodeText = finder.castView(view, R.id.login_text_code, "field 'verifyCodeText'");
    view = finder.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWechat' and method 'loginWechat'");
    target.btnLoginWechat = finder.castView(view, R.id.btn_login_wechat, "field 'btnLoginWechat'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches loginWechat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.loginWechat(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQQ' and method 'loginQQ'");
    target.btnLoginQQ = finder.castView(view, R.id.btn_login_qq, "field 'btnLoginQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.loginQQ(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_code_button, "field 'btnSendCode' and method 'sendCode'");
    target.btnSendCode = finder.castView(view, R.id.login_phone_code_button, "field 'btnSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // castParam converts the clicked View to Button. It fails with a message naming sendCode
        // if the view bound to this id is not a Button.
        target.sendCode((Button) finder.castParam(clicked, "doClick", 0, "sendCode", 0));
      }
    });
    // The submit button only gets a listener and is never stored in a field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_submit, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.login((Button) finder.castParam(clicked, "doClick", 0, "login", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneText = null;
    target.verifyCodeText = null;
    target.btnLoginWechat = null;
    target.btnLoginQQ = null;
    target.btnSendCode = null;
  }
}
