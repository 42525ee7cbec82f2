// Part of the stand-in for ML Kit text recognition (com.google.mlkit, not served here): the
// recognizer runs Debian's Tesseract (`tesseract-ocr` with its chi_sim and eng data) on the image.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class TesseractTextRecognizer implements TextRecognizer {
  private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "tesseract");
    thread.setDaemon(true);
    return thread;
  });

  private final String languages;
  private volatile boolean closed;

  TesseractTextRecognizer(String languages) {
    this.languages = languages;
  }

  @Override
  public Task<Text> process(InputImage image) {
    TaskCompletionSource<Text> source = new TaskCompletionSource<>();
    worker.execute(() -> {
      try {
        if (closed) {
          throw new IllegalStateException("the recognizer is closed");
        }
        source.setResult(new Text(recognize(image)));
      } catch (Exception e) {
        source.setException(e);
      }
    });
    return source.getTask();
  }

  @Override
  public void close() {
    closed = true;
  }

  /**
   * Unlike ML Kit's on-device model, this runs the tesseract program on a temporary PNG, and the
   * task fails with an IOException if tesseract is missing or exits with a nonzero code.
   */
  private String recognize(InputImage image) throws IOException, InterruptedException {
    Bitmap bitmap = image.getBitmapInternal();
    if (image.getRotationDegrees() != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(image.getRotationDegrees());
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
          true);
    }
    File png = File.createTempFile("ocr", ".png");
    try {
      try (OutputStream out = new FileOutputStream(png)) {
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
          throw new IOException("could not write the image as PNG");
        }
      }
      // preserve_interword_spaces keeps Tesseract from putting spaces between Chinese characters.
      Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages,
          "-c", "preserve_interword_spaces=1").redirectErrorStream(false).start();
      process.getOutputStream().close();
      ByteArrayOutputStream errors = new ByteArrayOutputStream();
      Thread errorReader = new Thread(() -> copy(process.getErrorStream(), errors));
      errorReader.start();
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      copy(process.getInputStream(), text);
      int exit = process.waitFor();
      errorReader.join();
      if (exit != 0) {
        throw new IOException("tesseract failed (" + exit + "): "
            + errors.toString(StandardCharsets.UTF_8.name()).trim());
      }
      // Tesseract ends each page with a form feed.
      return text.toString(StandardCharsets.UTF_8.name()).replace("\f", "").trim();
    } finally {
      png.delete();
    }
  }

  private static void copy(InputStream in, ByteArrayOutputStream out) {
    byte[] buffer = new byte[8192];
    try (InputStream stream = in) {
      int n;
      while ((n = stream.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
    } catch (IOException ignored) {
      // The exit code tells whether the run failed.
    }
  }
}
