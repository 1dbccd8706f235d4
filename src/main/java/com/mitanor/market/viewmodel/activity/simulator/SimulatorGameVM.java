/*
 * Supplies the emulator game screen with server data through SimulatorRepo. It keeps a map of
 * default emulator cores by core type and a paged list of cheat groups: resetPaging reloads both,
 * while setLoadMoreMode fetches the next page. The other methods log game start, summary and end,
 * and fetch or save keyboard layouts and gamepad mappings, handing results to ResultCallback
 * instances. onDestroy drops the repository, and fetchLogDetail is the only method that recreates
 * one.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatorGameVM extends SrlCommonVM<SimulatorRepo> {
    /**
     * Default core for each core type, filled by loadCoreBeans.
     */
    public final Map<String, AppJsonSimulator.SimulatorCoreBean> coreBeans = new HashMap<>();
    public final ObservableArrayList<CheatGroup> cheatGroups = new ObservableArrayList<>();
    public final ObservableField<SimulatorIpsInfo> ipsInfo = new ObservableField<>();

    //上报服务器
    public void uploadLog(HashMap<String, Object> params) {
        // Errors from the upload are dropped, so the caller gets no signal either way.
        repository.uploadGameSummary(params, new ApiSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                //忽略
            }
        });
    }


    public void fetchLogDetail(String tid) {
        // Recreates the repository if onDestroy already cleared it, so the end-of-game log can
        // still be sent.
        if (repository == null) repository = new SimulatorRepo();
        // The empty subscriber ignores the result.
        repository.endGameLog(tid, new ApiSubscriber<>());
    }

    public void fetchAppToken(int id, String name, ResultCallback<String> callback) {
        // The callback gets the returned token only on success; on failure it is never called, so
        // callers must not wait on it.
        repository.logGameStart(id, name, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) callback.onResult(response.getData());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the repository after the base cleanup; from then on, methods other than
        // fetchLogDetail must not be called.
        super.onDestroy();
        //release
        repository = null;
    }

    public void loadGamePadEvents(String coreType, ResultCallback<List<GamePadEventInfo>> eventHandler) {
        repository.getSystemHandleMapping(coreType, new ApiSubscriber<List<GamePadEventInfo>>() {
            @Override
            public void onNext(BaseResponse<List<GamePadEventInfo>> response) {
                super.onNext(response);
                // eventHandler must be non-null, since a failed response and onError both call it;
                // a failed response gives null, the same as a network error.
                if (response.isSuccess() && eventHandler != null) {
                    eventHandler.onResult(response.getData());
                } else {
                    eventHandler.onResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                eventHandler.onResult(null);
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Reloads the core map and the cheat groups for the page number the reset has just set.
        loadCoreBeans();
        loadCheatGroups();
    }

    //加载虚拟键盘信息
    public void loadKeyboardInfo(String coreType, ResultCallback<List<SimulatorCoreKeyboardInfo>> callback) {
        // Loads the virtual keyboard for a core type; callback must be non-null and receives null
        // on a failed response or network error.
        repository.getCoreKeyboardLayout(coreType, new ApiSubscriber<List<SimulatorCoreKeyboardInfo>>() {
            @Override
            public void onNext(BaseResponse<List<SimulatorCoreKeyboardInfo>> response) {
                super.onNext(response);
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                callback.onResult(null);
            }
        });
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        // Fetches the next page after the base class has switched to load-more mode.
        loadCheatGroups();
    }

    public void loadCheatGroups() {
        // Requests the current page; the callback that createV12Callback builds handles the
        // results.
        repository.getTestGames(page.get(), createV12Callback());
    }

    public Map<String, AppJsonSimulator.SimulatorCoreBean> getCoreBeans() {
        return coreBeans;
    }

    public void loadCoreBeans() {
        repository.getCoreList(new ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    response.getData().forEach(bean -> {
                        // Keeps only default cores, keyed by core type; e.g. [gba default, gba
                        // other, nes default] yields entries for gba and nes. The map is never
                        // cleared, so a later default for the same type replaces the earlier one.
                        if (bean != null && bean.isDefault()) {
                            coreBeans.put(bean.getCoreType(), bean);
                        }
                    });
                }
            }
        });
    }


    public ObservableArrayList<CheatGroup> getCheatGroups() {
        return cheatGroups;
    }

    public ObservableField<SimulatorIpsInfo> getIpsInfo() {
        return ipsInfo;
    }

    public void updateSettings(HashMap<String, Object> body) {
        // Saves a keyboard layout; only the loading indicator reports the outcome.
        repository.setKeyboardLayout(body,
                new ApiSubscriber<Object>() {
                    @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                hideLoading(response.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Dismisses loading with an empty message on a network failure.
                hideLoading("");
            }
        });
    }

    public void loadAppKeyboards(int appId, ResultCallback<List<SimulatorCoreKeyboardInfo>> callback) {
        // Asks the server to reset the app's layout and returns the resulting keys; callback must
        // be non-null and gets null on any failure.
        repository.resetKeyboardLayout(appId, new ApiSubscriber<List<SimulatorCoreKeyboardInfo>>() {
            @Override
            public void onNext(BaseResponse<List<SimulatorCoreKeyboardInfo>> response) {
                super.onNext(response);
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                callback.onResult(null);
            }
        });
    }

    public void loadAppCoreKeys(int appId, ResultCallback<List<SimulatorCoreKeyboardInfo>> callback) {
        // Fetches the layout stored for the app; callback must be non-null and gets null on a
        // failed response or network error.
        repository.getAppKeyboardLayout(appId, new ApiSubscriber<List<SimulatorCoreKeyboardInfo>>() {
            @Override
            public void onNext(BaseResponse<List<SimulatorCoreKeyboardInfo>> response) {
                super.onNext(response);
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                callback.onResult(null);
            }
        });
    }

}
