/*
 * Backs a game request notes dialog, taking the note text from BfUtils.loadBfConfig and a
 * visibility flag from SpUtils. toggleVisible flips the flag and writes it back under the same
 * key, so the next instance starts with the saved value.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.utils.BfUtils;

import app.storage2.SpUtils;

import viewmodel.BaseVM;
/**
 * <p>文件描述：求游戏的事项</p>
 */
public class DialogGameDemandNoteVM extends BaseVM {

    public ObservableField<BfConfig.BbsBean.BbsappAddNoticeBean> notice;
    public ObservableBoolean visible;

    public DialogGameDemandNoteVM() {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        notice = new ObservableField<>();
        // Defaults to false when the key was never stored.
        boolean value = SpUtils.getInstance().getBooleanOr("game_demand_note_isvisi",false);
        visible = new ObservableBoolean(value);
        // The notice stays null unless the config, its bbs section and the notice all exist.
        if (bfConfig != null && bfConfig.getBbs() != null && bfConfig.getBbs().getBbsappAddNotice() != null) {
            notice.set(bfConfig.getBbs().getBbsappAddNotice());
        }
    }

    public void showFirstNotice() {
        showMessage(true, "", 0, 2);
    }

    public void showSecondNotice() {
        showMessage(true, "", 1, 2);
    }

    public ObservableField<BfConfig.BbsBean.BbsappAddNoticeBean> getNotice() {
        return notice;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }

    public void toggleVisible(){
        visible.set(!visible.get());
        SpUtils.getInstance().putBoolean("game_demand_note_isvisi",visible.get());
    }
}
