/*
 * Binds activity_img_compression to six typed views under a LinearLayout root: one EditText, one
 * AppCompatImageView and four TextViews. The inflate overloads create the tree and hand its root
 * to bind, which finds each child by id in the order the fields are declared. When every lookup
 * succeeds, bind calls the private constructor. The first lookup that returns null ends the block,
 * and the method throws a NullPointerException naming that id.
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

public final class ActivityImgCompressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final AppCompatImageView ivImagePreview;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCompressionOk;

  @NonNull
  public final TextView tvFinish;

  private ActivityImgCompressionBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull AppCompatImageView ivImagePreview, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvCompressionOk, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivImagePreview = ivImagePreview;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCompressionOk = tvCompressionOk;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree, so two bindings from separate inflate calls never share
    // views.
    View root = inflater.inflate(R.layout.activity_img_compression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgCompressionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The block runs six lookups in sequence. With textView2 and tvFinish both missing, control
    // breaks at the third check with id holding R.id.textView2, so tvFinish is never looked up.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivImagePreview;
      AppCompatImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCompressionOk;
      TextView tvCompressionOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressionOk == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root cast relies on the layout's top element being a LinearLayout; the six children
      // then become the binding's final public fields.
      return new ActivityImgCompressionBinding((LinearLayout) rootView, edInput, ivImagePreview,
          textView2, textView3, tvCompressionOk, tvFinish);
    }
    // Runs only after a break, since the block's success path returns; getResourceName converts
    // the saved integer id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
