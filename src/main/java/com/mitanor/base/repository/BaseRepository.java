/*
 * Base repository that builds a Retrofit service for the subclass's type argument and runs
 * requests as RxJava streams. Each request method applies the io-to-main scheduler transformer and
 * subscribes. All but the app-scope variant are kept in one composite so that unDisposable cancels
 * them together.
 */
package com.mitanor.base.repository;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import app.http.callback.ApiObserver;
import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.RxSchedulers;
import com.mitanor.common.http.response.BaseResponse;

import reflect.GenericTypeResolver;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

/**
 * <p>描述：框架BaseRepository层作为基类，主要完成网络请求</p>
 */
public abstract class BaseRepository<S> {

    //打印TAG,也是类名
    public final String TAG = getClass().getSimpleName();

    /**
     * Stays null when the constructor's resolver check fails, so getService can return null.
     */
    public S mService;
    //统一管理订阅，便于全部取消
    public CompositeDisposable mDisposable = new CompositeDisposable();

    //根据BaseRepository的子类的泛型S 去创建Service对象
    public BaseRepository() {
        // Resolves type argument index 0 of the runtime subclass and creates the service only when
        // the pair's second value is at least 1. The hooks below run here, before subclass field
        // initializers, so overrides must not read subclass instance fields.
        Pair<Class, Integer> pair = GenericTypeResolver.resolveTypeArgs(getClass(), 0);
        if (pair.second >= 1) {
            //根据传进来的Class 解析返回一个该类的实例
            mService = (S) RetrofitFactory.getInstance()
                    .init(bindCommonParamsLocation(), bindCommonParams())
                    .createService(pair.first);
        }
    }

    //返回Service
    public S getService() {
        return mService;
    }

    //通用参数的位置
    public int bindCommonParamsLocation() {
        // This default location and the null map are passed to RetrofitFactory init unless a
        // subclass overrides them.
        return -1;
    }

    public Map<String, Object> bindCommonParams() {
        return null;
    }

    /**
     * 请求Flowable方法
     *
     * @param flowable   请求
     * @param subscriber 结合自己的需求去定义
     * @param <T>        返回数据类型
     */
    public <T> void requestFlowable(@NonNull Flowable<BaseResponse<T>> flowable,
                                    ApiSubscriber<T> subscriber) {
        mDisposable.add(flowable
                .compose(RxSchedulers.<BaseResponse<T>>ioMainFlowableTransformer())
                .subscribeWith(subscriber));
    }

    public <T> void requestFlowableAppScope(@NonNull Flowable<BaseResponse<T>> flowable,
                                            ApiSubscriber<T> subscriber) {
        // Not added to mDisposable, so unDisposable never cancels this subscription.
        flowable
                .compose(RxSchedulers.<BaseResponse<T>>ioMainFlowableTransformer())
                .subscribeWith(subscriber);
    }

    /**
     * 请求Observable方法
     *
     * @param observable 请求
     * @param observer   结合自己的需求去定义
     * @param <T>        返回数据类型
     */
    public <T> void requestObservable(@NonNull Observable<BaseResponse<T>> observable,
                                      ApiObserver<T> observer) {
        mDisposable.add(observable
                .compose(RxSchedulers.<BaseResponse<T>>ioMainObservableTransformer())
                .subscribeWith(observer));
    }

    /**
     * 取消订阅
     */
    public void unDisposable() {
        if (null != mDisposable) {
            // A disposed CompositeDisposable disposes anything added later at once, so requests
            // made after this call are cancelled immediately.
            mDisposable.dispose();
        }
    }
}
