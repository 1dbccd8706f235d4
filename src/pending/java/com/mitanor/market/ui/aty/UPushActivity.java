/*
 * Handles a push-notification click: reads the "url" extra as JSON with type, id and title and
 * opens MainActivity from them. It falls back to plainly opening MainActivity when no intent is
 * available or the JSON cannot be read.
 */
package com.mitanor.market.ui.aty;

import android.content.Intent;

import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

import unnamed.PushRouter;

public class UPushActivity extends UmengNotifyClickActivity {
	@Override
	public void onMessage(Intent intent) {
		Intent target = intent;
		if(target==null){
			target=getIntent();
		}

		if(target!=null){
			String bits = target.getStringExtra("url");
			try {
				// A malformed "url" string throws here and takes the fallback; finish runs either
				// way.
				JSONObject jsonObject = new JSONObject(bits);
				String type = jsonObject.optString("type","");
				String id = jsonObject.optString("id","");
				String title = jsonObject.optString("title","");
				MainActivity.startFromPush(this,type,id,title);
			} catch (Exception e) {
				PushRouter.openActivity(this, MainActivity.class);
			} finally {
				finish();
			}
		}else {
			PushRouter.openActivity(this, MainActivity.class);
			finish();
			return;
		}
		super.onMessage(intent);
	}
}
