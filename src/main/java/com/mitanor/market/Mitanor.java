package com.mitanor.market;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.domain.model.UserModel;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.http.Service;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Process-wide state of the older screens: the application context, the signed-in user and the
 * app config.
 */
public class Mitanor {

    public static Context context = Utils.getApp();
    public static UserModel user;
    public static boolean configLoaded;
    private static InfoJson.Config.Refuse refuse;

    public static Context getContext() {
        return context;
    }

    public static void fetchConfig(Action1<Data<InfoJson.Config>> onNext, Action1<Throwable> onError) {
        Service.app.appConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /** Puts each part of the config into the Cache under its key. */
    public static void applyConfig(InfoJson.Config config) {
        if (config == null) return;
        Cache cache = Cache.getInstance();
        cache.putValue(Cache.Key.Type, config.type);
        cache.putValue(Cache.Key.HotSearchKeywords, config.keywords);
        cache.putValue(Cache.Key.HotLabel, config.label);
        cache.putValue(Cache.Key.AdvertImages, config.adverImages);
        cache.putValue(Cache.Key.Soft, config.soft);
        cache.putValue(Cache.Key.Splash, config.splash);
        refuse = config.refuse;
        configLoaded = true;
    }

    /** True when the config refuses the device language. */
    public static boolean isRegionBlocked() {
        if (refuse == null || refuse.language == null) return false;
        Locale locale = Locale.getDefault();
        return refuse.language.contains(locale.getLanguage()) || refuse.language.contains(locale.toString());
    }
}
