/*
 * Inflates or wraps the activity_webview layout and exposes its LinearLayout root, a
 * MyTitleLinearLayout, a progress bar and a WebView as typed fields. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and passes them to the private constructor,
 * so every child field is non-null on any returned instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

/**
 * Views of R.layout.activity_webview. bind needs a LinearLayout root that holds llTitle, pbNumber
 * and wvAgreement.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleLinearLayout llTitle;

  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final WebView wvAgreement;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleLinearLayout llTitle, @NonNull ProgressBar pbNumber,
      @NonNull WebView wvAgreement) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.pbNumber = pbNumber;
    this.wvAgreement = wvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only lends its LayoutParams to the new root;
    // adding the root to parent happens in the next step.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTitle;
      // findChildViewById returns the view as the type declared on the left, so a view with this
      // id but a different class fails with ClassCastException.
      MyTitleLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      return new ActivityWebviewBinding((LinearLayout) rootView, llTitle, pbNumber, wvAgreement);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
