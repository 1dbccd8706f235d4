/*
 * Builds the consent texts shown at login, at one-tap operator login and at sharing, as
 * SpannableStringBuilder objects. Each bracketed agreement title is found by indexOf, covered by a
 * ClickableSpan drawn in colorPrimary without underline, and a click opens WebviewActivity through
 * LinkRouter with a bundle holding the URL under "webViewLoadUrl" and the page title under
 * "webViewTitle". The operator text adds a third link whose title and URL are chosen by the
 * operator code. The Context passed in is kept by the spans, which resolve the colour each time
 * they are drawn.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;

public class AgreementSpanUtils {

    /***
     * 註冊協議SpannableStringBuilder
     */
    public static SpannableStringBuilder getRegisterAgreementSpan(Context context) {
        String regex1 = "《用户协议》";
        String regex2 = "《隐私政策》";
        // The links are placed by searching this sentence, so editing its wording must keep each
        // bracketed title spelled exactly as in regex1 and regex2.
        String allRegex = "已阅读并同意" + regex1 + "和" + regex2 + "，登录注册需要绑定手机，未注册过的手机号将自动完成注册";
        //新建一个可以添加属性的文本对象
        SpannableStringBuilder builder = new SpannableStringBuilder(allRegex);

        //用户协议
        int start1 = allRegex.indexOf(regex1);
        // "已阅读并同意" is 6 characters, so the user agreement title of 6 characters spans 6 to 12.
        int end1 = start1 + regex1.length();
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/agreement.html");
                bundle.putString("webViewTitle", "用户协议");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super first keeps the default link styling, which this line and the next
                // then override.
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted right after the title joins the span,
        // while text inserted right before it does not.
        builder.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //隐私政策
        int start2 = allRegex.indexOf(regex2);
        int end2 = start2 + regex2.length();
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/privacy.html");
                bundle.putString("webViewTitle", "隐私政策");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /***
     * 一键登录运营商协议SpannableStringBuilder
     */
    public static SpannableStringBuilder getOperatorAgreementSpan(Context context, String operatorType) {
        final String regex1 = "《用户协议》";
        final String regex2 = "《隐私政策》";
        String regex3 = "《运营商服务条款》";
        String webViewLoadUrl = "https://www.market.example/agreement/agreement.html";

        // An empty or unrecognised operator code keeps the generic operator title and the app's
        // own agreement URL.
        if (!TextUtils.isEmpty(operatorType)) {
            switch (operatorType) {
                case "CMCC": {
                    regex3 = "《中国移动认证服务条款》";
                    webViewLoadUrl = "https://wap.cmpassport.com/resources/html/contract.html";

                    break;
                }
                case "CTCC": {
                    regex3 = "《中国电信认证服务条款》";
                    webViewLoadUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                    break;
                }
                // As the last case, this one needs no break because it ends the switch.
                case "CUCC": {
                    regex3 = "《联通统一认证服务条款》";
                    webViewLoadUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                }
            }
        }
        // These copies exist because the anonymous span below can only capture effectively final
        // variables, and webViewLoadUrl and regex3 are reassigned above.
        final String webViewLoadUrl3 = webViewLoadUrl;
        final String webViewTitle3 = regex3;
        String allRegex = "已阅读并同意" + regex1 + "和" + regex2 + "以及" + regex3 + ",运营商将对你提供的手机号进行验证";
        //新建一个可以添加属性的文本对象
        SpannableStringBuilder builder = new SpannableStringBuilder(allRegex);

        //用户协议
        int start1 = allRegex.indexOf(regex1);
        int end1 = start1 + regex1.length();
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/agreement.html");
                bundle.putString("webViewTitle", "用户协议");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //隐私政策
        int start2 = allRegex.indexOf(regex2);
        int end2 = start2 + regex2.length();
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/privacy.html");
                bundle.putString("webViewTitle", "隐私政策");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //运营商
        int start3 = allRegex.indexOf(regex3);
        int end3 = start3 + regex3.length();
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", webViewLoadUrl3);
                // Strips the surrounding book-title brackets: "《中国移动认证服务条款》" has 12 characters, so
                // substring(1, 11) gives the 10-character title without brackets.
                bundle.putString("webViewTitle", webViewTitle3.substring(1, webViewTitle3.length() - 1));
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan3, start3, end3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /***
     * 分享协议SpannableStringBuilder
     */
    public static SpannableStringBuilder getShareAgreementSpan(Context context) {
        String regex = "《示例网用户分享协议》";
        String allRegex = "已阅读并同意" + regex;
        //新建一个可以添加属性的文本对象
        SpannableStringBuilder builder = new SpannableStringBuilder(allRegex);

        //分享协议
        int start1 = allRegex.indexOf(regex);
        // The share title is 11 characters long, so with the 6-character prefix the span covers 6
        // to 17.
        int end1 = start1 + regex.length();
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/agreement.html");
                bundle.putString("webViewTitle", "示例网用户分享协议");
                LinkRouter.startActivity(bundle, WebviewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }
}
