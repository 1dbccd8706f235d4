package ru.playsoftware.j2meloader.applist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.repository2.AppRepository;

/** Holds the one AppRepository of the J2ME app list; its database is closed when the model is cleared. */
public class AppListModel extends AndroidViewModel {
    private final AppRepository appRepository;

    public AppListModel(@NonNull Application application) {
        super(application);
        appRepository = new AppRepository(this);
    }

    public AppRepository getAppRepository() {
        return appRepository;
    }

    @Override
    protected void onCleared() {
        appRepository.closeDatabase();
    }
}
