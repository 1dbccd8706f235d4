package unnamed;

import android.text.TextUtils;

import com.mitanor.common.http.RxSchedulers;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Older-generation paged list model (written from its callers): refresh loads the request into the
 * adapter, loadMore follows the reply's next_url; each reply reports 1 (or 0 and the error) to the
 * callback.
 */
public class ListViewModel extends ActivityViewModel {
    private Observable<Response<Data>> request;
    private ListAdapter2 adapter;
    private String nextUrl;
    private boolean loaded;
    private boolean nullData;

    public void setRequest(ApiCall<Response<Data>> request) {
        this.request = request;
    }

    public void setApiCall(ApiCall<Response<Data>> request) {
        setRequest(request);
    }

    public void setAdapter(ListAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void bindAdapter(ListAdapter2 adapter) {
        setAdapter(adapter);
    }

    public void refresh(ObservableTransformer lifecycle) {
        load(request, true, lifecycle);
    }

    public void fetch(ObservableTransformer lifecycle) {
        refresh(lifecycle);
    }

    public void loadMore(ObservableTransformer lifecycle) {
        if (hasMore()) load(Http.app.getNextUrl(nextUrl), false, lifecycle);
    }

    public boolean hasMore() {
        return !TextUtils.isEmpty(nextUrl);
    }

    public boolean isLoadEnd() {
        return loaded && !hasMore();
    }

    public boolean isNullData() {
        return nullData;
    }

    private void load(Observable<Response<Data>> call, boolean first, ObservableTransformer lifecycle) {
        if (call == null) return;
        Observable<Data> data = call.map(Http::getData).compose(RxSchedulers.<Data>ioMainObservableTransformer());
        if (lifecycle != null) data = data.compose(lifecycle);
        data.subscribe(d -> {
            loaded = true;
            nextUrl = d.nextUrl;
            if (first) {
                nullData = d.list == null || d.list.isEmpty();
                if (adapter != null) adapter.clean();
            }
            if (adapter != null) adapter.addAll(d.list);
            report(1, null);
        }, e -> report(0, e.getMessage()));
    }

    private void report(int code, String msg) {
        if (resultCallback != null) resultCallback.onResult(code, msg);
    }
}
