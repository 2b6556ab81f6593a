/*
 * Plain holder for three public lists of permission names: allowed, required and denied.
 */
package unnamed;

import java.util.List;

public class PermissionLists {
    public List<String> allowedPermissions;
    public List<String> requiredPermissions;
    public List<String> deniedPermissions;
}
