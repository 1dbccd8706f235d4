/*
 * Shows a fixed four-row summary (title, vendor, version and CRC string) for a game passed as a
 * Parcelable under the "app_detail" argument; tapping a row copies its text. EmulationJavaGameInfo
 * carries these values through the Bundle, and writeToParcel and its Parcel constructor must
 * handle fields in the same order. If the argument is absent, no adapter is set and the list stays
 * empty.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import clipboard.ClipboardHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameSummaryBinding;
import com.mitanor.market.databinding.ItemRvEmulationGameSummaryBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingItemType;
import com.mitanor.market.simulator.settings.SystemId;

import app.storage2.ToastHelper;

import java.util.ArrayList;

import viewmodel.BaseVM;

public class EmulationJavaGameSummaryFragment
        extends BaseFragment<FragmentSimulatorGameSummaryBinding, BaseVM<?>> {

    /**
     * Null until onCreate2 finds the "app_detail" argument; initView binds nothing while it is
     * null.
     */
    public EmulationJavaGameInfo gameInfo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle data = getArguments();
        if (null != data) {
            // Bundle.getParcelable rebuilds the object through EmulationJavaGameInfo.CREATOR and
            // its Parcel constructor.
            gameInfo = data.getParcelable("app_detail");
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (null != gameInfo) {
            ObservableList<SettingInfo.StringSetting> emulationGameSummaryList = new ObservableArrayList<>();
            // Rows are added without checking for empty values, so a null field still yields a
            // row; each row is tagged with the PCSX2 core name.
            emulationGameSummaryList.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", gameInfo.getGameName(), "游戏标题", 0, "", false, new ArrayList<>()));
            emulationGameSummaryList.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", gameInfo.getAuthor(), "游戏厂商", 0, "", false, new ArrayList<>()));
            emulationGameSummaryList.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", gameInfo.getVersionName(), "游戏版本", 0, "", false, new ArrayList<>()));
            // The preformatted crcStr is shown as given; the numeric crc field plays no part in
            // this list.
            emulationGameSummaryList.add(new SettingInfo.StringSetting(SystemId.PCSX2.getCoreName(), SettingItemType.TEXT, null, "", gameInfo.getCrcStr(), "游戏CRC校验码", 0, "", false, new ArrayList<>()));

            binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
            binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmulationGameSummaryBinding, BaseVM<?>, SettingInfo.StringSetting>(R.layout.item_rv_emulation_game_summary,
                    emulationGameSummaryList,
                    true) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvEmulationGameSummaryBinding> holder,
                                           SettingInfo.StringSetting stringSetting, int position) {
                    super.onBindItemView(holder, stringSetting, position);
                    // Debounced click copies the item's title text and toasts its summary followed
                    // by "copied to clipboard".
                    ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, v -> copyToClipboard(stringSetting, v));
                }

                private void copyToClipboard(SettingInfo.StringSetting item, View view) {
                    ClipboardHelper.getInstance(EmulationJavaGameSummaryFragment.this.context).setText(item.getTitle());
                    ToastHelper.showIfNotEmpty(item.getSummary() + " 已复制到剪贴板。");
                }
            });
        }


    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }


    /**
     * Holds game details as public fields with matching accessors; crc and crcStr are set
     * independently, and nothing here derives one from the other.
     */
    public static class EmulationJavaGameInfo implements Parcelable {
        public String versionName;
        public String gameName;
        public String shortFilePath;
        public String filePath;
        public String author;
        public long crc;
        public String crcStr;

        /**
         * Leaves every string null and crc at 0 until setters fill them.
         */
        public EmulationJavaGameInfo() {}

        public String getCrcStr() {
            return crcStr;
        }

        public String getAuthor() {
            return author;
        }

        public void setShortFilePath(String gameFileShortPath) {
            this.shortFilePath = gameFileShortPath;
        }

        public long getCrc() {
            return crc;
        }

        public void setVersionName(String versionName1) {
            this.versionName = versionName1;
        }

        public String getGameName() {
            return gameName;
        }


        public String getShortFilePath() {
            return shortFilePath;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setGameName(String gameName1) {
            this.gameName = gameName1;
        }

        public void setCrc(long crc) {
            this.crc = crc;
        }

        public String getVersionName() {
            return versionName;
        }


        public void setFilePath(String getGameFilePath) {
            this.filePath = getGameFilePath;
        }


        public String getFilePath() {
            return filePath;
        }

        /**
         * Parcelable lookup goes through this field, so it must keep this exact name;
         * createFromParcel defers to the Parcel constructor.
         */
        public static final Creator<EmulationJavaGameInfo> CREATOR = new Creator<EmulationJavaGameInfo>() {
            @Override
            public EmulationJavaGameInfo createFromParcel(Parcel in) {
                return new EmulationJavaGameInfo(in);
            }

            @Override
            public EmulationJavaGameInfo[] newArray(int size) {
                return new EmulationJavaGameInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in this order: versionName, gameName, shortFilePath, filePath, author,
            // crc, crcStr. Adding or reordering a field here without the same change in the Parcel
            // constructor would misassign strings or misread the long.
            dest.writeString(versionName);
            dest.writeString(gameName);
            dest.writeString(shortFilePath);
            dest.writeString(filePath);
            dest.writeString(author);
            dest.writeLong(crc);
            dest.writeString(crcStr);
        }

        public void setCrcStr(String s) {
            this.crcStr = s;
        }

        /**
         * Reads fields back in the same order writeToParcel wrote them.
         */
        public EmulationJavaGameInfo(Parcel in) {
            versionName = in.readString();
            gameName = in.readString();
            shortFilePath = in.readString();
            filePath = in.readString();
            author = in.readString();
            crc = in.readLong();
            crcStr = in.readString();
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_summary;
    }
}
