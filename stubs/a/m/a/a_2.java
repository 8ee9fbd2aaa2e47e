// Stand-in for androidx's back-stack record under its shrunk name: a transaction of a manager.
package a.m.a;

public class a_2 extends r {
    public a_2(k manager) {
        super(manager.a.beginTransaction());
    }
}
