// Stand-in for com.google.mlkit.vision.text.TextRecognizer (ML Kit, not served here): recognises
// the text in an image.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
  Task<Text> process(InputImage image);

  /** Releases the recognizer; later images are refused. */
  void close();
}
