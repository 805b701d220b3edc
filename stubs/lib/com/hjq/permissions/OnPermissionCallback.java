// Replacement of XXPermissions' OnPermissionCallback used by this app.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true only when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when a denied permission can no longer be asked for. */
    void onDenied(List<String> permissions, boolean never);
}
