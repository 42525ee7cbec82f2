/*
 * Gives typed access to the three text views of the item_memo layout under a LinearLayout root.
 * inflate creates the tree and hands its root to bind. bind looks up tvItemContext, tvItemTime and
 * tvItemTitle in that order. It returns a holder only if all three exist, and otherwise throws for
 * the first missing id.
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

public final class ItemMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemContext;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Performs no checks of its own; bind is its only caller and has already rejected nulls.
   */
  private ItemMemoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemContext,
      @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemContext = tvItemContext;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the inflater returns the layout root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.tvItemContext;
      TextView tvItemContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContext == null) {
        break missingId;
      }

      id = R.id.tvItemTime;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemMemoBinding((LinearLayout) rootView, tvItemContext, tvItemTime, tvItemTitle);
    }
    // With tvItemContext and tvItemTime found but tvItemTitle absent, id ends as R.id.tvItemTitle,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
