package permission;

import java.util.List;

/**
 * The helper calls onExplanationNeeded only with a non-empty list, and always before the
 * permission request is sent.
 */
public interface LocationPermissionListener {

  /**
   * Called when a permissions explanation is needed to be displayed
   *
   * @param permissionsToExplain permissions array to explain to user
   */
  void onExplanationNeeded(List<String> permissionsToExplain);

  /**
   * Called after a permission request has been completed
   *
   * @param granted value true if permissions are accepted, otherwise false
   */
  void onPermissionResult(boolean granted);
}
