/*
 * Replacement for the permissions helper com.nabinbhandari.android.permissions (not served by
 * the registry): asks for the runtime permissions through the calling activity and reports
 * onGranted when all are given, else onDenied with the refused ones.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Permissions {
  private static final AtomicInteger NEXT_KEY = new AtomicInteger();

  private Permissions() {}

  /** The rationale and options of the original are taken and not used. */
  public static void check(Context context, String[] permissions, String rationale, Options options,
      PermissionHandler handler) {
    ArrayList<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      handler.onGranted();
      return;
    }
    ComponentActivity activity = (ComponentActivity) context;
    ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
    launcher[0] = activity.getActivityResultRegistry().register(
        "permissions#" + NEXT_KEY.getAndIncrement(),
        new ActivityResultContracts.RequestMultiplePermissions(),
        (Map<String, Boolean> result) -> {
          launcher[0].unregister();
          ArrayList<String> denied = new ArrayList<>();
          for (String permission : missing) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
              denied.add(permission);
            }
          }
          if (denied.isEmpty()) {
            handler.onGranted();
          } else {
            handler.onDenied(context, denied);
          }
        });
    launcher[0].launch(missing.toArray(new String[0]));
  }

  public static class Options {}
}
