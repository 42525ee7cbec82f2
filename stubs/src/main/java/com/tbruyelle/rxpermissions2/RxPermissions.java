// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions, not served here): asks
// Android for permissions and emits, on RxJava 2, whether all of them are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class RxPermissions {
  private static final AtomicInteger nextKey = new AtomicInteger();

  private final Activity activity;

  public RxPermissions(Activity activity) {
    this.activity = activity;
  }

  /** Emits once: true when every permission is granted after asking for the missing ones. */
  public Observable<Boolean> request(String... permissions) {
    return Observable.create(emitter -> {
      List<String> missing = new ArrayList<>();
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission)
            != PackageManager.PERMISSION_GRANTED) {
          missing.add(permission);
        }
      }
      // Only a ComponentActivity's result registry can ask Android here.
      if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
        emitter.onNext(missing.isEmpty());
        emitter.onComplete();
        return;
      }
      String[] asked = missing.toArray(new String[0]);
      AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
      launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
          "RxPermissions#" + nextKey.getAndIncrement(),
          new ActivityResultContracts.RequestMultiplePermissions(),
          (Map<String, Boolean> result) -> {
            launcher.get().unregister();
            boolean granted = true;
            for (String permission : asked) {
              if (!Boolean.TRUE.equals(result.get(permission))) {
                granted = false;
              }
            }
            emitter.onNext(granted);
            emitter.onComplete();
          }));
      launcher.get().launch(asked);
    });
  }
}
