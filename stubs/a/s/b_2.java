// Stand-in for Room's EntityDeletionOrUpdateAdapter under its shrunk name: a shared statement
// whose caller binds the key.
package a.s;

public abstract class b_2<T> extends n {
    public b_2(i database) {
        super(database);
    }
}
