/*
 * Keeps Room's app table in sync with LiveData for the UI. Opening the database starts one shared
 * query stream: each list it emits is posted to apps, and only the first list is also handed to
 * ioAppsHolder.AppListSync. Writes run as Completables on the io scheduler and report failures
 * through errorObserver into errors. Changes to the sort preference re-run the query in the new
 * order. Changes to the emulator directory close the database and reopen it elsewhere, after first
 * clearing every subscription held in disposables.
 */
package app.repository2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import annotation.NotNull;

import app.entity.App;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mitanor.market.R;
import ru.playsoftware.j2meloader.applist.AppListModel;
import ru.playsoftware.j2meloader.appsdb.AppDatabase;
import ru.playsoftware.j2meloader.appsdb.AppItemDao;
import ru.playsoftware.j2meloader.config.Config;

public class AppRepository implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Fed from io threads through postValue, both by the stream set up in openDatabase and by the
     * one-shot queries in setSortOrder, so the latest result of either wins.
     */
    public final MutableLiveData<List<App>> apps = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ErrorObserver errorObserver = new ErrorObserver(errors);
    public final Context context;
    public final String[] sortValues;

    /**
     * Stays null when the constructor skips openDatabase, so every DAO call before ensureDatabase
     * or an emulator_dir change would hit a null reference.
     */
    public AppItemDao dao;
    public AppDatabase database;
    /**
     * The low bits index sortValues, and the sign bit marks descending order.
     */
    public int sortOrder;

    public AppRepository(AppListModel appListModel) {
        // Only the first construction succeeds: once the model holds a repository, a second one is
        // refused.
        if (appListModel.getAppRepository() != null) {
            throw new IllegalStateException("You must get instance from 'AppListModel'");
        }
        context = appListModel.getApplication();
        final String pref2 = "pref_app_sort";
        sortValues = context.getResources().getStringArray(R.array.pref_app_sort_values);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            sortOrder = sp.getInt(pref2, 0);
        } catch (Exception e) {
            sortOrder = sp.getString(pref2, "name").equals("name") ? 0 : 1;
            sp.edit().putInt(pref2, sortOrder).apply();
        }
        sp.registerOnSharedPreferenceChangeListener(this);

        String dir = Config.getEmulatorDir();
        File cur = new File(dir);
        // Without a writable directory no database is opened, and the listener registered above
        // can still open one later.
        if (!cur.isDirectory() || !cur.canWrite()) {
            return;
        }
        openDatabase(dir);

    }

    private void deleteApp(App app) throws Exception {
        dao.delete(app);
    }

    private void deleteAppList(List<App> apps) throws Exception {
        dao.delete(apps);
    }

    private void insertAppList(List<App> apps) throws Exception {
        dao.insert(apps);
    }

    private void updateApp(App app) throws Exception {
        dao.update(app);
    }

    private void insertApp(App app) throws Exception {
        dao.insert(app);
    }

    private void loadApps(List<App> apps) throws Exception {
        // Passes a copy of the list, so the receiver does not share the instance that was also
        // posted to apps.
        ioAppsHolder.AppListSync.onFirstLoad(this, new ArrayList<>(apps));
    }

    public void ensureDatabase() {
        if (database == null) {
            openDatabase(Config.getEmulatorDir());
        }
    }

    public void observeApps(LifecycleOwner owner, Observer<List<App>> observer) {
        apps.observe(owner, observer);
    }

    public App findApp(String name, String vendor) {
        return dao.get(name, vendor);
    }

    public void openDatabase(String dir) {
        database = AppDatabase.open(context, dir);
        dao = database.getDao();
        // publish() shares one Room subscription between the two consumers below, and nothing runs
        // until connect().
        ConnectableFlowable<List<App>> dbFlowable = queryAllApps().subscribeOn(Schedulers.io()).publish();
        // The first emission is handed over once as a copy
        disposables.add(dbFlowable.firstElement().subscribe(this::loadApps, errors::postValue));
        // Every emission is published to observers
        disposables.add(dbFlowable.subscribe(apps::postValue, errors::postValue));
        // Connecting after both subscribers attach means neither misses the first emission; the
        // connection is also kept so that clear() stops the query.
        disposables.add(dbFlowable.connect());
    }

    public void clearApps() {
        // Fire-and-forget: errorObserver keeps no Disposable, so the delete cannot be cancelled by
        // clearing disposables.
        Completable.fromAction(dao::deleteAll)
                .subscribeOn(Schedulers.io())
                .subscribe(errorObserver);
    }


    public Flowable<List<App>> queryAllApps() {
        // The query object reads getSortOrder when its SQL is built, so it follows the current
        // order.
        return dao.queryFlowable(new AppSortQuery(this, sortValues));
    }

    public void removeApp(App app) {
        // Unlike delete(App), this runs on the caller's thread and throws there.
        dao.delete(app);
    }

    public void delete(App app) {
        Completable.fromAction(() -> deleteApp(app))
                .subscribeOn(Schedulers.io())
                .subscribe(errorObserver);
    }

    public void closeDatabase() {
        if (database != null) database.close();
        // clear() disposes the current subscriptions but leaves the container usable for a later
        // openDatabase.
        disposables.clear();
    }

    public void insert(App app) {
        Completable.fromAction(() -> insertApp(app))
                .subscribeOn(Schedulers.io())
                .subscribe(errorObserver);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    // Choosing the current order again sets the sign bit, which switches to descending
    public final void setSortOrder(int order) {
        // From sortOrder 0, choosing 0 gives 0|MIN_VALUE (descending); choosing 0 again gives 0
        // (ascending), because the negative value no longer equals 0; choosing 1 gives 1
        // (ascending).
        this.sortOrder = (sortOrder == order) ? order | Integer.MIN_VALUE : order;
        // A one-shot re-query whose result is posted to apps, so the list shows the new order at
        // once.
        Disposable d = dao.query(new AppSortQuery(this, sortValues))
                .subscribeOn(Schedulers.io())
                .subscribe(apps::postValue, errors::postValue);
        disposables.add(d);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if ("pref_app_sort".equals(key)) {
            setSortOrder(sp.getInt("pref_app_sort", 0));
        } else if ("emulator_dir".equals(key)) {
            String path = sp.getString(key, null);
            if (database != null) {
                // If the open database file already sits in the new directory, reopening would
                // only repeat work, so the method returns.
                String dbPath = database.getOpenHelper().getDatabaseName();
                if (dbPath != null) {
                    File f = new File(dbPath);
                    String dir = f.getParent();
                    if (dir != null && dir.equals(path)) {
                        return;
                    }
                }
                database.close();
                // Clearing also stops the old stream and any pending sort queries before the
                // stream for the new path starts.
                disposables.clear();
            }
            openDatabase(path);
        }
    }

    public void update(App app) {
        Completable.fromAction(() -> updateApp(app))
                .subscribeOn(Schedulers.io())
                .subscribe(errorObserver);
    }

    public App getAppById(int id) {
        // Runs synchronously on the caller's thread.
        return dao.get(id);
    }

    public void observeErrors(LifecycleOwner owner, Observer<Throwable> observer) {
        errors.observe(owner, observer);
    }

    public void delete(List<App> apps) {
        Completable.fromAction(() -> deleteAppList(apps))
                .subscribeOn(Schedulers.io())
                .subscribe(errorObserver);
    }

    public void insert(List<App> apps) {
        Completable.fromAction(() -> insertAppList(apps))
                .subscribeOn(Schedulers.io())
                .subscribe(errorObserver);
    }

    public static class AppSortQuery implements SupportSQLiteQuery {

        public static final String SORT_QUERY_PREFIX = "SELECT * FROM apps ORDER BY ";
        public final AppRepository repository;
        public final String[] orderTerms;

        public AppSortQuery(AppRepository repository, String[] orderTerms) {
            this.repository = repository;
            this.orderTerms = orderTerms;
        }

        @Override
        public String getSql() {
            final int sort = repository.getSortOrder();
            // A negative value (sign bit set) means descending order
            String dir = sort >= 0 ? " ASC" : " DESC";
            // Masking with MAX_VALUE drops the sign bit: for sort = 1|MIN_VALUE the term at index
            // 1 is formatted with " DESC".
            return SORT_QUERY_PREFIX + String.format(orderTerms[sort & Integer.MAX_VALUE], dir);
        }

        @Override
        public void bindTo(SupportSQLiteProgram statement) {
        }

        @Override
        public int getArgCount() {
            return 0;
        }
    }

    public static class ErrorObserver implements CompletableObserver {
        /**
         * Only onError does anything, so successful writes leave no trace and their subscriptions
         * are never stored.
         */
        public final MutableLiveData<Throwable> callback;

        public ErrorObserver(MutableLiveData<Throwable> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(@NotNull Disposable d) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(@NotNull Throwable e) {
            callback.postValue(e);
        }
    }
}
