/*
 * Inflates or wraps the activity_service_qq layout and exposes its LinearLayout root, an image
 * view, a progress bar and a WebView as typed fields. bind is the single path to an instance: both
 * inflate overloads call it, and it looks the three children up in order before calling the
 * private constructor.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Views of R.layout.activity_service_qq. bind needs a LinearLayout root that holds ivBreak,
 * pbNumber and wvAgreement.
 */
public final class ActivityServiceQqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBreak;

  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final WebView wvAgreement;

  private ActivityServiceQqBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBreak, @NonNull ProgressBar pbNumber,
      @NonNull WebView wvAgreement) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.pbNumber = pbNumber;
    this.wvAgreement = wvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQqBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id looked up last, so the error names the first missing child
    // in the order ivBreak, pbNumber, wvAgreement.
    missingId: {
      id = R.id.ivBreak;
      AppCompatImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.pbNumber;
      ProgressBar pbNumber = ViewBindings.findChildViewById(rootView, id);
      if (pbNumber == null) {
        break missingId;
      }

      id = R.id.wvAgreement;
      WebView wvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (wvAgreement == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ActivityServiceQqBinding((LinearLayout) rootView, ivBreak, pbNumber, wvAgreement);
    }
    // getResourceName converts the int id into its resource name, so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
