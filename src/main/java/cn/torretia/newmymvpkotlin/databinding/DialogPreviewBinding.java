/*
 * Inflates or wraps the dialog_preview layout and exposes its LinearLayout root and one child
 * LinearLayout as typed fields. Both inflate overloads end in bind, which checks for that child
 * before building the instance.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.dialog_preview. bind needs a LinearLayout root that holds llRecovery.
 */
public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecovery;

  private DialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecovery) {
    this.rootView = rootView;
    this.llRecovery = llRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is a separate addView step that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports llRecovery.
    missingId: {
      id = R.id.llRecovery;
      LinearLayout llRecovery = ViewBindings.findChildViewById(rootView, id);
      if (llRecovery == null) {
        break missingId;
      }

      // Both the root and the child are LinearLayouts; the root cast throws ClassCastException for
      // any other root type.
      return new DialogPreviewBinding((LinearLayout) rootView, llRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
