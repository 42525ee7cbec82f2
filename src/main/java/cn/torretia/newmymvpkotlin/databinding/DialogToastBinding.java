/*
 * Inflates or wraps the dialog_toast layout and exposes its LinearLayout root and two TextViews as
 * typed fields. Both inflate overloads end in bind, which checks tvCEBreak and then tvCEOk before
 * building the instance.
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
 * Views of R.layout.dialog_toast. bind needs a LinearLayout root that holds tvCEBreak and tvCEOk.
 */
public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCEBreak;

  @NonNull
  public final TextView tvCEOk;

  /**
   * Only bind calls this, once both lookups have returned non-null views.
   */
  private DialogToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCEBreak,
      @NonNull TextView tvCEOk) {
    this.rootView = rootView;
    this.tvCEBreak = tvCEBreak;
    this.tvCEOk = tvCEOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing child. For example, with both children absent, only
    // tvCEBreak is reported.
    missingId: {
      id = R.id.tvCEBreak;
      TextView tvCEBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvCEBreak == null) {
        break missingId;
      }

      id = R.id.tvCEOk;
      TextView tvCEOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCEOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogToastBinding((LinearLayout) rootView, tvCEBreak, tvCEOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
