/*
 * Inflates or wraps the item_set layout and exposes its LinearLayout root and one TextView as
 * typed fields. Both inflate overloads end in bind, which requires that TextView before building
 * the instance through the private constructor.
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

/**
 * Views of R.layout.item_set. bind needs a LinearLayout root that holds tvSetTitle.
 */
public final class ItemSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSetTitle;

  private ItemSetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSetTitle) {
    this.rootView = rootView;
    this.tvSetTitle = tvSetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; it is the same object on every call.
    return rootView;
  }

  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only lends LayoutParams; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    // With one lookup, a break always names tvSetTitle in the message.
    missingId: {
      id = R.id.tvSetTitle;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new ItemSetBinding((LinearLayout) rootView, tvSetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
