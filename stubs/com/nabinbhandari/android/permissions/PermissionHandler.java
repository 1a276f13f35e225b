/*
 * Replacement for the permissions helper com.nabinbhandari.android.permissions (not served by
 * the registry): asks for the runtime permissions through the calling activity and reports
 * onGranted when all are given, else onDenied with the refused ones.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import java.util.ArrayList;

public abstract class PermissionHandler {
  public abstract void onGranted();

  public void onDenied(Context context, ArrayList<String> deniedPermissions) {}
}
