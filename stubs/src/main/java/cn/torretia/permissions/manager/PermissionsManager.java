// Stand-in for cn.torretia.permissions.manager.PermissionsManager (the maker's own permissions
// library, not served here): collects the permissions a screen needs, asks Android for the ones not
// yet granted and reports whether all of them are granted.
package cn.torretia.permissions.manager;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PermissionsManager {
  private static final AtomicInteger nextKey = new AtomicInteger();

  private boolean sdList;
  private String description = "";
  private final List<String> permissions = new ArrayList<>();

  public interface Callback {
    void onResult(boolean granted);
  }

  public static PermissionsManager init() {
    return new PermissionsManager();
  }

  /** With true, the storage permissions of the running Android version are asked as well. */
  public PermissionsManager setPermissionsSdList(Boolean sdList) {
    this.sdList = Boolean.TRUE.equals(sdList);
    return this;
  }

  /** description tells the user why the permissions are asked; it is shown while asking. */
  public PermissionsManager setPermissionsData(String description, List<String> permissions) {
    this.description = description == null ? "" : description;
    this.permissions.clear();
    if (permissions != null) {
      this.permissions.addAll(permissions);
    }
    return this;
  }

  public void request(Context context, Callback callback) {
    List<String> wanted = new ArrayList<>(permissions);
    if (sdList) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        addOnce(wanted, Manifest.permission.READ_MEDIA_IMAGES);
        addOnce(wanted, Manifest.permission.READ_MEDIA_VIDEO);
        addOnce(wanted, Manifest.permission.READ_MEDIA_AUDIO);
      } else {
        addOnce(wanted, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addOnce(wanted, Manifest.permission.READ_EXTERNAL_STORAGE);
      }
    }
    List<String> missing = new ArrayList<>();
    for (String permission : wanted) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      callback.onResult(true);
      return;
    }
    ComponentActivity activity = findActivity(context);
    if (activity == null) {
      // Nothing to ask through: only an activity can show Android's permission dialog.
      callback.onResult(false);
      return;
    }
    if (!description.trim().isEmpty()) {
      Toast.makeText(activity, description.trim(), Toast.LENGTH_LONG).show();
    }
    String[] asked = missing.toArray(new String[0]);
    // Registered without a lifecycle, so it may be done at any time; it is dropped once answered.
    AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
    launcher.set(activity.getActivityResultRegistry().register(
        "PermissionsManager#" + nextKey.getAndIncrement(),
        new ActivityResultContracts.RequestMultiplePermissions(),
        (Map<String, Boolean> result) -> {
          launcher.get().unregister();
          boolean granted = true;
          for (String permission : asked) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
              granted = false;
            }
          }
          callback.onResult(granted);
        }));
    launcher.get().launch(asked);
  }

  private static void addOnce(List<String> list, String permission) {
    if (!list.contains(permission)) {
      list.add(permission);
    }
  }

  private static ComponentActivity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof ComponentActivity) {
        return (ComponentActivity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
