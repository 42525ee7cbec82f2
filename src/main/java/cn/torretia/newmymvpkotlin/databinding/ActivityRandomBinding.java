/*
 * Wraps the activity_random layout: a LinearLayout root with eight typed children, two
 * AppCompatImageViews (tvAdd, tvJJ) and six TextViews. The inflate overloads create the tree and
 * pass it to bind. bind looks up each child once, in declaration order, and either builds the
 * binding or throws naming the first absent view. Fields are final and set only by the private
 * constructor, so the binding never changes after creation.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityRandomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its tv prefix, tvAdd is typed as an AppCompatImageView, as is tvJJ, so TextView
   * methods aren't available on either field.
   */
  @NonNull
  public final AppCompatImageView tvAdd;

  @NonNull
  public final TextView tvAssembly;

  @NonNull
  public final AppCompatImageView tvJJ;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberLength;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvResult;

  private ActivityRandomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tvAdd, @NonNull TextView tvAssembly,
      @NonNull AppCompatImageView tvJJ, @NonNull TextView tvLetter, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberLength, @NonNull TextView tvOk, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvAssembly = tvAssembly;
    this.tvJJ = tvJJ;
    this.tvLetter = tvLetter;
    this.tvNumber = tvNumber;
    this.tvNumberLength = tvNumberLength;
    this.tvOk = tvOk;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params during inflation. The root is attached by the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Eight lookups run tvAdd, tvAssembly, tvJJ, tvLetter, tvNumber, tvNumberLength, tvOk,
    // tvResult. If tvNumber is the first absent one, the block exits with id equal to
    // R.id.tvNumber and the last three are not searched.
    missingId: {
      id = R.id.tvAdd;
      AppCompatImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAssembly;
      TextView tvAssembly = ViewBindings.findChildViewById(rootView, id);
      if (tvAssembly == null) {
        break missingId;
      }

      id = R.id.tvJJ;
      AppCompatImageView tvJJ = ViewBindings.findChildViewById(rootView, id);
      if (tvJJ == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberLength;
      TextView tvNumberLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLength == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityRandomBinding((LinearLayout) rootView, tvAdd, tvAssembly, tvJJ, tvLetter,
          tvNumber, tvNumberLength, tvOk, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
