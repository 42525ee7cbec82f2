/*
 * Binds the item_main_tab layout's image view and text view under a LinearLayout root. Callers get
 * a holder from inflate or bind. bind finds itemHomeImage and then itemHomeText by id and throws
 * for the first one absent, so both fields are set on any returned instance.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemHomeImage;

  @NonNull
  public final TextView itemHomeText;

  private ItemMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemHomeImage, @NonNull TextView itemHomeText) {
    this.rootView = rootView;
    this.itemHomeImage = itemHomeImage;
    this.itemHomeText = itemHomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the view bind received, so with the one-argument inflate the caller
    // still has to add it to a parent.
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.itemHomeImage;
      AppCompatImageView itemHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeImage == null) {
        break missingId;
      }

      id = R.id.itemHomeText;
      TextView itemHomeText = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeText == null) {
        break missingId;
      }

      // The order of lookups decides the message: with both views missing, only itemHomeImage is
      // named.
      return new ItemMainTabBinding((LinearLayout) rootView, itemHomeImage, itemHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raises a NullPointerException carrying the full resource name instead of returning a holder
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
