/*
 * Inflates or wraps the dialog_cancel_exit layout and exposes its LinearLayout root and three
 * TextViews as typed fields. Both inflate overloads end in bind, which resolves each child id in
 * turn and either constructs the binding or throws an exception naming the first id it could not
 * find.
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
 * Views of R.layout.dialog_cancel_exit. bind needs a LinearLayout root that holds tvCEBreak, tvCEOk
 * and tvCETitle.
 */
public final class DialogCancelExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCEBreak;

  @NonNull
  public final TextView tvCEOk;

  @NonNull
  public final TextView tvCETitle;

  /**
   * Called only from bind after all three lookups succeed, so the TextView fields are never null.
   */
  private DialogCancelExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCEBreak,
      @NonNull TextView tvCEOk, @NonNull TextView tvCETitle) {
    this.rootView = rootView;
    this.tvCEBreak = tvCEBreak;
    this.tvCEOk = tvCEOk;
    this.tvCETitle = tvCETitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelExitBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child jumps straight past the constructor call. For example, if tvCEOk is
    // absent, id stays at R.id.tvCEOk and tvCETitle is not looked up.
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

      id = R.id.tvCETitle;
      TextView tvCETitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCETitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DialogCancelExitBinding((LinearLayout) rootView, tvCEBreak, tvCEOk, tvCETitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
