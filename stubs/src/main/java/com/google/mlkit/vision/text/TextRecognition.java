// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit, not served here): makes a
// recognizer that hands images to Debian's Tesseract.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public final class TextRecognition {
  private TextRecognition() {
  }

  public static TextRecognizer getClient(ChineseTextRecognizerOptions options) {
    return new TesseractTextRecognizer(options.getLanguages());
  }
}
