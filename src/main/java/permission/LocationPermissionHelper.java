package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request uses code 0, and a result is judged only by its first grant entry. That matches
 * the single permission that requestLocation asks for.
 */
public class LocationPermissionHelper {

  private final int requestCode = 0;
  private LocationPermissionListener listener;

  public LocationPermissionHelper(
      LocationPermissionListener listener) {
    this.listener = listener;
  }

  /**
   * Returns if a coarse or fine location permission is already granted.
   *
   * @param context to be used for checking permission grant
   * @return true if permissions are granted
   */
  public static boolean isLocationGranted(Context context) {
    // Either coarse or fine access counts as granted.
    return hasCoarseLocation(context) || hasFineLocation(context);
  }

  private static boolean hasCoarseLocation(Context context) {
    return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  private static boolean hasFineLocation(Context context) {
    return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  private static boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Requests either the fine or the coarse location permission.
   *
   * @param activity Activity which is requesting the permissions
   * @param permissionType true for the fine location permission, false for the coarse one
   */
  private void requestLocation(Activity activity, boolean permissionType) {
    requestPermissions(activity, new String[]{
        permissionType ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION});
  }

  /**
   * Request specific permission for the application.
   *
   * @param activity         the activity to request permission from
   * @param manifestsPermissions the permissions that are being requested
   */
  private void requestPermissions(Activity activity, String[] manifestsPermissions) {
    List<String> explanationsNeeded = new ArrayList<>();
    for (String manifestPermission : manifestsPermissions) {
      // Gathers the permissions the system says need a rationale. The request below still goes out
      // right after the listener hears about them.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, manifestPermission)) {
        explanationsNeeded.add(manifestPermission);
      }
    }

    if (listener != null && explanationsNeeded.size() > 0) {
      listener.onExplanationNeeded(explanationsNeeded);
    }

    ActivityCompat.requestPermissions(activity, manifestsPermissions, requestCode);
  }

  /**
   * Call when the results to permission have returned.
   *
   * @param requestCode  results for other request codes are ignored
   * @param permissions  typically ignored, passed instead from callback
   * @param grantResults used to check if permission were successfully granted
   */
  public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Other request codes and a null listener are ignored. An empty grantResults, as after a
    // cancelled request, reports false.
    if (requestCode == this.requestCode && listener != null) {
      listener.onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
  }

  /**
   * Requests the fine location permission.
   *
   * @param activity the activity to request permission from
   */
  public void requestFineLocation(Activity activity) {
    // Always asks for fine location, never coarse.
    requestLocation(activity, true);
  }
}
