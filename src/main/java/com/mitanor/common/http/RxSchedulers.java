/*
 * Provides RxJava 2 transformers for compose that run the upstream subscription off the main
 * thread and deliver results on the Android main thread. The io variants subscribe on
 * Schedulers.io(). The pool variant subscribes on a shared three-thread executor and moves
 * disposal to the computation scheduler.
 */
package com.mitanor.common.http;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.reactivestreams.Publisher;

public class RxSchedulers {

    /**
     * 统一线程处理
     */
    public static ExecutorService threadPool = Executors.newFixedThreadPool(3);

    /**
     * 在io线程订阅，在主线程里进行数据分发与处理
     * 传递的流程为：src->io()->main(subscribe())
     */
    @NonNull
    public static <T> ObservableTransformer<T, T> ioMainObservableTransformer() {
        // Delegates to the raw-typed ioMainObservable, so the element type comes back only through
        // an unchecked conversion of its result.
        return observable -> ioMainObservable(observable);
    }

    /**
     * 在io线程订阅，在主线程里进行数据分发与处理
     * 传递的流程为：src->io()->main(subscribe())
     */
    @NonNull
    public static <T> FlowableTransformer<T, T> ioMainFlowableTransformer() {
        return flowable -> ioMainFlowable(flowable);
    }

    /**
     * 在线程池中订阅，在computation线程解除订阅，在主线程观察
     * 传递的流程为：src->thread(pool)->computation(unSub)->main(subscribe())
     */
    public static ObservableSource poolObservable(Observable upstream) {
        // unsubscribeOn moves the dispose call onto the computation scheduler, so disposing from
        // the main thread does not run upstream cleanup there.
        return upstream.subscribeOn(Schedulers.from(threadPool))
                .unsubscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 在线程池中订阅，在computation线程解除订阅，在主线程观察
     * 传递的流程为：src->thread(pool)->computation(unSub)->main(subscribe())
     */
    public static <T> ObservableTransformer<T, T> poolObservableTransformer() {
        return upstream -> poolObservable(upstream);
    }


    /**
     * 返回Observable，用于rxjava2
     * 在io线程订阅，在主线程里进行数据分发与处理
     * 传递的流程为：src->io()->main(subscribe())
     */
    public static ObservableSource ioMainObservable(Observable upstream) {
        // Only the first subscribeOn in a chain takes effect, so an upstream that already sets one
        // keeps its own scheduler, while observeOn applies to everything downstream.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 返回Flowable，用于rxjava2
     * 在io线程订阅，在主线程里进行数据分发与处理
     * 传递的流程为：src->io()->main(subscribe())
     */
    public static Publisher ioMainFlowable(Flowable upstream) {
        //切换io线程-后台线程可用于网络请求
        //在主线程中回调，可在回调中更新UI
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
