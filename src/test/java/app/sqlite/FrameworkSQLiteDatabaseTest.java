package app.sqlite;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import d1.d_2;
import d1.e_2;
import d1.f_2;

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
        db = new FrameworkSQLiteDatabase(SQLiteDatabase.create(null));
        db.o("CREATE TABLE t (id INTEGER PRIMARY KEY, s TEXT, d REAL, b BLOB)");
    }

    @After
    public void close() {
        db.close();
    }

    // A query object that binds its own single argument.
    private static e_2 byId(long id) {
        return new e_2() {
            public String b() { return "SELECT s, d, b FROM t WHERE id = ?"; }
            public void c(d_2 program) { program.M(1, id); }
        };
    }

    @Test
    public void boundStatementsGiveInsertIdAndRowsChanged() {
        f_2 insert = db.t("INSERT INTO t (s, d, b) VALUES (?, ?, ?)");
        insert.p(1, "z");
        insert.w(2, 1.5);
        insert.V(3, new byte[] {1, 2});
        assertEquals(1, insert.i0());
        insert.v(1);
        assertEquals(2, insert.i0());
        f_2 update = db.t("UPDATE t SET d = ? WHERE s IS NULL");
        update.w(1, 3.0);
        assertEquals(1, update.s());
        try (Cursor c = db.O(byId(1))) {
            assertTrue(c.moveToFirst());
            assertEquals("z", c.getString(0));
            assertEquals(1.5, c.getDouble(1), 0);
            assertArrayEquals(new byte[] {1, 2}, c.getBlob(2));
            assertFalse(c.moveToNext());
        }
    }

    @Test
    public void transactionCommitsOnlyWhenMarkedSuccessful() {
        db.h();
        db.Q("INSERT INTO t (s) VALUES (?)", new Object[] {"kept"});
        assertTrue(db.C());
        db.N();
        db.g();
        db.h();
        db.o("INSERT INTO t (s) VALUES ('dropped')");
        db.g();
        assertFalse(db.C());
        try (Cursor c = db.j0("SELECT group_concat(s) FROM t")) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
        }
    }

    @Test(expected = OperationCanceledException.class)
    public void cancelledSignalAbortsQuery() {
        CancellationSignal signal = new CancellationSignal();
        signal.cancel();
        db.I(byId(1), signal);
    }

    @Test
    public void pathAttachedDatabasesAndClose() {
        assertEquals(":memory:", db.d());
        assertEquals("main", db.m().get(0).first);
        assertTrue(db.isOpen());
        db.close();
        assertFalse(db.isOpen());
    }
}
