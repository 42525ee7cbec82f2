/*
 * Holds typed references to the three text views of the dialog_bq layout. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each child by id, throws for the first one
 * missing, and only then constructs the holder, so a returned instance has every field set.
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

public final class DialogBqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdinPut;

  private DialogBqBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvEdinPut) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvEdinPut = tvEdinPut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBqBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so the layout
    // attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added by hand afterwards, so bind receives
    // the layout's own root rather than the parent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_bq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBqBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdinPut;
      TextView tvEdinPut = ViewBindings.findChildViewById(rootView, id);
      if (tvEdinPut == null) {
        break missingId;
      }

      return new DialogBqBinding((LinearLayout) rootView, tvCopy, tvDelete, tvEdinPut);
    }
    // id still holds the last id tried. With tvCopy found and tvDelete missing, the message names
    // tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
