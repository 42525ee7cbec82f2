// Stand-in for com.google.mlkit.vision.text.Text (ML Kit, not served here): the text recognised in
// an image.
package com.google.mlkit.vision.text;

public class Text {
  private final String text;

  public Text(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
