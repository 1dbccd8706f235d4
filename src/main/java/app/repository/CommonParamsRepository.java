/*
 * Builds the parameter map attached to requests of every subclass repository, overriding the base
 * hook. It starts from the base map and adds version, client version code and channel. A serial is
 * added only after the system preferences hold the agreement flag. User id and token come from the
 * stored user JSON.
 */
package app.repository;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.BaseRepository;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.google.gson.Gson;

import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class CommonParamsRepository<S> extends BaseRepository<S> {
    @Override
    public Map<String, Object> bindCommonParams() {
        Map<String, Object> params = super.bindCommonParams();
        // The base may return null, so a fresh map is used instead of failing on put.
        if (null == params) {
            params = new HashMap<>();
        }
        params.put("ver", "1.1");
        params.put("clientVerCode", AppHelper.getAppVersionCode());
        String channel = ChannelUtils.getChannel();
        // An empty channel falls back to the literal "app".
        params.put("clientChannel", TextUtils.isEmpty(channel) ? "app" : channel);

        // the serial is only sent once the user agreement has been accepted
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            String userDir = MyApp.getInstance2().getUserDir();
            if (!TextUtils.isEmpty(userDir)) {
                params.put("serial", userDir);
            }
        }

        String userStr = SpUtils.getInstance().getString("userInfo");
        // With no stored user, the map goes out without user or token.
        if (TextUtils.isEmpty(userStr)) {
            return params;
        }
        Gson gson = new Gson();
        User user = gson.fromJson(userStr, User.class);
        if (null == user) {
            return params;
        }
        params.put("user", user.getUserId());
        params.put("token", user.getToken());

        return params;
    }

    @Override
    public int bindCommonParamsLocation() {
        return 100;
    }
}
