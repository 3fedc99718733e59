/*
 * Exercises FrameworkSQLiteDatabase, a SupportSQLite wrapper around a platform SQLiteDatabase.
 * Each test gets a fresh in-memory database with table t, which is closed afterwards. The tests
 * cover compiled statements with bound values, commit versus rollback of transactions, a query
 * cancelled in advance, and the reported path, attached databases and open state.
 */
package app.sqlite;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkSQLiteDatabaseTest {
    private FrameworkSQLiteDatabase db;

    @Before
    public void open() {
        // SQLiteDatabase.create(null) opens an in-memory database, so every test starts from an
        // empty table and nothing persists between tests.
        db = new FrameworkSQLiteDatabase(SQLiteDatabase.create(null));
        db.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY, s TEXT, d REAL, b BLOB)");
    }

    @After
    public void close() {
        // pathAttachedDatabasesAndClose has already closed the database, so in that test this is a
        // second close.
        db.close();
    }

    // A query object that binds its own single argument.
    private static SupportSQLiteQuery byId(long id) {
        // getArgCount matches the single placeholder, and bindTo binds id at index 1 because
        // SQLite parameters are numbered from 1.
        return new SupportSQLiteQuery() {
            public String getSql() { return "SELECT s, d, b FROM t WHERE id = ?"; }
            public void bindTo(SupportSQLiteProgram program) { program.bindLong(1, id); }
            public int getArgCount() { return 1; }
        };
    }

    @Test
    public void boundStatementsGiveInsertIdAndRowsChanged() {
        SupportSQLiteStatement insert = db.compileStatement("INSERT INTO t (s, d, b) VALUES (?, ?, ?)");
        insert.bindString(1, "z");
        insert.bindDouble(2, 1.5);
        insert.bindBlob(3, new byte[] {1, 2});
        // For an INTEGER PRIMARY KEY column the id is the rowid, so the first insert into the
        // empty table returns 1.
        assertEquals(1, insert.executeInsert());
        // Only parameter 1 is rebound; 2 and 3 keep 1.5 and the blob, so the second row differs
        // only by a null s and receives id 2.
        insert.bindNull(1);
        assertEquals(2, insert.executeInsert());
        SupportSQLiteStatement update = db.compileStatement("UPDATE t SET d = ? WHERE s IS NULL");
        update.bindDouble(1, 3.0);
        // The WHERE clause matches only row 2, so one row changes and row 1 keeps d = 1.5, which
        // is read back below.
        assertEquals(1, update.executeUpdateDelete());
        try (Cursor c = db.query(byId(1))) {
            assertTrue(c.moveToFirst());
            assertEquals("z", c.getString(0));
            assertEquals(1.5, c.getDouble(1), 0);
            assertArrayEquals(new byte[] {1, 2}, c.getBlob(2));
            // Exactly one row has id 1.
            assertFalse(c.moveToNext());
        }
    }

    @Test
    public void transactionCommitsOnlyWhenMarkedSuccessful() {
        db.beginTransaction();
        db.execSQL("INSERT INTO t (s) VALUES (?)", new Object[] {"kept"});
        assertTrue(db.inTransaction());
        db.setTransactionSuccessful();
        db.endTransaction();
        db.beginTransaction();
        db.execSQL("INSERT INTO t (s) VALUES ('dropped')");
        // Ending without setTransactionSuccessful rolls back the 'dropped' insert.
        db.endTransaction();
        assertFalse(db.inTransaction());
        // group_concat joins every s value, so a result of "kept" alone proves the second insert
        // was rolled back.
        try (Cursor c = db.query("SELECT group_concat(s) FROM t")) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
        }
    }

    @Test(expected = OperationCanceledException.class)
    public void cancelledSignalAbortsQuery() {
        CancellationSignal signal = new CancellationSignal();
        // Cancelling before the query makes it throw OperationCanceledException without returning
        // a cursor.
        signal.cancel();
        db.query(byId(1), signal);
    }

    @Test
    public void pathAttachedDatabasesAndClose() {
        // An in-memory database reports ":memory:" as its path, and "main" is the first attached
        // entry.
        assertEquals(":memory:", db.getPath());
        assertEquals("main", db.getAttachedDbs().get(0).first);
        assertTrue(db.isOpen());
        db.close();
        assertFalse(db.isOpen());
    }
}
