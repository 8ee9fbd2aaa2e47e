// Stand-in for androidx's PermissionChecker, for Dexter: the context's own permission check.
package androidx.core.content;

import android.content.Context;

public class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
