/*
 * Lets the user give a saved simulator state a title, a description and a public flag, then
 * uploads it. onCreate2 reads the state and an optional id from the arguments, fixes one side of
 * the reported image size at 600, and registers the fragment as an UploadCallback on the
 * SimulatorUploadManager singleton. onDismiss removes that registration. On share, the form is
 * copied into gameState and the thumbnail is uploaded through the view model when its path is
 * non-empty. uploadThumbnail then stores the first URL and calls uploadGameStateFile on an IO
 * thread. The manager's success or failure callbacks end the loading state, and success also
 * passes the state to shareCallback and closes the dialog.
 */
package com.mitanor.market.ui.dialog;

import app.animation.AnimationHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorShareStateBinding;
import com.mitanor.market.simulator.SimulatorUploadManager;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.ui.activity.upShare.UploadCallback;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorStateShareVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SimulatorShareStateDialogFragment
        extends BaseDialogFragment<DialogSimulatorShareStateBinding, SimulatorStateShareVM>
        implements UploadCallback {
    /**
     * Both sizes are set in onCreate2 and are only used as the dimensions of the LocalMedia built
     * in handleClick.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Holds the "ips_id" argument and stays 0 when it is absent. handleClick copies it into
     * gameState only when it is positive.
     */
    public int ipsId;

    /**
     * Comes from the "share_app_archive" argument. initView and handleClick dereference it without
     * a check, so the argument must be supplied.
     */
    public SimulatorGameState gameState;
    /**
     * Receives the uploaded state in onCreateSuccess. It may stay null, and then success only
     * dismisses the dialog.
     */
    public ResultCallback<SimulatorGameState> shareCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_share_state;
    }

    @Override
    public int getTitleId() {
        return 181;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("share_app_archive")) {
                gameState = args.getParcelable("share_app_archive");
            }

            if (args.containsKey("ips_id")) {
                ipsId = args.getInt("ips_id");
            }
        }

        Configuration configuration = activity.getResources().getConfiguration();
        // Portrait fixes the width at 600 and scales the height by the ratio of the two ScreenUtils
        // values. Landscape fixes the height at 600 instead. Multiplying by 600.0F first keeps the
        // fraction until the final cast: values 2400 and 1080 give 2400 * 600 / 1080 = 1333.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageWidth = 600;
            imageHeight = (int) (ScreenUtils.getAppScreenHeight() * 600.0F / ScreenUtils.getAppScreenWidth());
        } else {
            imageWidth = (int) (ScreenUtils.getAppScreenWidth() * 600.0F / ScreenUtils.getAppScreenHeight());
            imageHeight = 600;
        }

        // Upload results reach this dialog only through this registration. The matching
        // removeListener in onDismiss limits it to the dialog's lifetime.
        SimulatorUploadManager.getInstance().addListener(this);
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();

        File imageFile = new File(gameState.getStateThumbnailPath());
        // Keying the Glide cache on the file's last-modified time makes a thumbnail rewritten at
        // the same path load again instead of coming from cache. The image is centre-cropped first
        // and then given 5dp corners.
        Glide.with(binding.thumbImage.getContext()).load(imageFile)
                .signature(new ObjectKey(imageFile.lastModified()))
                .transform(
                        new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCornersTransformation(
                                        SizeUtils.dp2px(5.0F), 0, RoundedCornersTransformation.CornerType.ALL
                                )
                        )
                )
                .into(binding.thumbImage);

        Configuration configuration = binding.thumbImage.getContext().getResources().getConfiguration();
        // The description box gets 5 lines in portrait and 3 in landscape, because the landscape
        // dialog has less height.
        binding.stateDescEdit.setLines(configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? 5 : 3);
        binding.stateTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is written before the cap is checked. Pasting 17 characters first
                // shows (17/16), then the setText below runs this watcher again with 16
                // characters, which shows (16/16) and stops because 16 is not over the limit.
                binding.titleLengthText.setText(String.format("(%d/16)", s.length()));
                if (s.length() > 16) {
                    ToastHelper.showIfNotEmpty("标题最大字符数为16个");
                    binding.stateTitleEdit.setText(s.subSequence(0, 16));
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // cut text.
                    binding.stateTitleEdit.setSelection(16);
                }
            }
        });

        binding.stateDescEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same capping scheme as the title, at 200 characters: 205 characters are cut to
                // the first 200 and the counter settles at (200/200).
                binding.descLengthText.setText(String.format("(%d/200)", s.length()));
                if (s.length() > 200) {
                    ToastHelper.showIfNotEmpty("描述最大字符数为200个");
                    binding.stateDescEdit.setText(s.subSequence(0, 200));
                    binding.stateDescEdit.setSelection(200);
                }
            }
        });

        // Repeated quick taps on one view are dropped, so a double tap on share does not start two
        // uploads.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.backIcon,
                        binding.shareText,
                        binding.publicView
                },
                this::handleClick
        );
    }

    public void setShareCallback(ResultCallback<SimulatorGameState> gameStateShareCallback) {
        this.shareCallback = gameStateShareCallback;
    }

    /**
     * Dispatches on view id: share validates the form and uploads, back closes the dialog, and the
     * public row toggles the switch.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvShare) {
            String title = binding.stateTitleEdit.getText().toString();
            // An empty title focuses the field, shows a toast and shakes it, then returns before
            // showLoading, so nothing is uploaded.
            if (TextUtils.isEmpty(title)) {
                if (!binding.stateTitleEdit.hasFocus()) {
                    binding.stateTitleEdit.setFocusable(true);
                    binding.stateTitleEdit.setFocusableInTouchMode(true);
                    binding.stateTitleEdit.requestFocus();
                }
                ToastHelper.showIfNotEmpty("存档标题不能为空！！");
                AnimationHelper.shake(binding.stateTitleEdit);
                return;
            }

            // The loading state stays up until showSuccess is called from onCreateSuccess,
            // onCreateFailed or onUploadFailed.
            showLoading();

            gameState.setTitle(title);
            gameState.setDesc(binding.stateDescEdit.getText().toString());
            // The public flag is stored as an int: 1 when the switch is on, otherwise 0.
            gameState.setPublic(binding.publicSwitch.isChecked() ? 1 : 0);
            if (ipsId > 0) {
                gameState.setIpsId(ipsId);
            }

            // With a thumbnail path, the image is uploaded first and the state follows in
            // uploadThumbnail. Without one, the state is uploaded directly.
            String imagePath = gameState.getStateThumbnailPath();
            if (!TextUtils.isEmpty(imagePath)) {
                List<LocalMedia> images = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imagePath);
                localMedia.setWidth(imageWidth);  // 设置图片宽度
                localMedia.setHeight(imageHeight); // 设置图片高度
                images.add(localMedia);

                // uploadThumbnail receives the URLs of the uploaded media, in the order of the
                // images list.
                viewModel.uploadMedias(images, this::uploadThumbnail);
            } else {
                // The state upload runs on an IO thread. Its return value is unused, and the
                // outcome comes back through the UploadCallback methods.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
                    @Override
                    public Integer doInBackground() {
                        SimulatorUploadManager
                                .getInstance()
                                .uploadGameStateFile(gameState);

                        return 0;
                    }

                    @Override
                    public void onSuccess(Integer data) {
                    }
                });
            }
        } else if (id == R.id.idIvBack) {
            dismissDialog();
        } else if (id == R.id.idVPublic) {
            // Tapping anywhere on the public row flips the switch, as tapping the switch itself
            // does.
            binding.publicSwitch.setChecked(!binding.publicSwitch.isChecked());
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCopyProgress(int progress) {

    }

    @Override
    public void onCompressProgress(int progress) {

    }

    @Override
    public void onUploadReady() {

    }

    @Override
    public void onUploadStart() {

    }

    @Override
    public void onUploadAborted() {

    }

    @Override
    public void onUploadProgress(int progress) {

    }

    @Override
    public void onCopyFinished() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onCreateFailed(String errMsg) {
        // showSuccess ends the loading state and is given the error message. The dialog stays
        // open.
        showSuccess(errMsg);
    }

    @Override
    public void onUploadFailed(String errMsg) {
        showSuccess(errMsg);
    }

    @Override
    public void onCreateSuccess(Object data) {
        // A non-null data must be a SimulatorGameState, or the cast throws ClassCastException. The
        // callback is skipped when data is null, but the dialog is dismissed in both cases.
        showSuccess(null);
        ResultCallback<SimulatorGameState> callback = shareCallback;
        if (callback != null && data != null) {
            SimulatorGameState state = (SimulatorGameState) data;
            callback.onResult(state);
        }

        dismissDialog();
    }

    @Override
    public void onFileInfoReady(String filePath, String fileName, String fileExt, long fileSize, String fileMd5) {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removing the listener here keeps a dismissed dialog from getting later upload events.
        SimulatorUploadManager.getInstance().removeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // DialogFragment shows its dialog in super.onStart(), so window layout set after that call
        // takes effect. The height is ScreenUtils.getAppScreenHeight() minus twice ImmersionBar.getStatusBarHeight(activity).
        Dialog dialog = getDialog();
        // DialogFragment shows its dialog inside super.onStart(), so the window exists by this
        // point. It can still be null for a fragment that has no dialog.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2);
                dialogWindow.setGravity(Gravity.CENTER);
                // A transparent window background leaves the layout's own drawable as the only
                // visible frame.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Only the first URL is used. A null or empty list returns before any state upload and leaves
     * the loading state as it is.
     */
    private void uploadThumbnail(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }

        gameState.setImageUrl(urls.get(0));

        // uploadGameStateFile is called off the main thread here as well, and the result arrives
        // through the manager's callbacks.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                SimulatorUploadManager
                        .getInstance()
                        .uploadGameStateFile(gameState);

                return 0;
            }

            @Override
            public void onSuccess(Integer data) {
            }
        });
    }
}
