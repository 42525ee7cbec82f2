/*
 * Binds activity_apk to a single RecyclerView field. inflate builds the tree and hands its root to
 * bind, which finds the RecyclerView by id and wraps it with the root LinearLayout, or throws with
 * the id's name if it is absent.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * This class contains references to views which have IDs in Android resource files.
 */
@SuppressWarnings("all")
public final class ActivityApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcApkList;

  private ActivityApkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcApkList) {
    this.rootView = rootView;
    this.rcApkList = rcApkList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcApkList;
      RecyclerView rcApkList = ViewBindings.findChildViewById(rootView, id);
      if (rcApkList == null) {
        break missingId;
      }

      return new ActivityApkBinding((LinearLayout) rootView, rcApkList);
    }
    // Reached only after the break; id still holds R.id.rcApkList, the only id checked, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
