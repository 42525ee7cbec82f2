/*
 * Holds the item_huilv layout's EditText, image view and text view under a LinearLayout root. Both
 * inflate forms end in bind, which resolves the three ids in order. It stops at the first missing
 * one and throws with its resource name; otherwise it casts the root and builds the holder.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemHuilvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a plain TextView under that id would throw ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final EditText edInputNUmber;

  @NonNull
  public final AppCompatImageView ivNationalFlag;

  @NonNull
  public final TextView tvCalculation;

  private ItemHuilvBinding(@NonNull LinearLayout rootView, @NonNull EditText edInputNUmber,
      @NonNull AppCompatImageView ivNationalFlag, @NonNull TextView tvCalculation) {
    this.rootView = rootView;
    this.edInputNUmber = edInputNUmber;
    this.ivNationalFlag = ivNationalFlag;
    this.tvCalculation = tvCalculation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuilvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuilvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_huilv, parent, false);
    if (attachToParent) {
      // Attaches the root only after inflation. With attachToParent true and parent null, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuilvBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.edInputNUmber;
      EditText edInputNUmber = ViewBindings.findChildViewById(rootView, id);
      if (edInputNUmber == null) {
        break missingId;
      }

      id = R.id.ivNationalFlag;
      AppCompatImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.tvCalculation;
      TextView tvCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculation == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The LinearLayout cast is the last check, so
      // a wrong root type surfaces only when every child exists.
      return new ItemHuilvBinding((LinearLayout) rootView, edInputNUmber, ivNationalFlag,
          tvCalculation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
