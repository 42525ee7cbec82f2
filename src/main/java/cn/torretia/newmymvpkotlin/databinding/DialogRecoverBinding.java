/*
 * Inflates or wraps the dialog_recover layout and exposes its LinearLayout root, an image view, a
 * progress bar and two TextViews as typed fields. Both inflate overloads end in bind, which finds
 * ivIsSu, pbNumber, tvNumber and tvPath in that order and only then calls the private constructor.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.dialog_recover. bind needs a LinearLayout root that holds ivIsSu, pbNumber,
 * tvNumber and tvPath.
 */
public final class DialogRecoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIsSu;

  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPath;

  private DialogRecoverBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIsSu,
      @NonNull ProgressBar pbNumber, @NonNull TextView tvNumber, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.ivIsSu = ivIsSu;
    this.pbNumber = pbNumber;
    this.tvNumber = tvNumber;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends LayoutParams; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecoverBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tvNumber is missing, id holds
    // R.id.tvNumber when the break jumps out, tvPath is skipped, and the message names tvNumber.
    missingId: {
      id = R.id.ivIsSu;
      AppCompatImageView ivIsSu = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSu == null) {
        break missingId;
      }

      id = R.id.pbNumber;
      ProgressBar pbNumber = ViewBindings.findChildViewById(rootView, id);
      if (pbNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // ClassCastException results here when the root is not a LinearLayout.
      return new DialogRecoverBinding((LinearLayout) rootView, ivIsSu, pbNumber, tvNumber, tvPath);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
