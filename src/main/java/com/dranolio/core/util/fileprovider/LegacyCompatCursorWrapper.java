package com.dranolio.core.util.fileprovider;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.MediaStore;

import java.util.Arrays;

/**
 * Adds the {@code _data} column, always null, when the wrapped cursor lacks it, since older apps
 * that open a shared file ask for that column and fail without it.
 */
public class LegacyCompatCursorWrapper extends CursorWrapper {

    private final int dataIndex;

    public LegacyCompatCursorWrapper(Cursor cursor) {
        super(cursor);
        dataIndex = cursor == null || cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0
                ? -1 : cursor.getColumnCount();
    }

    @Override
    public int getColumnCount() {
        return dataIndex < 0 ? super.getColumnCount() : dataIndex + 1;
    }

    @Override
    public String[] getColumnNames() {
        if (dataIndex < 0) {
            return super.getColumnNames();
        }
        String[] names = Arrays.copyOf(super.getColumnNames(), dataIndex + 1);
        names[dataIndex] = MediaStore.MediaColumns.DATA;
        return names;
    }

    @Override
    public int getColumnIndex(String columnName) {
        return dataIndex >= 0 && MediaStore.MediaColumns.DATA.equals(columnName)
                ? dataIndex : super.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        return dataIndex >= 0 && MediaStore.MediaColumns.DATA.equals(columnName)
                ? dataIndex : super.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnIndex == dataIndex ? MediaStore.MediaColumns.DATA : super.getColumnName(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        return columnIndex == dataIndex ? null : super.getString(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        return columnIndex == dataIndex ? Cursor.FIELD_TYPE_NULL : super.getType(columnIndex);
    }

    @Override
    public boolean isNull(int columnIndex) {
        return columnIndex == dataIndex || super.isNull(columnIndex);
    }
}
