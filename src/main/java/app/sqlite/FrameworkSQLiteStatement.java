package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import d1.f_2;

class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements f_2 {
    /**
     * The parent field is private and typed as SQLiteProgram, so the execute calls need this one.
     */
    private final SQLiteStatement mDelegate;

    /**
     * @param delegate The delegate to receive all calls.
     */
    FrameworkSQLiteStatement(SQLiteStatement delegate) {
        super(delegate);
        mDelegate = delegate;
    }

    @Override
    public int s() {
        return mDelegate.executeUpdateDelete();
    }

    @Override
    public long i0() {
        // Row ID of the inserted row, or -1 when the insert failed.
        return mDelegate.executeInsert();
    }
}
