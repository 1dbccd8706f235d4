/*
 * Centered popup that shows an app's details and a QR code of its share URL. savePoster writes a
 * JPEG snapshot of that content to DCIM/Camera on external storage and adds it to the system
 * gallery. The constructor builds the bound layout in initView before showQrCode, which needs the
 * binding. Failures are reported with toast messages.
 */
package app.popup2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.LayoutPostersPopwindowBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.utils.QrCodeUtils;
import com.mitanor.market.utils.ViewUtils;

import app.util.BitmapUtils;
import app.util.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PosterPopup extends PopupWindow {

    public Activity activity;
    public AppDetailInfo appInfo;
    public LayoutPostersPopwindowBinding binding;
    public int pendingState;

    public PosterPopup(Activity activity, AppDetailInfo appInfo) {
        this.appInfo = appInfo;
        this.activity = activity;
        initView();
        showQrCode();
    }

    public final void showQrCode() {
        // The QR bitmap is 80 dp square, converted to pixels for the current screen density.
        Bitmap qrBitmap = QrCodeUtils.createQrCode(appInfo.getShareUrl(), SizeUtils.dp2px(80.0F), SizeUtils.dp2px(80.0F));
        binding.qrCode.setImageBitmap(qrBitmap);
    }

    public final void initView() {
        // Fixed 300 dp width; height -2 wraps the content.
        setWidth(SizeUtils.dp2px(300.0F));
        setHeight(-2);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_posters_popwindow,
                null,
                false);
        binding.setApp(appInfo);
        setContentView(binding.getRoot());
        setAnimationStyle(R.style.CentreDialogWindowAnim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The title is shown through ViewUtils with the app's own title color.
        ViewUtils.setLabel(binding.gameTitle, appInfo.getTitle(), appInfo.getTitleColor());
    }

    public void savePoster() {
        /**保存图片**/
        File appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!appDir.exists()) {
            // mkdirs also creates a missing DCIM parent.
            appDir.mkdirs();
        }
        // The current time in milliseconds names the file, so saves made in different milliseconds
        // never overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        WindowManager wm = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
        //获取屏幕的宽和高
        Bitmap bmp = BitmapUtils.createViewSnapshot(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight(), binding.getRoot());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            ToastHelper.showToast("保存失败");
            e.printStackTrace();
            return;
        } finally {
            // The stream is closed in finally, so it is released even when the IOException branch
            // returns early.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 保存图片后插入系统图库
        try {
            // insertImage copies the saved JPEG into the media store with fileName as its title,
            // and the toast then shows the file's path.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
            ToastHelper.showToast("图片已保存在" + file.getPath());
        } catch (FileNotFoundException e) {
            ToastHelper.showToast("保存失败");
            e.printStackTrace();
        }

    }
}
