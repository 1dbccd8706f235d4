package com.mitanor.market.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.dao.UserDatabaseHelper;

public class BfContentProvider extends ContentProvider {
    public static final String TAG = "BfContentProvider";

    public static final int USER_TABLE_CODE = 1;

    // URI 参数定义，规定外部进程访问该 ContentProvider 需要传递的 URI 参数（样式、权限）
    public static final String CONTENT_URI = "content://com.mitanor.market.provider/tb_user";

    // UriMatcher，帮助 ContentProvider 匹配适当的 URI ，定义为静态变量以重复利用。
    public static UriMatcher uriMatcher;

    // 数据库帮助者，负责数据库的管理
    public UserDatabaseHelper dbHelper;

    // 需要操作的表名
    public static final String TABLE_NAME = "tb_user";

    // Content Provider 的 authority
    public static final String AUTHORITY = "com.mitanor.market.provider";

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, TABLE_NAME, USER_TABLE_CODE);
    }

    /**
     * 在 ContentProvider 创建时对它进行初始化。
     */
    @Override
    public boolean onCreate() {
        // 创建 ContentProvider 时初始化数据库帮助者
        dbHelper = new UserDatabaseHelper(getContext());

        return false;
    }

    /**
     * 用来处理删除请求。对符合条件的数据项进行
     * 删除，并返回删除的个数。
     *
     * @param uri           需要删除的数据的声明
     * @param selection     筛选条件
     * @param selectionArgs 选择对象
     * @return 被删除项目的数量
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        //处理删除请求，首先对 UriMatcher 进行匹配，判断 URI 是否符合预设的内容，如果符合则与数据库连接，执行删除。
        if (uriMatcher.match(uri) != USER_TABLE_CODE) {
            throw new IllegalArgumentException("参数错误！");
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null && db.isOpen()) {
            int count = db.delete(TABLE_NAME, selection, selectionArgs);
            db.close();
            return count;
        }
        return 0;

    }

    /**
     * 返回 URI 对应的数据类型，当前未实现，始终返回 null。
     *
     * @param uri 需要解析类型的 URI
     * @return URI 数据类型信息
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * 当外部程序通过 ContentResolver 向 Content Provider 中插入数据时，Content Provider 的
     * insert() 方法会被调用。ContentProvider 在插入数据之后要通过 ContentResolver 的
     * notifyChange(Uri, null) 方法来发出内容变更通知，从而使其他订阅了内容变更通知的程序能够接收到变动数据的
     * 提醒。
     * 表中只保留一条用户数据：已有一条时更新该行，有多条时清空后重新插入。
     *
     * @param uri  欲插入数据的 URI 声明
     * @param item 需要被插入的内容键值对
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues item) {
        Uri m_uri;

        if (item == null) {
            return null;
        }

        SQLiteDatabase db;

        if (uriMatcher.match(uri) == USER_TABLE_CODE) {
            db = dbHelper.getWritableDatabase();
            if (db == null || !db.isOpen()) {
                return null;
            }

            Cursor cursorDelete = db.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursorDelete == null) {
                return null;
            }

            int count;
            try {
                count = cursorDelete.getCount();
            } finally {
                cursorDelete.close();
            }

            long r_id;
            //如果有多份数据，则清空后重新插入，只保留一份。
            if (count > 1) {
                db.beginTransaction();
                db.delete(TABLE_NAME, null, null);
                r_id = db.insert(TABLE_NAME, null, item);
                db.setTransactionSuccessful();
                db.endTransaction();
            } else if (count == 1) {
                r_id = db.update(TABLE_NAME, item, null, null) > 0
                        ? DatabaseUtils.longForQuery(db, "SELECT rowid FROM " + TABLE_NAME, null) : 0;
            } else {
                r_id = db.insert(TABLE_NAME, null, item);
            }

            if (r_id > 0) {
                m_uri = Uri.parse("content://com.mitanor.market.provider/tb_user/" + r_id);
                getContext().getContentResolver().notifyChange(m_uri, null);
                db.close();
                return m_uri;
            }

            db.close();
        } else {
            throw new IllegalArgumentException("参数错误！");
        }

        return null;
    }


    /**
     * 查询数据库并返回一个包含有满足查询条件的数据的区域。
     *
     * @param uri           需要查询的点的 URI 声明
     * @param projection    过滤字段
     * @param selection     筛选条件
     * @param selectionArgs 选择对象
     * @param sortOrder     排序的方式
     * @return 包含查询结果的 Cursor
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        //先对 URI 进行匹配，如果能够匹配成功，则按条件查询数据库，如果没有则抛出异常（结束执行）。
        if (uriMatcher.match(uri) == USER_TABLE_CODE) {
            return dbHelper.getWritableDatabase()
                    .query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
        } else {
            throw new IllegalArgumentException("参数错误！");
        }
    }

    /**
     * 暂不支持更新，直接返回 0。
     *
     * @param uri           欲更新的数据对应的 URI 声明
     * @param values        欲更新的内容
     * @param selection     更新范围
     * @param selectionArgs 选择对象
     * @return 数据项被更新的个数
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
