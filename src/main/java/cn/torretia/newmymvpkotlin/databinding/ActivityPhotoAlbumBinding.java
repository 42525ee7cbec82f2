/*
 * Exposes the activity_photo_album layout as a LinearLayout root with an ivBarBreak image view, an
 * rvImgList RecyclerView and an spMyList Spinner. Every inflate path passes the new view to bind.
 * bind resolves the three children once and throws at the first missing id, so callers never
 * receive a partly filled binding.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarBreak;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final Spinner spMyList;

  private ActivityPhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBarBreak, @NonNull RecyclerView rvImgList,
      @NonNull Spinner spMyList) {
    this.rootView = rootView;
    this.ivBarBreak = ivBarBreak;
    this.rvImgList = rvImgList;
    this.spMyList = spMyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. The manual addView that follows is what
    // attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order affects only the message. With ivBarBreak present and rvImgList missing, id is
    // R.id.rvImgList when the block is left and spMyList is skipped.
    missingId: {
      id = R.id.ivBarBreak;
      AppCompatImageView ivBarBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBreak == null) {
        break missingId;
      }

      id = R.id.rvImgList;
      RecyclerView rvImgList = ViewBindings.findChildViewById(rootView, id);
      if (rvImgList == null) {
        break missingId;
      }

      id = R.id.spMyList;
      Spinner spMyList = ViewBindings.findChildViewById(rootView, id);
      if (spMyList == null) {
        break missingId;
      }

      return new ActivityPhotoAlbumBinding((LinearLayout) rootView, ivBarBreak, rvImgList,
          spMyList);
    }
    // The id is turned into its full resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
