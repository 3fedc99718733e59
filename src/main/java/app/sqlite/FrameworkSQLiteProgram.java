/*
 * Forwards each SupportSQLiteProgram bind, clear and close call to one framework SQLiteProgram;
 * the database's query methods wrap a framework SQLiteQuery in it so a SupportSQLiteQuery can bind
 * typed values, and FrameworkSQLiteStatement extends it for compiled statements.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class FrameworkSQLiteProgram implements SupportSQLiteProgram {
    /**
     * Receives every call unchanged; binds use SQLite's 1-based parameter indexes.
     */
    private final SQLiteProgram mDelegate;

    /**
     * @param delegate The delegate to receive all calls.
     */
    FrameworkSQLiteProgram(SQLiteProgram delegate) {
        mDelegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        mDelegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        // The framework rejects a null value here, so use bindNull to bind null.
        mDelegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mDelegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        // Resets every bound parameter, which then counts as null, so the program can be bound
        // again and reused.
        mDelegate.clearBindings();
    }

    @Override
    public void close() {
        mDelegate.close();
    }
}
