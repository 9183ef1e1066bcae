/*
 * Helpers for turning a content Uri into a file path. Three checks tell which system document
 * provider a Uri comes from by its authority, and getDataColumn queries a content provider for the
 * file path column.
 */
package com.misarix.healthdoctor_gs.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由图片 Uri 找文件路径时用到的判断与查询
 */
public class PictureUtil {
    public static boolean isExternalStorageDocument(Uri uri) {
        // Comparing against the literal keeps the result false, instead of throwing, when the Uri
        // has no authority.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 查询 uri 的 _data 列（文件路径），查不到为 null
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor on every path; any exception in the query or read
        // is printed and ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
