/*
 * Builds the agreement sentences shown for sharing, registration and operator-verified login as
 * spannable text in which each bracketed agreement title is a clickable link, colored with the
 * app's primary color and not underlined. A click on any link puts a URL under "webViewLoadUrl"
 * and a page title under "webViewTitle" into a Bundle and hands it to ActivityNavigator to open
 * WebviewActivity. Each span's start comes from indexOf on the assembled label, but the fixed
 * titles use hard-coded lengths, so the label text and the span ends must change together. The
 * spans only receive clicks when the TextView showing the result has a link movement method set.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

public class AgreementTextBuilder {

    /**
     * 构建分享协议文案
     */
    public static SpannableStringBuilder buildShareAgreementText(Context context) {
        String label = "已阅读并同意" + "《示例站用户分享协议》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);

        String agreement = "《示例站用户分享协议》";
        // The prefix is 6 characters, so the index is 6 and the span covers 6 to 17; the 11 passed
        // as the length is the character count of the bracketed title, including both book-title
        // marks.
        int indexProtocol = label.indexOf(agreement);
        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted right after the title would extend
        // the link, while text inserted before it would not.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/agreement.html");
                bundle.putString("webViewTitle", "示例站用户分享协议");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super first applies the default link style; the color is then replaced with the
                // primary color, resolved from the captured context on each draw.
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, indexProtocol, indexProtocol + 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 构建注册协议文案
     */
    public static SpannableStringBuilder buildRegisterAgreementText(Context context) {
        // The registration text holds two links and ends with a plain note about phone binding
        // that has no span.
        String label = "已阅读并同意" + "《用户协议》" + "和" + "《隐私政策》" + "，登录注册需要绑定手机，未注册过的手机号将自动完成注册";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);

        String agreementUserSpe = "《用户协议》", agreementPrivacySpe = "《隐私政策》";
        // indexOf finds the first occurrence, here at 6; both titles are 6 characters long, giving
        // spans 6 to 12 and, for the privacy title after "和", 13 to 19.
        int indexUserSpe = label.indexOf(agreementUserSpe);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/agreement.html");
                bundle.putString("webViewTitle", "用户协议");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, indexUserSpe, indexUserSpe + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        int indexPrivacySpe = label.indexOf(agreementPrivacySpe);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/privacy.html");
                bundle.putString("webViewTitle", "隐私政策");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, indexPrivacySpe, indexPrivacySpe + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 构建一键登录协议文案
     */
    public static SpannableStringBuilder buildCarrierAgreementText(Context context, String type) {
        String agreementSpe;
        String agreementSpeUrl;
        // A null or empty type, and any code other than the three matched below, fall back to the
        // generic terms title and the site's own agreement page.
        if (TextUtils.isEmpty(type)) {
            agreementSpe = "《运营商服务条款》";
            agreementSpeUrl = "https://www.market.example/agreement/agreement.html";
        } else {
            // Each recognized code picks both the displayed title and the external page it opens,
            // so the two variables are always assigned together.
            switch (type) {
                case "CTCC":
                    agreementSpe = "《中国电信认证服务条款》";
                    agreementSpeUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                    break;
                case "CUCC":
                    agreementSpe = "《联通统一认证服务条款》";
                    agreementSpeUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                    break;
                case "CMCC":
                    agreementSpe = "《中国移动认证服务条款》";
                    agreementSpeUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                    break;
                default:
                    agreementSpe = "《运营商服务条款》";
                    agreementSpeUrl = "https://www.market.example/agreement/agreement.html";
                    break;
            }
        }

        // The operator title starts at index 21, after the 6-character prefix, the two 6-character
        // titles, "和" and "以及"; its length varies with the chosen type.
        String label = "已阅读并同意《用户协议》和《隐私政策》以及" + agreementSpe + ",运营商将对你提供的手机号进行验证";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);

        String agreementUserSpe = "《用户协议》", agreementPrivacySpe = "《隐私政策》";
        int indexUserSpe = label.indexOf(agreementUserSpe);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/agreement.html");
                bundle.putString("webViewTitle", "用户协议");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, indexUserSpe, indexUserSpe + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        int indexPrivacySpe = label.indexOf(agreementPrivacySpe);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/privacy.html");
                bundle.putString("webViewTitle", "隐私政策");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, indexPrivacySpe, indexPrivacySpe + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Unlike the fixed titles, this span's end uses agreementSpe.length() because the title
        // depends on type.
        int indexAgreementSpe = label.indexOf(agreementSpe);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", agreementSpeUrl);
                // The page title drops the first and last characters, the book-title marks, so
                // "《运营商服务条款》" becomes "运营商服务条款".
                bundle.putString("webViewTitle", agreementSpe.substring(1, agreementSpe.length() - 1));
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, indexAgreementSpe, indexAgreementSpe + agreementSpe.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
}
