// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, not served here): the image handed
// to a recognizer.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
  private final Bitmap bitmap;
  private final int rotationDegrees;

  private InputImage(Bitmap bitmap, int rotationDegrees) {
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
  }

  /** rotationDegrees: how far the image must turn clockwise to stand upright (0, 90, 180, 270). */
  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    return new InputImage(bitmap, rotationDegrees);
  }

  public Bitmap getBitmapInternal() {
    return bitmap;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}
