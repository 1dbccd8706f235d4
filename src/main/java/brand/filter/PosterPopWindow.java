/*
 * A fixed-width centred poster window that shows an app's data bound into a layout, its title
 * label and a QR code built from its share URL. initView inflates and binds the layout, and then
 * loadQrCode fills the QR image view, which needs the binding to exist. saveToAlbum snapshots the
 * poster view to a JPEG under the external DCIM/Camera folder and then registers that file with
 * the media store, reporting the outcome with a toast.
 */
package brand.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.LayoutPostersPopwindowBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.QrCodeUtils;
import com.mitanor.market.utils.ViewUtils;

import app.storage2.ImageEffects;
import app.storage2.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PosterPopWindow extends PopupWindow {

    public AppJson appInfo;
    public Activity activity;
    public int height;
    public LayoutPostersPopwindowBinding binding;

    public PosterPopWindow(Activity context, AppJson appInfo) {
        this.appInfo = appInfo;
        this.activity = context;
        // binding is created in initView, and loadQrCode writes into it, so this order is
        // required.
        initView();
        loadQrCode();
    }

    /**
     * 保存到本地
     */
    public void saveToAlbum() {
        // Creates the folder if it is missing; the write below fails with a toast if it still
        // cannot be opened.
        File appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp name such as 123456789.jpg keeps saves from overwriting each
        // other.
        String fileName = System.currentTimeMillis() + ".jpg";

        File file = new File(appDir, fileName);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The snapshot is sized to the full display width and height and taken from the poster's
        // root view.
        Bitmap bitmap = ImageEffects.createRoundedSnapshot(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight(), binding.getRoot());
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showIfNotEmpty("保存失败");
            // If the file cannot be written, it returns before the media store step, so only a
            // failure toast is shown.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showIfNotEmpty("保存失败");
            return;
        }
        try {
            // Adds the written file to the system image collection; the success toast shows the
            // path of the file on disk.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
            ToastHelper.showIfNotEmpty("图片已保存在" + file.getPath());
        } catch (FileNotFoundException e) {
            ToastHelper.showIfNotEmpty("保存失败");
            e.printStackTrace();
        }
    }

    /**
     * 加载二维码图片
     */
    public final void loadQrCode() {

        // An 80dp by 80dp code that encodes the app's share URL.
        Bitmap bitmap = QrCodeUtils.createQrCode(appInfo.getShareUrl(), SizeUtils.dp2px(80), SizeUtils.dp2px(80));
        binding.qrCode.setImageBitmap(bitmap);
    }

    public final void initView() {
        // A fixed 300dp width, with the height following the content.
        setWidth(SizeUtils.dp2px(300));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_posters_popwindow, null, false);
        // The app object is bound before the view is attached, so the layout's bound fields show
        // its data.
        binding.setApp(appInfo);
        setContentView(binding.getRoot());
        setAnimationStyle(R.style.CentreDialogWindowAnim);
        // A transparent background, so only the layout's own shapes are visible around the poster.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        ViewUtils.setLabel(binding.gameTitle, appInfo.getTitle(), appInfo.getTitleColor());
    }
}
