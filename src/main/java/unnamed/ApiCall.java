package unnamed;

import io.reactivex.Observable;

/**
 * Older-generation name of the RxJava 2 Observable that HttpApi/StaticHttpApi calls return.
 */
public abstract class ApiCall<T> extends Observable<T> {
}
