package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of LocalMedia2 (`tb_local_media`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class LocalMedia2_Table {
    public static final Property<Long> id = new Property<>(LocalMedia2.class, "id");
    public static final Property<Long> imgId = new Property<>(LocalMedia2.class, "img_id");
    public static final Property<Long> remarkId = new Property<>(LocalMedia2.class, "remark_id");
    public static final Property<String> path = new Property<>(LocalMedia2.class, "path");
    public static final Property<String> realPath = new Property<>(LocalMedia2.class, "real_path");
    public static final Property<String> originalPath = new Property<>(LocalMedia2.class, "original_path");
    public static final Property<String> compressPath = new Property<>(LocalMedia2.class, "compress_path");
    public static final Property<String> cutPath = new Property<>(LocalMedia2.class, "cut_path");
    public static final Property<String> androidQToPath = new Property<>(LocalMedia2.class, "androidQ_to_path");
    public static final Property<String> sandBoxPath = new Property<>(LocalMedia2.class, "sand_box_path");
    public static final Property<Long> duration = new Property<>(LocalMedia2.class, "duration");
    public static final Property<Boolean> isChecked = new Property<>(LocalMedia2.class, "is_checked");
    public static final Property<Boolean> isCut = new Property<>(LocalMedia2.class, "is_cut");
    public static final Property<Integer> num = new Property<>(LocalMedia2.class, "num");
    public static final Property<String> mimeType = new Property<>(LocalMedia2.class, "mime_type");
    public static final Property<Integer> chooseModel = new Property<>(LocalMedia2.class, "choose_model");
    public static final Property<Boolean> compressed = new Property<>(LocalMedia2.class, "compressed");
    public static final Property<Integer> width = new Property<>(LocalMedia2.class, "width");
    public static final Property<Integer> height = new Property<>(LocalMedia2.class, "height");
    public static final Property<Long> size = new Property<>(LocalMedia2.class, "size");
    public static final Property<Boolean> isOriginal = new Property<>(LocalMedia2.class, "is_original");
    public static final Property<String> fileName = new Property<>(LocalMedia2.class, "file_name");
    public static final Property<String> parentFolderName = new Property<>(LocalMedia2.class, "parent_folder_name");
    public static final Property<Integer> orientation = new Property<>(LocalMedia2.class, "orientation");
    public static final Property<Integer> loadLongImageStatus = new Property<>(LocalMedia2.class, "load_long_image_status");
    public static final Property<Boolean> isLongImage = new Property<>(LocalMedia2.class, "is_long_image");
    public static final Property<Long> bucketId = new Property<>(LocalMedia2.class, "bucket_id");
    public static final Property<Boolean> isMaxSelectEnabledMask = new Property<>(LocalMedia2.class, "is_max_select_enabled_mask");

    private LocalMedia2_Table() {
    }
}
