/*
 * Checks real-name input in order: empty name, then empty ID card, then the 18-digit ID format.
 * The first failing check stops the rest.
 */
package com.mitanor.market.viewmodel.dialog;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;

public class DialogCertificationVM extends BaseAuthCodeVM<LoginRegRepo> {
    public void verifyIdentity() {
        // The name is read from the inherited phone field and the ID number from authCode.
        String name = phone.get();
        String idCard = authCode.get();
        if (showMessage(TextUtils.isEmpty(name), "姓名不能为空！！", 0, 3)) {
            return;
        }
        if (showMessage(TextUtils.isEmpty(idCard), "身份证号不能为空！！", 1, 3)) {
            return;
        }
        showMessage(!RegexUtils.isIDCard18Exact(idCard), "身份证号不合法！！", 1, 3);
    }

    public void resetStatus() {
        showMessage(true, "", 2, 3);
    }
}
