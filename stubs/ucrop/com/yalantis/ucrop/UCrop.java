// Stand-in for uCrop (com.yalantis.ucrop): starts an image crop, here through the system's crop activity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> sources;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> sources) {
        this.source = source;
        this.destination = destination;
        this.sources = sources;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination, null);
    }

    /** sources lists every picked item; this stand-in crops the first one (source). */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> sources) {
        return new UCrop(source, destination, sources);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Kept for the crop screen; the system crop activity loads the image itself. */
    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    public Intent getIntent() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtras(options.bundle);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        intent.putExtra("return-data", false);
        return intent;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(), requestCode);
    }

    /** Same as start: editing a picked image is a crop. */
    public void startEdit(Activity activity, Fragment fragment, int requestCode) {
        start(activity, fragment, requestCode);
    }

    /** Crop settings; the ones the system crop activity understands are passed on as extras. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void withAspectRatio(float x, float y) {
            // Zero or less means a free crop: no aspect extras.
            if (x > 0 && y > 0) {
                bundle.putInt("aspectX", (int) x);
                bundle.putInt("aspectY", (int) y);
            } else {
                bundle.remove("aspectX");
                bundle.remove("aspectY");
            }
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("circleCrop", circle);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean("scale", enabled);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("hideBottomControls", hide);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("showCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("showCropGrid", show);
        }

        public void setCropOutputPathDir(String dir) {
            bundle.putString("cropOutputPathDir", dir);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            bundle.putBoolean("dragSmoothToCenter", smooth);
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            bundle.putStringArray("skipCropMimeType", mimeTypes);
        }

        public void isForbidCropGifWebp(boolean forbid) {
            bundle.putBoolean("forbidCropGifWebp", forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            bundle.putBoolean("forbidSkipMultipleCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("maxScaleMultiplier", multiplier);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("statusBarColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("toolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("toolbarWidgetColor", color);
        }
    }
}
