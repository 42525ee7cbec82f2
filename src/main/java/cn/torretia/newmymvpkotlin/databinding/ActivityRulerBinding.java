/*
 * Binds the activity_ruler layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads delegate to bind, which does no id lookups at all.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRulerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only check is an explicit null test on the root, thrown as
    // a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than LinearLayout fails this cast.
    return new ActivityRulerBinding((LinearLayout) rootView);
  }
}
