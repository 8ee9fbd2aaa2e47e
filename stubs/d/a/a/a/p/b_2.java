// Stand-in for the tap-target prompt library's focal shape under its shrunk name.
package d.a.a.a.p;

public abstract class b_2 {
    /** Whether it ripples. */
    public boolean a;
    /** The ripple's alpha. */
    public int b;
}
