/*
 * Extends FrameworkSQLiteProgram with the execute and single-value query calls of a compiled
 * framework SQLiteStatement, forwarding each to it while all binding is inherited.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    /**
     * Same object the superclass holds, kept with its SQLiteStatement type so the execute methods
     * can be called without a cast.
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
    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 if the insert failed.
        return mDelegate.executeInsert();
    }

    @Override
    public void execute() {
        mDelegate.execute();
    }

    @Override
    public long simpleQueryForLong() {
        // Returns the first column of the first result row; the framework throws
        // SQLiteDoneException when there is no row.
        return mDelegate.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return mDelegate.simpleQueryForString();
    }
}
