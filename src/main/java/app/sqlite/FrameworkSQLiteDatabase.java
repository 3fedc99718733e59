package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import d1.a_2;
import d1.b_2;
import d1.e_2;
import d1.f_2;

import java.util.List;

/**
 * Every call forwards to the wrapped SQLiteDatabase, and this class keeps no state of its own.
 */
class FrameworkSQLiteDatabase implements b_2 {
    /**
     * Passed as selection args so the framework binds nothing itself, and the values are bound
     * inside the cursor factory instead.
     */
    private static final String[] NO_ARGS = new String[0];

    private final SQLiteDatabase mDelegate;

    FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    /**
     * Identity comparison, so only the very same SQLiteDatabase instance matches, never an equal
     * one.
     */
    boolean isDatabase(SQLiteDatabase db) {
        return mDelegate == db;
    }

    @Override
    public f_2 t(String sql) {
        return new FrameworkSQLiteStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public void N() {
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public void h() {
        mDelegate.beginTransaction();
    }

    @Override
    public void g() {
        // Commits only if setTransactionSuccessful ran since the matching begin; otherwise the
        // transaction rolls back.
        mDelegate.endTransaction();
    }

    @Override
    public void o(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public void Q(String sql, Object[] bindArgs) {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    @Override
    public boolean C() {
        return mDelegate.inTransaction();
    }

    @Override
    public String d() {
        return mDelegate.getPath();
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    @Override
    public Cursor O(final e_2 sqliteQuery) {
        // The query binds its own arguments to the compiled program before the cursor is built.
        return mDelegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                    SQLiteCursorDriver masterQuery, String editTable,
                    SQLiteQuery query) {
                sqliteQuery.c(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, sqliteQuery.b(), NO_ARGS, null);
    }

    @Override
    public Cursor j0(String query) {
        // Routed through O so a plain string takes the same factory path as every other query.
        return O(new a_2(query));
    }

    /**
     * Same path as O, but cancelling the signal aborts the running query with
     * OperationCanceledException.
     */
    @Override
    public Cursor I(final e_2 sqliteQuery, CancellationSignal cancellationSignal) {
        return mDelegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                    SQLiteCursorDriver masterQuery, String editTable,
                    SQLiteQuery query) {
                sqliteQuery.c(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, sqliteQuery.b(), NO_ARGS, null, cancellationSignal);
    }

    @Override
    public List<Pair<String, String>> m() {
        return mDelegate.getAttachedDbs();
    }

}
