// Stand-in for androidx's DiffUtil under its shrunk name: its item callback type.
package a.r.d;

public class q {
    public abstract static class d_2<T> {
    }
}
