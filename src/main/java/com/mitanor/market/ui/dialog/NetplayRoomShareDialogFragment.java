/*
 * Shows a bottom sheet that invites others into a netplay room, either through the WEIXIN or QQ
 * share targets or through a separate share-code flow. newInstance packs the room and game details
 * into the arguments, and onCreate2 copies them into the public fields that the build methods
 * read. A share button runs shareTo, which passes the game icon, a lobby URL, a room-info line and
 * an invite line to ShareUtil.share2. The result returns to onShareResult. The share-code button
 * closes the sheet and then notifies the listener set through setOnShareCodeListener.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogNetplayRoomShareBinding;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class NetplayRoomShareDialogFragment extends BaseBottomDialogFragment<DialogNetplayRoomShareBinding, DialogDEtailBottomVM> {
    public static final String KEY_ROOM_ID = "share_room_id";
    public static final String KEY_GAME_ID = "share_game_id";
    public static final String KEY_SEAT_COUNT = "share_seat_count";
    public static final String KEY_ROOM_NAME = "share_room_name";
    public static final String KEY_GAME_NAME = "share_game_name";
    public static final String KEY_INVITER_NAME = "share_inviter_name";
    public static final String KEY_GAME_ICON = "share_game_icon";

    public int roomId;
    public int gameId;
    public int seatCount;
    public String roomName = "";
    public String gameName = "";
    public String inviterName = "";
    public String gameIcon = "";
    /**
     * This listener is kept only in this field, not in the arguments, so a recreated instance
     * starts with it null; while it is null, the share-code button just closes the sheet.
     */
    public ShareCodeListener shareCodeListener;

    public interface ShareCodeListener {
        void onShareCode();
    }

    /**
     * Every value goes into the arguments Bundle, so onCreate2 can restore the values on any
     * instance built from those arguments.
     */
    public static NetplayRoomShareDialogFragment newInstance(int roomId,
                                                             int gameId,
                                                             int seatCount,
                                                             String roomName,
                                                             String gameName,
                                                             String inviterName,
                                                             String gameIcon) {
        NetplayRoomShareDialogFragment fragment = new NetplayRoomShareDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ROOM_ID, roomId);
        args.putInt(KEY_GAME_ID, gameId);
        args.putInt(KEY_SEAT_COUNT, seatCount);
        args.putString(KEY_ROOM_NAME, roomName);
        args.putString(KEY_GAME_NAME, gameName);
        args.putString(KEY_INVITER_NAME, inviterName);
        args.putString(KEY_GAME_ICON, gameIcon);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both share ids leave the sheet open until onShareResult decides what happens. The share-code
     * id closes the sheet before calling the listener. Any other id, such as the cancel view, only
     * closes it.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.idTvShareWx) {
            shareTo(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.idTvShareQq) {
            shareTo(SHARE_MEDIA.QQ);
        } else if (id == R.id.idTvShareCode) {
            dismissDialog();
            if (shareCodeListener != null) {
                shareCodeListener.onShareCode();
            }
        } else {
            dismissDialog();
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        roomId = args.getInt(KEY_ROOM_ID, 0);
        gameId = args.getInt(KEY_GAME_ID, 0);
        seatCount = args.getInt(KEY_SEAT_COUNT, 0);
        // getString with a default also returns "" when the key holds null, so a null name passed
        // to newInstance is read back as empty and treated as absent by the TextUtils.isEmpty
        // checks.
        roomName = args.getString(KEY_ROOM_NAME, "");
        gameName = args.getString(KEY_GAME_NAME, "");
        inviterName = args.getString(KEY_INVITER_NAME, "");
        gameIcon = args.getString(KEY_GAME_ICON, "");
    }

    @Override
    public int getTitleId() {
        return 215;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_netplay_room_share;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(new View[]{
                binding.shareWxText,
                binding.shareQqText,
                binding.shareCodeText,
                binding.cancelText}, this::onClick);
    }

    public final void shareTo(SHARE_MEDIA mediaType) {
        ShareUtil.share2(
                requireActivity(),
                mediaType,
                gameIcon,
                buildLobbyUrl(),
                buildRoomInfo(),
                buildInviteText(),
                this::onShareResult);
    }

    /**
     * Only the exact results Success and Cancel close the sheet; any other result, including null,
     * leaves it showing.
     */
    public final void onShareResult(@Nullable String result) {
        if ("Success".equals(result) || "Cancel".equals(result)) {
            dismissDialog();
        }
    }

    public final String buildLobbyUrl() {
        return NetplayGameLobbyActivity.buildRoomUrl(roomId, gameId, seatCount, gameName);
    }

    public final String buildRoomInfo() {
        return String.format("房间ID：%d，点击链接进入房间一起联机", roomId);
    }

    public final String buildInviteText() {
        // An empty inviterName gives 好友. An inviterName of A gives 玩家A, so for game name G the
        // text is 玩家A 邀请您一起玩 G.
        String inviter = TextUtils.isEmpty(inviterName) ? "好友" : "玩家" + inviterName;
        return String.format("%s 邀请您一起玩 %s", inviter, getDisplayGameName());
    }

    /**
     * The name falls back from gameName to roomName and then to the fixed label 对战, so the invite
     * text never has an empty name; with gameName empty and roomName R, it returns R.
     */
    public final String getDisplayGameName() {
        if (!TextUtils.isEmpty(gameName)) {
            return gameName;
        }
        if (!TextUtils.isEmpty(roomName)) {
            return roomName;
        }
        return "对战";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    public void setOnShareCodeListener(ShareCodeListener listener) {
        this.shareCodeListener = listener;
    }
}
