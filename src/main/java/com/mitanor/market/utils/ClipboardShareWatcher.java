/*
 * Watches activity lifecycle events to read share codes from the clipboard and to show a floating
 * download warning. On each eligible resume, checkClipboard finds the logged-in user and reads the
 * primary clip, retrying after a delay while there is none. readClipboardShareCode filters each
 * code, records it in the shareCodes set, saves that set in batches under a per-user preference
 * key, and asks UpResRepo to check the code; the check's callback opens the exchange dialog.
 * showDownloadWarning matches running downloads against the application's synchronized key set.
 * When MainActivity is destroyed, unsaved codes are written out and the cached clipboard manager,
 * repository and set are reset.
 */
package com.mitanor.market.utils;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.OauthActivity;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.dialog.ExchangeShareCodeDialogFragment;
import com.lzf.easyfloat.enums.SidePattern;

import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import app.download.DownloadUtils;
import app.swipeback.ActivityStack;
import renrotec.FloatingViewManager;
import renrotec.animation.SideFloatAnimator;
import widget.callback.DismissListener;
import viewmodel.BaseVM;

import io.reactivex.functions.BiConsumer;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;

/**
 * One instance handles callbacks for every activity, so its fields hold state across activities
 * until MainActivity is destroyed.
 */
public class ClipboardShareWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Taken lazily from the first eligible activity and reused until MainActivity's destroy
     * callback clears it.
     */
    public ClipboardManager clipboardManager;
    public int retryCount;
    /**
     * Set to 10 in the constructor; together with retryCount it limits how many delayed clipboard
     * checks one empty clipboard can trigger.
     */
    public final int maxRetry;
    /**
     * The stored code set is loaded on the first clipboard text read after start or after
     * MainActivity clears the cached state, for the user current at that moment.
     */
    public boolean firstRun;
    @Nullable //共享码缓存
    public Set<String> shareCodes;
    public int pendingCount;//待保存解析的share codes数量
    /**
     * Created on the first share code that passes all filters, and reused for later checks.
     */
    public UpResRepo repo;
    /**
     * The caller's hook, run before this class handles each onActivityCreated.
     */
    public final BiConsumer action;

    public ClipboardShareWatcher(final BiConsumer action) {
        this.action = action;
        this.firstRun = true;
        this.maxRetry = 10;
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, final Bundle bundle) {
        // If the action throws, the exception is swallowed, so the activity stack and the
        // clipboard setup below still run.
        try {
            this.action.accept(activity, bundle);
        } catch (Exception ignore) {
        }
        // Every activity is recorded in the stack, including the splash, OAuth and restart screens
        // that the check below excludes.
        ActivityStack.getInstance().onActivityCreated(activity, bundle);
        if (activity.isDestroyed() || activity.isFinishing()
                || activity instanceof SplashActivity
                || activity instanceof OauthActivity
                || activity instanceof ClientRestartActivity) {
            return;
        }
        if (this.clipboardManager == null) {
            this.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onActivityResumed(@NonNull final Activity activity) {
        // The FragmentActivity check matters because the exchange dialog is shown through the
        // support fragment manager.
        if (activity.isDestroyed() || activity.isFinishing()
                || !(activity instanceof FragmentActivity)
                || activity instanceof SplashActivity
                || activity instanceof OauthActivity
                || activity instanceof ClientRestartActivity) {
            return;
        }
        // DownloadManagerActivity gets the clipboard check but never the floating download
        // warning.
        if (activity instanceof DownloadManagerActivity) {
            this.checkClipboard(activity);
            return;
        }
        this.checkClipboard(activity);
        this.showDownloadWarning(activity);
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        ActivityStack.getInstance().onActivityDestroyed(activity);
        // Only MainActivity's destruction writes the codes out and resets state; other activities
        // just leave the stack.
        if (!(activity instanceof MainActivity)) return;
        User user = this.resolveUser(activity);
        // With no valid user, the cached set, counters and repository stay as they are.
        if (user == null) return;
        // pendingCount counts codes added since the last write, so this writes only when something
        // is unsaved.
        if (this.pendingCount > 0 && !this.shareCodes.isEmpty())
            this.persistShareCodes(user);
        if (this.repo != null) this.repo.unDisposable();
        this.shareCodes = null;
        // With firstRun back to true, the next clipboard read reloads the stored set for whichever
        // user is current then.
        this.firstRun = true;
        this.clipboardManager = null;
        this.retryCount = 0;
    }

    /**
     * check clipboard
     *
     * @param activity 活动容器
     */
    public final void checkClipboard(@NonNull final Activity activity) {
        if (this.clipboardManager == null) {
            this.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Without a logged-in user, the clipboard is not read at all.
        User user = this.resolveUser(activity);
        if (user == null) {
            return;
        }
        if (this.clipboardManager != null) {
            if (this.clipboardManager.hasPrimaryClip()) {
                this.readClipboardShareCode(activity, user);
            } else {
                // Resets the counter so each resume gets its full budget of retries.
                this.retryCount = 0;
                // Example of the retry chain: tryReadClipboard fails and increments retryCount to
                // 1, 2, … 10, rescheduling each time, then stops at 11, which gives eleven delayed
                // checks 50 ms apart.
                this.scheduleClipboardCheck(activity, user, 50);
            }
        }
    }

    /**
     * 仅尝试读取剪切板max次
     *
     * @param context 活动容器
     * @param user    用户信息
     * @param delayMs 延迟ms
     */
    private void tryReadClipboard(final Activity context, final User user, final long delayMs) {
        // The activity may have finished or been destroyed during the delay, so its state is
        // checked again before the clipboard is touched.
        if (context.isDestroyed() || context.isFinishing()
                || !(context instanceof FragmentActivity)
                || context instanceof SplashActivity
                || context instanceof OauthActivity
                || context instanceof ClientRestartActivity) {
            return;
        }
        if (this.clipboardManager == null) {
            this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (this.clipboardManager == null) {
            return;
        }
        if (clipboardManager.hasPrimaryClip()) {
            this.readClipboardShareCode(context, user);
        } else {
            // The same delay is reused on every retry, so the spacing stays fixed and does not
            // grow.
            ++this.retryCount;
            if (this.retryCount <= this.maxRetry) {
                this.scheduleClipboardCheck(context, user, delayMs);
            }
        }
    }

    /**
     * 显示下载状态warn
     *
     * @param activity activity
     */
    @SuppressLint("DefaultLocale")
    public final void showDownloadWarning(@NonNull final Activity activity) {
        ResourceCache resCache = ResourceCache.getInstance();
        boolean isFoundFile = false, isFoundApp = false;
        AppJson tempApp = null;
        // 优先检测实体文件是否展示
        for (int idx = 0; idx < resCache.getFileDownloads().size(); idx++) {
            DownloadEntity item = resCache.getFileDownloads().valueAt(idx);
            // Only entities whose state is 1 count; the key is "id_fileId", so id 12 with file id
            // 3 gives "12_3", looked up in the synchronized set.
            if (item.getState() == 1) {
                tempApp = DownloadUtils.getAppJsonFromEntity(this, item);
                if (tempApp != null)
                    isFoundFile = MyApp.getInstance2().getSynchronizedStrings().contains(String.format("%d_%d", tempApp.getId(), tempApp.getFileId()));
                else isFoundFile = false;
                if (isFoundFile) break; //find one id
            }
        }
        // 检测整包是否展示
        String flag = "";
        if (!isFoundFile) {
            for (int idx = 0; idx < resCache.getAppDownloads().size(); idx++) {
                DownloadEntity item = resCache.getAppDownloads().valueAt(idx);
                if (item.getState() == 1) {
                    tempApp = DownloadUtils.getAppJsonFromEntity(this, item);
                    if (tempApp != null) {
                        flag = String.format("%d_%d", tempApp.getId(), tempApp.getFileId());
                        isFoundApp = MyApp.getInstance2().getSynchronizedStrings().contains(flag);
                    } else isFoundApp = false;
                    if (isFoundApp) break; //找到一个即可
                }
            }
        }
        // Copied to a final local so the lambdas below can capture it; it is only used when a
        // match was found.
        final AppJson appJsonTemp = tempApp;
        if (isFoundFile || isFoundApp) {
            FloatingViewManager.with(activity)
                    .setLayout(R.layout.layout_download_floating_top_warn, view -> ClipboardShareWatcher.bindFloatingWarnView(appJsonTemp, view))
                    .setDragEnable(true, false)
                    .setSidePattern(SidePattern.TOP)
                    .setAnimated(false)
                    .setTag(flag)
                    .setAnimator(new SideFloatAnimator() {
                        @Override
                        @Nullable
                        public Animator createEnterAnimator(@NonNull View view, @NonNull WindowManager.LayoutParams params, @NonNull WindowManager windowManager, @NonNull SidePattern sidePattern) {
                            Animator animator = super.createEnterAnimator(view, params, windowManager, sidePattern);
                            if (animator != null) {
                                // Shortens only the enter animation; the exit keeps its default
                                // duration but gets an accelerate-decelerate interpolator.
                                animator.setDuration(200);
                            }
                            return animator;
                        }

                        @Override
                        @Nullable
                        public Animator createExitAnimator(@NonNull View view, @NonNull WindowManager.LayoutParams params, @NonNull WindowManager windowManager, @NonNull SidePattern sidePattern) {
                            Animator animator = super.createExitAnimator(view, params, windowManager, sidePattern);
                            if (animator != null) {
                                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            }
                            return animator;
                        }
                    })
                    .setDismissListener(listener -> ClipboardShareWatcher.registerDismissListener(appJsonTemp, listener))
                    .show();
        }
    }

    /**
     * Returns Unit (null here) to fit the Kotlin function type that setDismissListener expects.
     */
    private static Unit registerDismissListener(final AppJson appJsonTemp, final DismissListener listener) {
        if (listener != null) {
            listener.onDismiss((aBoolean, s, view) -> ClipboardShareWatcher.removeDismissedEntry(appJsonTemp, aBoolean, s, view));
        }
        return null;
    }

    private static Unit removeDismissedEntry(final AppJson appJsonTemp, final Boolean aBoolean, final String s, final View view) {
        // Rebuilds the same "id_fileId" key from the captured app, whichever loop found it.
        MyApp.getInstance2().getSynchronizedStrings().remove(String.format("%d_%d", appJsonTemp.getId(), appJsonTemp.getFileId()));
        return null;
    }

    private static void handleFloatingTagClick(final View view) {
        FloatingViewManager.dismiss((String) view.getTag());
    }

    /**
     * 绑定下载view
     *
     * @param app          app
     * @param floatingView view
     */
    private static void bindFloatingWarnView(final AppJson app, final View floatingView) {
        final ImageView ivAppIcon = floatingView.findViewById(R.id.idIvAppLogo);
        Glide.with(ivAppIcon.getContext())
                .load(app.getLogo())
                .placeholder(R.drawable.icon_default)
                .transform(new RoundedCornersTransformation(SizeUtils.dp2px(6.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .skipMemoryCache(true)
                .into(ivAppIcon);
        // Both the content area and the detail text open the download manager; debouncing turns
        // rapid repeated taps into one navigation.
        ClickUtils.applySingleDebouncing(new View[]{floatingView.findViewById(R.id.idClContent), floatingView.findViewById(R.id.idTvDetail)}
                , v -> ClipboardShareWatcher.openDownloadManager(floatingView, v));
        // Dismisses the warning by its tag after 3000 ms if the user has not tapped it.
        floatingView.postDelayed(() -> ClipboardShareWatcher.handleFloatingTagClick(floatingView), 3000);
    }

    private static void openDownloadManager(final View floatingView, final View v) {
        ActivityNavigator.startActivity(DownloadManagerActivity.class);
        FloatingViewManager.dismiss((String) floatingView.getTag());
    }

    public final void scheduleClipboardCheck(@NonNull final Activity activity, final User user, final long delay) {
        // The retry runs on the UI thread, where the clipboard and activity state are read; it
        // receives the same delay so it can reschedule itself.
        ThreadUtils.runOnUiThreadDelayed(() -> tryReadClipboard(activity, user, delay), delay);
    }

    /**
     * 解析共享码
     *
     * @param text 共享码
     * @return first 用户Id, second 共享码
     */
    public final Pair<String, String> parseShareCode(String text) {
        final String shareKey = "bfw#";
        // 检查剪贴板内容的长度和开头
        if (text == null || text.length() < 10) {
            return null;
        }
        if (!text.startsWith(shareKey))
            return null;
        // The result may also be null, which readClipboardShareCode treats as "not a share code".
        return BfUtils.parseUpCode(text);
    }

    /**
     * 将用户的历史下载码写入缓存
     *
     * @param user 用户信息
     */
    @SuppressLint("DefaultLocale")
    public final void persistShareCodes(User user) {
        if (user == null) return;
        final int maxCount = 5;
        // Only the written copy is trimmed to at most 5 entries; the in-memory set keeps every
        // code.
        int size = shareCodes.size();
        if (size > maxCount) {
            Set<String> arraySet = new ArraySet<>();
            Iterator<String> iterator = shareCodes.iterator();
            // Example: 7 codes give offHeap 2, so the first two in iteration order are skipped and
            // the remaining five are stored. ArraySet iterates in hash order, not insertion order.
            int offHeap = size - maxCount;
            for (int idx = 0; idx < offHeap; ++idx) {
                iterator.next();
            }
            while (iterator.hasNext()) {
                arraySet.add(iterator.next());
            }
            // The key combines the user id and a fixed suffix, so user 42 maps to
            // "42-up_res_share_code".
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d-%s", user.getUserId(), "up_res_share_code"), arraySet);
        } else {
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d-%s", user.getUserId(), "up_res_share_code"), new ArraySet<>(shareCodes));
        }
        // Reset after either branch, so the destroy path and the every-fifth-code path do not
        // write the same batch twice.
        this.pendingCount = 0;
    }

    /**
     * 获取登录信息
     *
     * @param activity 活动容器
     * @return 有效登录信息
     */
    @Nullable
    public final User resolveUser(@NonNull final Activity activity) {
        // 检查客户端用户是否登录
        User user;
        // BaseActivity screens take the user from their view model; other activities fall back to
        // the "userInfo" JSON in local storage.
        if (activity instanceof BaseActivity) {
            BaseActivity<?, ?> baseActivity = (BaseActivity<?, ?>) activity;
            final BaseVM<?> bv = baseActivity.getViewModel();
            if (bv == null) {
                return null;
            }
            if (bv.getUser() == null || bv.getUser().get() == null) {
                return null;
            }
            final User temp = Objects.requireNonNull(bv.getUser().get());
            if (temp.getUserId() <= 0) {
                return null;
            }
            user = bv.getUser().get();
        } else {
            String userStr = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userStr)) {
                return null;
            }
            user = GsonUtils.fromJson(userStr, User.class);
        }
        // A user id of zero or less counts as not logged in on both paths.
        if (user == null || user.getUserId() <= 0) {
            return null;
        }
        return user;
    }

    /**
     * Read clipboard share code if exists
     *
     * @param activity 活动组建
     * @param user     用户信息
     */
    @SuppressLint("DefaultLocale")
    public final void readClipboardShareCode(@NonNull final Activity activity, final User user) {
        // 读取剪贴板内容
        final ClipData clipData = this.clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) return;
        // Reset once a clip exists, whether or not it holds a share code.
        this.retryCount = 0;
        CharSequence cs = clipData.getItemAt(0).getText();
        if (cs == null || cs.length() <= 0) return;
        final String content = cs.toString();
        if (TextUtils.isEmpty(content)) return;
        // The stored set is loaded lazily here rather than in the constructor because the user id
        // is only known now.
        if (this.firstRun) {
            this.firstRun = false;
            this.shareCodes = new ArraySet<>(SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet(String.format("%d-%s", user.getUserId(), "up_res_share_code"), new ArraySet<>()));
        }
        if (shareCodes == null) {
            this.shareCodes = new ArraySet<>();
        }
        // Whole clipboard strings are compared, so resuming with the same copied text does not
        // check the code again.
        if (this.shareCodes.contains(content)) return;
        final Pair<String, String> hostUser = this.parseShareCode(content);
        if (hostUser == null) {
            return;
        }
        // The user's own codes are dropped before they are recorded, so they are parsed again on
        // every resume.
        if (TextUtils.equals(hostUser.first, String.valueOf(user.getUserId())))
            return; //忽略自己的分享码
        final String code = hostUser.second;
        //记录share code
        this.shareCodes.add(content);
        //尝试持久化
        if (++this.pendingCount >= 5) {
            this.persistShareCodes(user);
        }
        if (this.repo == null) {
            this.repo = new UpResRepo();
        }
        this.repo.checkUserSign(code, new ShareCodeExchangeCallback(this, activity, content, code));
    }

    public final void openExchangeDialog(final FragmentActivity context, final String content, final String code) {
        // Reuses the fragment already under the tag, and returns early if it is visible, so
        // repeated successes never stack dialogs.
        ExchangeShareCodeDialogFragment fragment = (ExchangeShareCodeDialogFragment) context.getSupportFragmentManager().findFragmentByTag("exchange_share_code");
        if (fragment == null) {
            fragment = new ExchangeShareCodeDialogFragment();
        }
        if (fragment.isVisible()) return;
        Bundle bundle = new Bundle();
        bundle.putString("up_res_share_code_long", content);
        bundle.putString("up_res_share_code", code);
        fragment.setArguments(bundle);
        fragment.show(context.getSupportFragmentManager(), "exchange_share_code");
        // Running pending transactions makes the dialog exist now, so getDialog can return it and
        // it can be made non-cancelable.
        context.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog md = (MaterialDialog) fragment.getDialog();
        if (md != null) {
            md.cancelable(false);
            md.cancelOnTouchOutside(false);
        }
    }

    /**
     * Static accessor that lets ShareCodeExchangeCallback reach the watcher's repository.
     */
    public static UpResRepo getRepo(final ClipboardShareWatcher watcher) {
        return watcher.repo;
    }

    /**
     * Static bridge that lets ShareCodeExchangeCallback open the watcher's exchange dialog.
     */
    public static void forwardExchangeDialog(final ClipboardShareWatcher watcher, final FragmentActivity activity, final String content, final String code) {
        watcher.openExchangeDialog(activity, content, code);
    }
}
