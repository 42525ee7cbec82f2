/*
 * Binds the item_db layout's two text views under a LinearLayout root. Inflating goes through
 * bind, which tries tvItemContent then tvItemSize and throws for the first one absent, so a
 * returned holder always has both.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemDbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemSize;

  /**
   * Private, so bind is the only way to build an instance, and the non-null fields rest on its
   * checks.
   */
  private ItemDbBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemSize) {
    this.rootView = rootView;
    this.tvItemContent = tvItemContent;
    this.tvItemSize = tvItemSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemDbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDbBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvItemSize;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      return new ItemDbBinding((LinearLayout) rootView, tvItemContent, tvItemSize);
    }
    // If tvItemContent is missing, the block exits before tvItemSize is searched, and the message
    // names tvItemContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
