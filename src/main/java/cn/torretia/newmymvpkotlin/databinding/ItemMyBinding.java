/*
 * Binds the item_my layout, whose ConstraintLayout root holds two image views, a text view and a
 * generic view. inflate builds the tree and passes it to bind. bind resolves the four ids in order
 * and throws with the name of the first one it cannot find. Otherwise it casts the root and stores
 * all five references.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Typed as plain View, so whatever view class the layout uses under R.id.viewBg passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewBg;

  private ItemMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivMyHead, @NonNull TextView tvItemTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivMyHead = ivMyHead;
    this.tvItemTitle = tvItemTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ConstraintLayout root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivMyHead;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all four children have been found.
      return new ItemMyBinding((ConstraintLayout) rootView, imageView, ivMyHead, tvItemTitle,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unlike the cast above, a missing child is reported as a NullPointerException with its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
