/*
 * Turns messages from the verification-code and third-party sign-in flows into feedback on the
 * login screen, with msg.what selecting the case. After a successful authorization it reads the
 * platform's stored credentials from ShareSDK. It then shows a loading dialog and passes those
 * credentials to the activity's LoginPresenter.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.mitanor.market.R;

import java.util.HashMap;

import unnamed.LoadingDialogHelper;
import com.blankj.utilcode.util.LogUtils;
import com.mitanor.market.mvp.impl.presenter.LoginPresenter;

public class LoginHandler extends Handler {
	final LoginActivity activity;
	
	LoginHandler(LoginActivity loginActivity) {
		activity = loginActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {  
        switch (msg.what) {  
        case 1: {  
        	// An arg2 of 0 means failure whatever arg1 holds. Otherwise an arg1 of 3 reports a
        	// submitted code, 2 reports a sent code, and any other arg1 shows nothing.
        	if(msg.arg2 == 0)
        		Toast.makeText(activity, "操作失败", Toast.LENGTH_SHORT).show();
    	    else if(msg.arg1 == 3)
    	    	Toast.makeText(activity, "提交验证码成功", Toast.LENGTH_SHORT).show();
    	   	else if(msg.arg1 == 2)
    	   		Toast.makeText(activity, "验证码已经发送", Toast.LENGTH_SHORT).show();
        } break;  
        case 2: {  
        	// 取消  
        	Toast.makeText(activity, R.string.auth_cancel, Toast.LENGTH_SHORT).show();    
        } break;  
        case 3: {  
        	// 失败  
            Toast.makeText(activity, R.string.auth_error, Toast.LENGTH_SHORT).show();                   
        } break;  
        case 4: {  
        	// 成功  
        	Toast.makeText(activity, R.string.auth_complete, Toast.LENGTH_SHORT).show();
            // msg.obj must be an Object array holding the platform name first and the user-info
            // map second; any other shape throws ClassCastException here or below.
            Object[] objs = (Object[]) msg.obj;  
    		String platform = (String) objs[0];
    		// The account type defaults to 1 and becomes 2 only for the exact name Wechat. For
    		// example, QQ or an empty name yields 1.
    		int account = 1;  
    		if(!TextUtils.isEmpty(platform)) {
    			if(TextUtils.equals("Wechat", platform))
    				account = 2;
    		}
    		
    		HashMap<String, Object> res = (HashMap<String, Object>) objs[1];  
    		String unionId = (String)res.get("unionid");
    		// The token, user id, name and icon come from the platform's local PlatformDb, so they
    		// reflect whatever that platform last stored after authorizing.
    		Platform plat = ShareSDK.getPlatform(platform);
    	    PlatformDb db = plat.getDb();  
    	    String access_token = db.getToken();   
    	    String openid = db.getUserId();  
    	    String nickName = db.getUserName();
    	    String headImage = db.getUserIcon();
    	    LogUtils.d("", "handleMessage" + headImage);
    	    LoadingDialogHelper.show(activity, false, () -> {});
    	    ((LoginPresenter)activity.presenter).thirdPartyLogin(account, access_token, openid, unionId, nickName, headImage);
        } break; 
        }    
	}
}
