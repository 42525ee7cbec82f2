/*
 * Binds the item_image layout, a LinearLayout root with one image view. inflate builds the tree
 * and bind checks the single id, returning a holder or throwing with the missing id's resource
 * name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView rather than plain ImageView, so the assignment in bind fails with
   * ClassCastException if the layout holds another kind of view under this id.
   */
  @NonNull
  public final AppCompatImageView ivItemImage;

  private ItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemImage) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null here; it only informs layout params, since attaching happens below.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single break: a null result skips the return and
    // falls to the throw.
    missingId: {
      id = R.id.ivItemImage;
      AppCompatImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      return new ItemImageBinding((LinearLayout) rootView, ivItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
