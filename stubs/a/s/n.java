// Stand-in for Room's SharedSQLiteStatement under its shrunk name: one compiled statement that a
// single user at a time holds, others get a fresh one.
package a.s;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class n {
    public final i database;
    /** Set while the cached statement is held. */
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    /** The cached statement. */
    public a.u.a.f.f c;

    public n(i database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** acquire */
    public a.u.a.f.f a() {
        database.b();
        if (a_4.compareAndSet(false, true)) {
            if (c == null) {
                c = compile();
            }
            return c;
        }
        return compile();
    }

    private a.u.a.f.f compile() {
        return new a.u.a.f.f(database.getWritableDatabase().compileStatement(b()));
    }

    /** release */
    public void a(a.u.a.f.f statement) {
        if (statement == c) {
            a_4.set(false);
        }
    }
}
