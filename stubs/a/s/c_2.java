// Stand-in for Room's EntityInsertionAdapter under its shrunk name: a shared statement that binds
// an entity.
package a.s;

public abstract class c_2<T> extends n {
    public c_2(i database) {
        super(database);
    }

    /** bind */
    public abstract void a(a.u.a.f.f statement, T value);
}
