/*
 * Inflates or wraps the item_recover_file layout and exposes its LinearLayout root, a CheckBox, an
 * image view and two TextViews as typed fields. Both inflate overloads end in bind, which finds
 * checkBox, ivItemImage, tvItemName and tvItemSize in that order and passes them to the private
 * constructor only when every lookup has succeeded.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.item_recover_file. bind needs a LinearLayout root that holds checkBox,
 * ivItemImage, tvItemName and tvItemSize.
 */
public final class ItemRecoverFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSize;

  private ItemRecoverFileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView ivItemImage, @NonNull TextView tvItemName,
      @NonNull TextView tvItemSize) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
    this.tvItemSize = tvItemSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoverFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams at this step; the root is attached below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recover_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoverFileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, with tvItemName missing, the break leaves id
    // at R.id.tvItemName and tvItemSize is never searched.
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

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSize;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemRecoverFileBinding((LinearLayout) rootView, checkBox, ivItemImage, tvItemName,
          tvItemSize);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
