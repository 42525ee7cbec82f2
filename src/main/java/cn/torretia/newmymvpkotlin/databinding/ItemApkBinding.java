/*
 * Wraps the item_apk layout: an image view and two text views under a LinearLayout root. The
 * three-argument inflate lets a caller pass a parent for layout params while leaving attaching to
 * a later step. bind then resolves the three ids in order and throws for the first missing one.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain ImageView, so any ImageView subclass under R.id.ivApkHead satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView ivApkHead;

  @NonNull
  public final TextView tvApkTitle;

  @NonNull
  public final TextView tvIsInstall;

  private ItemApkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApkHead,
      @NonNull TextView tvApkTitle, @NonNull TextView tvIsInstall) {
    this.rootView = rootView;
    this.ivApkHead = ivApkHead;
    this.tvApkTitle = tvApkTitle;
    this.tvIsInstall = tvIsInstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, and the view is
      // added before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.ivApkHead;
      ImageView ivApkHead = ViewBindings.findChildViewById(rootView, id);
      if (ivApkHead == null) {
        break missingId;
      }

      id = R.id.tvApkTitle;
      TextView tvApkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApkTitle == null) {
        break missingId;
      }

      id = R.id.tvIsInstall;
      TextView tvIsInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvIsInstall == null) {
        break missingId;
      }

      // All three lookups have succeeded here. The fields are final and set once, so the holder
      // keeps these exact views for its lifetime.
      return new ItemApkBinding((LinearLayout) rootView, ivApkHead, tvApkTitle, tvIsInstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
