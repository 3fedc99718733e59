/*
 * Adapts a framework SQLiteDatabase to the SupportSQLiteDatabase interface by forwarding nearly
 * every call to the single wrapped instance. Queries go through rawQueryWithFactory with a cursor
 * factory that lets each SupportSQLiteQuery bind its own typed arguments to the framework
 * SQLiteQuery through a FrameworkSQLiteProgram wrapper. Compiled statements are returned wrapped
 * in FrameworkSQLiteStatement. delete and update build their SQL text here, compile it through
 * compileStatement, bind the arguments and run executeUpdateDelete.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Locale;

class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * Shared empty selection-args array passed to rawQueryWithFactory, so the framework binds
     * nothing as strings and all binding is left to the query's own bindTo.
     */
    private static final String[] NO_ARGS = new String[0];

    /** The conflict clause of each SQLiteDatabase.CONFLICT_* value, by that value. */
    private static final String[] CONFLICT_VALUES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    /**
     * Set once in the constructor; every method here forwards to it, and isDatabase compares
     * against it by identity.
     */
    private final SQLiteDatabase mDelegate;

    FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    /**
     * True only when db is the very instance wrapped here; an equal but distinct object gives
     * false.
     */
    boolean isDatabase(SQLiteDatabase db) {
        return mDelegate == db;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // The wrapper exposes the framework statement's bind calls through FrameworkSQLiteProgram
        // and its execute calls through FrameworkSQLiteStatement.
        return new FrameworkSQLiteStatement(mDelegate.compileStatement(sql));
    }

    @Override
    public void setTransactionSuccessful() {
        // The framework commits at endTransaction only if this was called after the matching begin
        // call; otherwise endTransaction rolls the transaction back.
        mDelegate.setTransactionSuccessful();
    }

    @Override
    public void beginTransaction() {
        mDelegate.beginTransaction();
    }

    @Override
    public void endTransaction() {
        mDelegate.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        mDelegate.execSQL(sql, bindArgs);
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    @Override
    public boolean inTransaction() {
        return mDelegate.inTransaction();
    }

    @Override
    public String getPath() {
        return mDelegate.getPath();
    }

    @Override
    public boolean isOpen() {
        return mDelegate.isOpen();
    }

    @Override
    public Cursor query(final SupportSQLiteQuery sqliteQuery) {
        // The query binds its own arguments to the compiled program before the cursor is built.
        return mDelegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                    SQLiteCursorDriver masterQuery, String editTable,
                    SQLiteQuery query) {
                // Runs when the framework builds the cursor, after the SQLiteQuery is compiled, so
                // bound values keep their types instead of being bound as strings.
                sqliteQuery.bindTo(new FrameworkSQLiteProgram(query));
                // editTable is null here because the last argument given to rawQueryWithFactory,
                // its edit table, is null.
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, sqliteQuery.getSql(), NO_ARGS, null);
    }

    @Override
    public Cursor query(String query) {
        // Routed through query(SupportSQLiteQuery) so a plain string takes the same factory path as every other query.
        return query(new SimpleSQLiteQuery(query));
    }

    /**
     * Same path as query(SupportSQLiteQuery), but cancelling the signal aborts the running query with
     * OperationCanceledException.
     */
    @Override
    public Cursor query(final SupportSQLiteQuery sqliteQuery, CancellationSignal cancellationSignal) {
        // Same factory and binding as the uncancellable form; only the signal passed as the last
        // argument differs.
        return mDelegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                    SQLiteCursorDriver masterQuery, String editTable,
                    SQLiteQuery query) {
                sqliteQuery.bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, sqliteQuery.getSql(), NO_ARGS, null, cancellationSignal);
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return mDelegate.getAttachedDbs();
    }

    @Override
    public void beginTransactionNonExclusive() {
        mDelegate.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        mDelegate.beginTransactionWithListener(transactionListener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
        mDelegate.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return mDelegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return mDelegate.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return mDelegate.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return mDelegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        mDelegate.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return mDelegate.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return mDelegate.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return mDelegate.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        mDelegate.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        // bindArgs travel inside the SimpleSQLiteQuery and are bound by the factory in
        // query(SupportSQLiteQuery), not by the framework.
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        // No nullColumnHack is given and conflictAlgorithm is passed through as a
        // SQLiteDatabase.CONFLICT_* value; the framework returns the new row id, or -1 on error.
        return mDelegate.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // where() adds a clause only when one is given, so a null or empty whereClause makes this
        // delete every row of the table.
        SupportSQLiteStatement statement = compileStatement("DELETE FROM " + table + where(whereClause));
        SimpleSQLiteQuery.bind(statement, whereArgs);
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // conflictAlgorithm indexes CONFLICT_VALUES directly, so it must lie in 0..5; for example
        // 5 (CONFLICT_REPLACE) gives "UPDATE  OR REPLACE t SET ", while 0 adds nothing.
        StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        // One slot per column value followed by one per where argument; a null whereArgs adds no
        // slots.
        Object[] bindArgs = new Object[values.size() + (whereArgs == null ? 0 : whereArgs.length)];
        int i = 0;
        // The same pass writes each "column=?" and stores its value, so placeholders and values
        // keep one order whatever order keySet yields. Example: values {name="a", age=3},
        // whereClause "id=?", whereArgs {7} give "UPDATE t SET name=?,age=? WHERE id=?" with
        // bindArgs ["a", 3, 7], or age first.
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        if (whereArgs != null) {
            // Where arguments start at i, right after the last column value, matching the
            // placeholders of the WHERE clause that follows the SET list.
            System.arraycopy(whereArgs, 0, bindArgs, i, whereArgs.length);
        }
        SupportSQLiteStatement statement = compileStatement(sql.append(where(whereClause)).toString());
        SimpleSQLiteQuery.bind(statement, bindArgs);
        return statement.executeUpdateDelete();
    }

    private static String where(String whereClause) {
        // The leading space is needed because the result is appended directly after a table name
        // or the last "column=?".
        return whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause;
    }

    @Override
    public boolean isReadOnly() {
        return mDelegate.isReadOnly();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return mDelegate.needUpgrade(newVersion);
    }

    @Override
    public void setLocale(Locale locale) {
        mDelegate.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        mDelegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        mDelegate.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return mDelegate.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        mDelegate.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return mDelegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return mDelegate.isDatabaseIntegrityOk();
    }

}
