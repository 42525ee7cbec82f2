/*
 * Inflates or wraps the item_image_video layout and exposes its FrameLayout root, a CheckBox and
 * an image view as typed fields. Both inflate overloads end in bind, which needs both children and
 * builds the instance through the private constructor.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.item_image_video. bind needs a FrameLayout root that holds checkBox and
 * ivItemImage.
 */
public final class ItemImageVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivItemImage;

  private ItemImageVideoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView ivItemImage) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes do not become LayoutParams; pass the
    // parent through the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a parent can supply LayoutParams while the caller decides whether
    // to attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    // id holds the id being searched, so on a break the error names it. For example, a missing
    // checkBox is reported before ivItemImage is searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for other types.
      return new ItemImageVideoBinding((FrameLayout) rootView, checkBox, ivItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
