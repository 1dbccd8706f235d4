/*
 * Maps LocalMedia2 objects to rows of the SQLite table tb_local_media for DBFlow, with one typed
 * Property per column for building queries. Writes go through the bind methods, which fill the
 * placeholders of the insert, compiled-insert, update and delete SQL strings below in the same
 * column order, so those strings and the bind orders must change together. Reads go through
 * loadFromCursor, which fills an existing model by column name. The id column is an autoincrement
 * key: the plain insert leaves it out, and the saver writes the generated value back into the
 * model through updateAutoIncrement.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Every column of the table appears in several parallel places here: a Property constant, the bind
 * methods, loadFromCursor, getProperty, allColumnProperties and the SQL strings, so adding or
 * renaming a column means editing all of them in the same position.
 */
public final class LocalMediaAdapter extends ModelAdapter<LocalMedia2> {

    /**
     * Primary Key
     */
    public final static Property<Long> id = new Property<>(LocalMedia2.class, "id");

    /**
     * 此数据库表中的所有其他列。
     */
    public final static Property<Long> imgId = new Property<>(LocalMedia2.class, "img_id");

    public final static Property<Long> remarkId = new Property<>(LocalMedia2.class, "remark_id");

    /**
     * String columns like this one may hold SQL NULL, since the bind methods use bindStringOrNull
     * for them and the table declares no NOT NULL constraint on them.
     */
    public final static Property<String> path = new Property<>(LocalMedia2.class, "path");

    public final static Property<String> realPath = new Property<>(LocalMedia2.class, "real_path");

    public final static Property<String> originalPath = new Property<>(LocalMedia2.class, "original_path");

    public final static Property<String> compressPath = new Property<>(LocalMedia2.class, "compress_path");

    public final static Property<String> cutPath = new Property<>(LocalMedia2.class, "cut_path");

    public final static Property<String> androidQToPath = new Property<>(LocalMedia2.class, "androidQ_to_path");

    /**
     * The constant is spelled sandBoxPath while the model field bound to this column is
     * sandboxPath; only the column name sand_box_path links the two.
     */
    public final static Property<String> sandBoxPath = new Property<>(LocalMedia2.class, "sand_box_path");

    public final static Property<Long> duration = new Property<>(LocalMedia2.class, "duration");

    /**
     * Boolean properties are stored in INTEGER columns holding 1 or 0; this one maps to the model
     * field checked, not to a field named isChecked.
     */
    public final static Property<Boolean> isChecked = new Property<>(LocalMedia2.class, "is_checked");

    public final static Property<Boolean> isCut = new Property<>(LocalMedia2.class, "is_cut");

    public final static Property<Integer> num = new Property<>(LocalMedia2.class, "num");

    public final static Property<String> mimeType = new Property<>(LocalMedia2.class, "mime_type");

    public final static Property<Integer> chooseModel = new Property<>(LocalMedia2.class, "choose_model");

    public final static Property<Boolean> compressed = new Property<>(LocalMedia2.class, "compressed");

    public final static Property<Integer> width = new Property<>(LocalMedia2.class, "width");

    public final static Property<Integer> height = new Property<>(LocalMedia2.class, "height");

    public final static Property<Long> size = new Property<>(LocalMedia2.class, "size");

    public final static Property<Boolean> isOriginal = new Property<>(LocalMedia2.class, "is_original");

    public final static Property<String> fileName = new Property<>(LocalMedia2.class, "file_name");

    public final static Property<String> parentFolderName = new Property<>(LocalMedia2.class, "parent_folder_name");

    public final static Property<Integer> orientation = new Property<>(LocalMedia2.class, "orientation");

    public final static Property<Integer> loadLongImageStatus = new Property<>(LocalMedia2.class, "load_long_image_status");

    public final static Property<Boolean> isLongImage = new Property<>(LocalMedia2.class, "is_long_image");

    public final static Property<Long> bucketId = new Property<>(LocalMedia2.class, "bucket_id");

    /**
     * Last column of the table; as the 27th non-id column it must stay in the final placeholder
     * position of every SQL string below.
     */
    public final static Property<Boolean> isMaxSelectEnabledMask = new Property<>(LocalMedia2.class, "is_max_select_enabled_mask");

    /**
     * 使用给定的 DatabaseDefinition 创建此适配器。
     */
    public LocalMediaAdapter(DatabaseDefinition databaseDefinition) {
        // The definition ties the adapter to the database its statements run against.
        super(databaseDefinition);
    }

    /**
     * Binds the 27 non-id columns at slots start+1 through start+27. With start 0 they fill the 27
     * placeholders of getInsertStatementQuery; bindToStatement passes start 1 so they land in
     * slots 2 to 28 after the id. Null strings are bound as SQL NULL.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LocalMedia2 model, int start) {
        statement.bindLong(start + 1, model.imgId);
        statement.bindLong(start + 2, model.remarkId);
        statement.bindStringOrNull(start + 3, model.path);
        statement.bindStringOrNull(start + 4, model.realPath);
        statement.bindStringOrNull(start + 5, model.originalPath);
        statement.bindStringOrNull(start + 6, model.compressPath);
        statement.bindStringOrNull(start + 7, model.cutPath);
        statement.bindStringOrNull(start + 8, model.androidQToPath);
        statement.bindStringOrNull(start + 9, model.sandboxPath);
        statement.bindLong(start + 10, model.duration);
        // A true flag is stored as 1 and false as 0; loadFromCursor reads it back with getBoolean,
        // so both sides must keep this encoding.
        statement.bindLong(start + 11, model.checked ? 1L : 0L);
        statement.bindLong(start + 12, model.cut ? 1L : 0L);
        statement.bindLong(start + 13, model.num);
        statement.bindStringOrNull(start + 14, model.mimeType);
        statement.bindLong(start + 15, model.chooseModel);
        statement.bindLong(start + 16, model.compressed ? 1L : 0L);
        statement.bindLong(start + 17, model.width);
        statement.bindLong(start + 18, model.height);
        statement.bindLong(start + 19, model.size);
        statement.bindLong(start + 20, model.isOriginal ? 1L : 0L);
        statement.bindStringOrNull(start + 21, model.fileName);
        statement.bindStringOrNull(start + 22, model.parentFolderName);
        statement.bindLong(start + 23, model.orientation);
        statement.bindLong(start + 24, model.loadLongImageStatus);
        statement.bindLong(start + 25, model.isLongImage ? 1L : 0L);
        statement.bindLong(start + 26, model.bucketId);
        statement.bindLong(start + 27, model.maxSelectEnabledMask ? 1L : 0L);
    }

    /**
     * Puts the id under the quoted key `id` first, then reuses bindToInsertValues for the other 27
     * columns, so the result covers the full row including the key.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, LocalMedia2 model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    /**
     * Fills the 28 placeholders of getCompiledStatementQuery: id goes into slot 1 and the shared
     * insert binder is offset by 1, so img_id lands in slot 1 + 1 = 2 and
     * is_max_select_enabled_mask in 1 + 27 = 28.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, LocalMedia2 model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Writes every column except id, keyed by the backtick-quoted column name, so an insert built
     * from these values lets SQLite assign the key. Booleans are stored as the ints 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, LocalMedia2 model) {
        contentValues.put("`img_id`", model.imgId);
        contentValues.put("`remark_id`", model.remarkId);
        contentValues.put("`path`", model.path);
        contentValues.put("`real_path`", model.realPath);
        contentValues.put("`original_path`", model.originalPath);
        contentValues.put("`compress_path`", model.compressPath);
        contentValues.put("`cut_path`", model.cutPath);
        contentValues.put("`androidQ_to_path`", model.androidQToPath);
        contentValues.put("`sand_box_path`", model.sandboxPath);
        contentValues.put("`duration`", model.duration);
        contentValues.put("`is_checked`", model.checked ? 1 : 0);
        contentValues.put("`is_cut`", model.cut ? 1 : 0);
        contentValues.put("`num`", model.num);
        contentValues.put("`mime_type`", model.mimeType);
        contentValues.put("`choose_model`", model.chooseModel);
        contentValues.put("`compressed`", model.compressed ? 1 : 0);
        contentValues.put("`width`", model.width);
        contentValues.put("`height`", model.height);
        contentValues.put("`size`", model.size);
        contentValues.put("`is_original`", model.isOriginal ? 1 : 0);
        contentValues.put("`file_name`", model.fileName);
        contentValues.put("`parent_folder_name`", model.parentFolderName);
        contentValues.put("`orientation`", model.orientation);
        contentValues.put("`load_long_image_status`", model.loadLongImageStatus);
        contentValues.put("`is_long_image`", model.isLongImage ? 1 : 0);
        contentValues.put("`bucket_id`", model.bucketId);
        contentValues.put("`is_max_select_enabled_mask`", model.maxSelectEnabledMask ? 1 : 0);
    }

    /**
     * Numbers slots directly instead of reusing the insert binder because getUpdateStatementQuery
     * has 29 placeholders: the 28 SET values in table order, id first, then the WHERE id in slot
     * 29. Binding model.id to both slot 1 and slot 29 rewrites the key to its own value and
     * selects the row that already has it.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LocalMedia2 model) {
        statement.bindLong(1, model.id);
        statement.bindLong(2, model.imgId);
        statement.bindLong(3, model.remarkId);
        statement.bindStringOrNull(4, model.path);
        statement.bindStringOrNull(5, model.realPath);
        statement.bindStringOrNull(6, model.originalPath);
        statement.bindStringOrNull(7, model.compressPath);
        statement.bindStringOrNull(8, model.cutPath);
        statement.bindStringOrNull(9, model.androidQToPath);
        statement.bindStringOrNull(10, model.sandboxPath);
        statement.bindLong(11, model.duration);
        statement.bindLong(12, model.checked ? 1L : 0L);
        statement.bindLong(13, model.cut ? 1L : 0L);
        statement.bindLong(14, model.num);
        statement.bindStringOrNull(15, model.mimeType);
        statement.bindLong(16, model.chooseModel);
        statement.bindLong(17, model.compressed ? 1L : 0L);
        statement.bindLong(18, model.width);
        statement.bindLong(19, model.height);
        statement.bindLong(20, model.size);
        statement.bindLong(21, model.isOriginal ? 1L : 0L);
        statement.bindStringOrNull(22, model.fileName);
        statement.bindStringOrNull(23, model.parentFolderName);
        statement.bindLong(24, model.orientation);
        statement.bindLong(25, model.loadLongImageStatus);
        statement.bindLong(26, model.isLongImage ? 1L : 0L);
        statement.bindLong(27, model.bucketId);
        statement.bindLong(28, model.maxSelectEnabledMask ? 1L : 0L);
        // Slot 29 feeds the WHERE clause, so the update touches only the row whose key equals the
        // model's current id.
        statement.bindLong(29, model.id);
    }

    /**
     * Stores the key SQLite generated after an insert back into the model, converting whatever
     * Number type arrives to a long; later updates, deletes and exists checks rely on this id.
     */
    @Override
    public final void updateAutoIncrement(LocalMedia2 model, Number number) {
        model.id = number.longValue();
    }

    /**
     * Together with getAutoIncrementingColumnName, lets the saver read the model's current key and
     * know that it lives in the column id.
     */
    @Override
    public final Number getAutoIncrementingId(LocalMedia2 model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Fills the given model in place rather than creating one, looking each column up by name, so
     * the cursor may hold the columns in any order or only a subset. The OrDefault getters fall
     * back to a default for a column that is absent or NULL; the boolean columns apply that rule
     * by hand with false.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, LocalMedia2 model) {
        model.id = cursor.getLongOrDefault("id");
        model.imgId = cursor.getLongOrDefault("img_id");
        model.remarkId = cursor.getLongOrDefault("remark_id");
        model.path = cursor.getStringOrDefault("path");
        model.realPath = cursor.getStringOrDefault("real_path");
        model.originalPath = cursor.getStringOrDefault("original_path");
        model.compressPath = cursor.getStringOrDefault("compress_path");
        model.cutPath = cursor.getStringOrDefault("cut_path");
        model.androidQToPath = cursor.getStringOrDefault("androidQ_to_path");
        model.sandboxPath = cursor.getStringOrDefault("sand_box_path");
        model.duration = cursor.getLongOrDefault("duration");
        {
            // getColumnIndex returns -1 when the query did not select this column; that case and a
            // NULL value both set the flag to false, so a model reused for several rows never
            // keeps a stale true.
            final int index = cursor.getColumnIndex("is_checked");
            if (index != -1 && !cursor.isNull(index)) {
                model.checked = cursor.getBoolean(index);
            } else {
                model.checked = false;
            }
        }
        {
            final int index = cursor.getColumnIndex("is_cut");
            if (index != -1 && !cursor.isNull(index)) {
                model.cut = cursor.getBoolean(index);
            } else {
                model.cut = false;
            }
        }
        model.num = cursor.getIntOrDefault("num");
        model.mimeType = cursor.getStringOrDefault("mime_type");
        model.chooseModel = cursor.getIntOrDefault("choose_model");
        {
            final int index = cursor.getColumnIndex("compressed");
            if (index != -1 && !cursor.isNull(index)) {
                model.compressed = cursor.getBoolean(index);
            } else {
                model.compressed = false;
            }
        }
        model.width = cursor.getIntOrDefault("width");
        model.height = cursor.getIntOrDefault("height");
        model.size = cursor.getLongOrDefault("size");
        {
            final int index = cursor.getColumnIndex("is_original");
            if (index != -1 && !cursor.isNull(index)) {
                model.isOriginal = cursor.getBoolean(index);
            } else {
                model.isOriginal = false;
            }
        }
        model.fileName = cursor.getStringOrDefault("file_name");
        model.parentFolderName = cursor.getStringOrDefault("parent_folder_name");
        model.orientation = cursor.getIntOrDefault("orientation");
        model.loadLongImageStatus = cursor.getIntOrDefault("load_long_image_status");
        {
            final int index = cursor.getColumnIndex("is_long_image");
            if (index != -1 && !cursor.isNull(index)) {
                model.isLongImage = cursor.getBoolean(index);
            } else {
                model.isLongImage = false;
            }
        }
        // Read as a long, matching the Long property and the bindLong used for this column on the
        // write side.
        model.bucketId = cursor.getLongOrDefault("bucket_id");
        {
            final int index = cursor.getColumnIndex("is_max_select_enabled_mask");
            if (index != -1 && !cursor.isNull(index)) {
                model.maxSelectEnabledMask = cursor.getBoolean(index);
            } else {
                model.maxSelectEnabledMask = false;
            }
        }
    }

    /**
     * Builds the single condition `id` = model.id; exists uses it to find the row holding this
     * model's key.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(LocalMedia2 model) {
        final OperatorGroup op = OperatorGroup.clause();
        op.and(id.eq(model.id));
        return op;
    }

    @Override
    public final boolean exists(LocalMedia2 model, DatabaseWrapper wrapper) {
        // An autoincrement key starts at 1, so a model whose id is 0 or negative counts as absent
        // without touching the database; otherwise a SELECT COUNT with the key condition decides.
        // For example id 0 returns false at once, while id 7 runs the count query and is true only
        // if that row is stored.
        return model.id > 0 && SQLite.selectCountOf().from(LocalMedia2.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * @return 将生成一个新的 {@link LocalMedia2} 实例。
     */
    @Override
    public final LocalMedia2 newInstance() {
        return new LocalMedia2();
    }

    @Override
    public final Class<LocalMedia2> getModelClass() {
        return LocalMedia2.class;
    }

    @Override
    public final ModelSaver<LocalMedia2> createSingleModelSaver() {
        // Chooses the DBFlow saver for autoincrement keys, which passes the id of each inserted
        // row to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getTableName() {
        // The name is returned already quoted in backticks, as it appears in every SQL string
        // below.
        return "`tb_local_media`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array, not a copy, so writing into it would change the column
        // list seen by every caller.
        return allColumnProperties;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LocalMedia2 model) {
        // Binds only the key, the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full-row insert including id, with 28 placeholders filled by bindToStatement, so a row
        // can be written with a key already set on the model.
        return "INSERT INTO `tb_local_media`(`id`,`img_id`,`remark_id`,`path`,`real_path`,`original_path`,`compress_path`,`cut_path`,`androidQ_to_path`,`sand_box_path`,`duration`,`is_checked`,`is_cut`,`num`,`mime_type`,`choose_model`,`compressed`,`width`,`height`,`size`,`is_original`,`file_name`,`parent_folder_name`,`orientation`,`load_long_image_status`,`is_long_image`,`bucket_id`,`is_max_select_enabled_mask`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Only id carries a constraint, as an autoincrement primary key; every other column
        // accepts NULL, and the flags are INTEGER because SQLite has no boolean type.
        return "CREATE TABLE IF NOT EXISTS `tb_local_media`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `img_id` INTEGER, `remark_id` INTEGER, `path` TEXT, `real_path` TEXT, `original_path` TEXT, `compress_path` TEXT, `cut_path` TEXT, `androidQ_to_path` TEXT, `sand_box_path` TEXT, `duration` INTEGER, `is_checked` INTEGER, `is_cut` INTEGER, `num` INTEGER, `mime_type` TEXT, `choose_model` INTEGER, `compressed` INTEGER, `width` INTEGER, `height` INTEGER, `size` INTEGER, `is_original` INTEGER, `file_name` TEXT, `parent_folder_name` TEXT, `orientation` INTEGER, `load_long_image_status` INTEGER, `is_long_image` INTEGER, `bucket_id` INTEGER, `is_max_select_enabled_mask` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite generates it; its 27 placeholders are filled by bindToInsertStatement
        // with start 0.
        return "INSERT INTO `tb_local_media`(`img_id`,`remark_id`,`path`,`real_path`,`original_path`,`compress_path`,`cut_path`,`androidQ_to_path`,`sand_box_path`,`duration`,`is_checked`,`is_cut`,`num`,`mime_type`,`choose_model`,`compressed`,`width`,`height`,`size`,`is_original`,`file_name`,`parent_folder_name`,`orientation`,`load_long_image_status`,`is_long_image`,`bucket_id`,`is_max_select_enabled_mask`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets all 28 columns, id included, and matches the row by id in the 29th placeholder, in
        // the order bindToUpdateStatement binds them.
        return "UPDATE `tb_local_media` SET `id`=?,`img_id`=?,`remark_id`=?,`path`=?,`real_path`=?,`original_path`=?,`compress_path`=?,`cut_path`=?,`androidQ_to_path`=?,`sand_box_path`=?,`duration`=?,`is_checked`=?,`is_cut`=?,`num`=?,`mime_type`=?,`choose_model`=?,`compressed`=?,`width`=?,`height`=?,`size`=?,`is_original`=?,`file_name`=?,`parent_folder_name`=?,`orientation`=?,`load_long_image_status`=?,`is_long_image`=?,`bucket_id`=?,`is_max_select_enabled_mask`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Removes at most the one row with the model's key, since id is the primary key.
        return "DELETE FROM `tb_local_media` WHERE `id`=?";
    }

    @Override
    public final Property getProperty(final String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both width and `width` reach the case
        // `width` and return the width property; the case labels therefore must stay quoted.
        final String elem = QueryBuilder.quoteIfNeeded(columnName);
        switch (elem) {
            case "`id`": {
                return id;
            }
            case "`img_id`": {
                return imgId;
            }
            case "`remark_id`": {
                return remarkId;
            }
            case "`path`": {
                return path;
            }
            case "`real_path`": {
                return realPath;
            }
            case "`original_path`": {
                return originalPath;
            }
            case "`compress_path`": {
                return compressPath;
            }
            case "`cut_path`": {
                return cutPath;
            }
            case "`androidQ_to_path`": {
                return androidQToPath;
            }
            case "`sand_box_path`": {
                return sandBoxPath;
            }
            case "`duration`": {
                return duration;
            }
            case "`is_checked`": {
                return isChecked;
            }
            case "`is_cut`": {
                return isCut;
            }
            case "`num`": {
                return num;
            }
            case "`mime_type`": {
                return mimeType;
            }
            case "`choose_model`": {
                return chooseModel;
            }
            case "`compressed`": {
                return compressed;
            }
            case "`width`": {
                return width;
            }
            case "`height`": {
                return height;
            }
            case "`size`": {
                return size;
            }
            case "`is_original`": {
                return isOriginal;
            }
            case "`file_name`": {
                return fileName;
            }
            case "`parent_folder_name`": {
                return parentFolderName;
            }
            case "`orientation`": {
                return orientation;
            }
            case "`load_long_image_status`": {
                return loadLongImageStatus;
            }
            case "`is_long_image`": {
                return isLongImage;
            }
            case "`bucket_id`": {
                return bucketId;
            }
            case "`is_max_select_enabled_mask`": {
                return isMaxSelectEnabledMask;
            }
            // Any name that is not a column of this table, such as a column of another table, ends
            // here and throws instead of returning null.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Declared after every column constant, so static initialization in textual order finds them
     * all set rather than null; its order matches the column order of the CREATE and full INSERT
     * strings.
     */
    public final static IProperty[] allColumnProperties = new IProperty[]{
            id,
            imgId,
            remarkId,
            path,
            realPath,
            originalPath,
            compressPath,
            cutPath,
            androidQToPath,
            sandBoxPath,
            duration,
            isChecked,
            isCut,
            num,
            mimeType,
            chooseModel,
            compressed,
            width,
            height,
            size,
            isOriginal,
            fileName,
            parentFolderName,
            orientation,
            loadLongImageStatus,
            isLongImage,
            bucketId,
            isMaxSelectEnabledMask
    };
}
