/*
 * Inflates or wraps the activity_opinion layout and exposes its root and three child views as
 * typed final fields. Both inflate overloads end in bind, which finds each child by id and builds
 * the instance through the private constructor, so a missing view or a wrong root type fails
 * there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.activity_opinion. bind needs a LinearLayout root that holds tvOpinionContent,
 * tvOpinionPhone and tvPostOk.
 */
public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvOpinionContent;

  @NonNull
  public final EditText tvOpinionPhone;

  @NonNull
  public final TextView tvPostOk;

  private ActivityOpinionBinding(@NonNull LinearLayout rootView, @NonNull EditText tvOpinionContent,
      @NonNull EditText tvOpinionPhone, @NonNull TextView tvPostOk) {
    this.rootView = rootView;
    this.tvOpinionContent = tvOpinionContent;
    this.tvOpinionPhone = tvOpinionPhone;
    this.tvPostOk = tvPostOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies LayoutParams.
    // Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id in it. For example, without
    // tvOpinionPhone the tvPostOk lookup is skipped and the message names tvOpinionPhone.
    missingId: {
      id = R.id.tvOpinionContent;
      EditText tvOpinionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionContent == null) {
        break missingId;
      }

      id = R.id.tvOpinionPhone;
      EditText tvOpinionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionPhone == null) {
        break missingId;
      }

      id = R.id.tvPostOk;
      TextView tvPostOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all the children
      // were found.
      return new ActivityOpinionBinding((LinearLayout) rootView, tvOpinionContent, tvOpinionPhone,
          tvPostOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
