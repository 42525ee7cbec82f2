// Stand-in for com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions (ML Kit, not
// served here): asks for Chinese text recognition (Chinese script also carries Latin letters).
package com.google.mlkit.vision.text.chinese;

public class ChineseTextRecognizerOptions {
  private ChineseTextRecognizerOptions() {
  }

  /** Tesseract's language names for this script. */
  public String getLanguages() {
    return "chi_sim+eng";
  }

  public static class Builder {
    public ChineseTextRecognizerOptions build() {
      return new ChineseTextRecognizerOptions();
    }
  }
}
