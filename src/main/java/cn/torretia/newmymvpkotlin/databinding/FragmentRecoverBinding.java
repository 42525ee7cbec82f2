/*
 * Exposes the banner, image, title and list views of the fragment_recover layout as final fields.
 * inflate creates the tree and passes its root to bind. bind checks four ids in a fixed order and
 * stops at the first one it cannot find, so an instance exists only when all four views are
 * present. Callers that inflated the layout themselves can call bind directly.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.view.XBanner;

public final class FragmentRecoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment from findChildViewById casts to XBanner, so a different view class under
   * R.id.banner throws ClassCastException.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final RecyclerView rvRecoverList;

  private FragmentRecoverBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView ivTitle,
      @NonNull RecyclerView rvRecoverList) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.rvRecoverList = rvRecoverList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the form to use when the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvRecoverList;
      RecyclerView rvRecoverList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecoverList == null) {
        break missingId;
      }

      return new FragmentRecoverBinding((LinearLayout) rootView, banner, ivImage, ivTitle,
          rvRecoverList);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when only rvRecoverList is missing, the first three lookups succeed and id is
    // R.id.rvRecoverList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
