package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import d1.d_2;

/**
 * Forwards every bind to the wrapped SQLiteProgram, and indexes are 1-based as in SQLite.
 */
class FrameworkSQLiteProgram implements d_2 {
    private final SQLiteProgram mDelegate;

    /**
     * @param delegate The delegate to receive all calls.
     */
    FrameworkSQLiteProgram(SQLiteProgram delegate) {
        mDelegate = delegate;
    }

    @Override
    public void v(int index) {
        mDelegate.bindNull(index);
    }

    @Override
    public void M(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public void w(int index, double value) {
        mDelegate.bindDouble(index, value);
    }

    @Override
    public void p(int index, String value) {
        // The framework rejects a null value here, so use v to bind null.
        mDelegate.bindString(index, value);
    }

    @Override
    public void V(int index, byte[] value) {
        mDelegate.bindBlob(index, value);
    }

    @Override
    public void close() {
        mDelegate.close();
    }
}
