package com.mitanor.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image editor: the user draws over the image from "IMAGE_URI" (a file path or a content/file uri)
 * and "完成" writes the result as JPEG to "IMAGE_SAVE_PATH". Callers keep that path themselves and
 * only check for RESULT_OK (request code 1 or an ActivityResultLauncher), so no data is returned.
 */
public class IMGEditActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    /** Longest side of the decoded image; larger images are subsampled. */
    public static final int MAX_SIZE = 2048;

    public DoodleView doodleView;
    public String imageUri;
    public String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_edit_activity);
        doodleView = findViewById(R.id.idDoodleView);
        doodleView.setStrokeColor(ContextCompat.getColor(this, R.color.red));
        findViewById(R.id.idTvCancel).setOnClickListener(v -> finish());
        findViewById(R.id.idTvDone).setOnClickListener(v -> onDone());

        imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        savePath = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        Bitmap bitmap = TextUtils.isEmpty(imageUri) || TextUtils.isEmpty(savePath) ? null : loadBitmap();
        if (bitmap == null) {
            Toast.makeText(this, R.string.img_edit_load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        doodleView.setBitmap(bitmap);
    }

    public InputStream open() throws IOException {
        Uri uri = Uri.parse(imageUri);
        if (uri.getScheme() == null) return new FileInputStream(imageUri);
        return getContentResolver().openInputStream(uri);
    }

    /** Returns a mutable bitmap, or null when the image can't be read. */
    public Bitmap loadBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            try (InputStream in = open()) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inMutable = true;
            try (InputStream in = open()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                return bitmap == null || bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public void onDone() {
        File file = new File(savePath);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            doodleView.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.img_edit_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
