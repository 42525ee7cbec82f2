/*
 * Inflates or wraps the item_photo_album layout and exposes its FrameLayout root and one image
 * view as typed fields. Both inflate overloads end in bind, which requires that child before
 * building the instance.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.item_photo_album. bind needs a FrameLayout root that holds ivItemImage.
 */
public final class ItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemImage;

  /**
   * Private; bind is the only caller, and only after confirming ivItemImage is non-null.
   */
  private ItemPhotoAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivItemImage) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are made from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only lends LayoutParams; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAlbumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    // With one lookup, any break reports ivItemImage.
    missingId: {
      id = R.id.ivItemImage;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemPhotoAlbumBinding((FrameLayout) rootView, ivItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
