// Stand-in for Room's RoomSQLiteQuery under its shrunk name: a query's SQL and its long arguments.
package a.s;

public class k {
    public final String sql;
    public final long[] arguments;

    public k(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new long[argumentCount];
    }

    /** acquire */
    public static k a(String sql, int argumentCount) {
        return new k(sql, argumentCount);
    }

    public void bindLong(int index, long value) {
        arguments[index - 1] = value;
    }

    /** release: queries are not pooled here. */
    public void b() {
    }
}
