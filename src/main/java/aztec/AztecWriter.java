/*
 * Encodes text as an Aztec barcode bitmap. Hints pick the charset, the error-correction percentage
 * and the layer count, and the text's bytes go to the ZXing encoder. The resulting module matrix
 * is then scaled by a whole factor into a matrix at least as large as requested.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // With no hints, ISO-8859-1, 33 percent error correction and an encoder-chosen layer count are
    // used.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                        BarcodeFormat format,
                                        int width,
                                        int height,
                                        Map hints) {

    // Hint values are read through toString, so both Integer and String values work. A non-numeric
    // value throws NumberFormatException, and an unknown charset name throws from Charset.forName.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    // A value of 0 lets the encoder choose the number of layers.
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeInternal(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encodeInternal(String contents,
                                                             BarcodeFormat format,
                                                             int width,
                                                             int height,
                                                             Charset charset,
                                                             int eccPercent,
                                                             int layers) {
    // The format is checked only after the hints are parsed, so a bad hint fails first.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    // String.getBytes replaces characters the charset cannot represent instead of rejecting them.
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderBitMatrix(aztec, width, height);
  }

  // Scales the code up by a whole factor and centers it in the output matrix.
  private static BitMatrix renderBitMatrix(AztecCode aztec,
                                                               int width,
                                                               int height) {
    BitMatrix sourceMatrix = aztec.getMatrix();
    if (sourceMatrix == null) {
      throw new IllegalStateException();
    }
    int sourceWidth = sourceMatrix.getWidth();
    int sourceHeight = sourceMatrix.getHeight();
    // The output is never smaller than the code. Example: a 23×23 code asked for at 100×80 gives
    // scale min(4, 3) = 3, left padding (100 − 69) / 2 = 15 and top padding (80 − 69) / 2 = 5; odd
    // leftovers put the extra pixel on the right or bottom.
    int outputWidth = Math.max(width, sourceWidth);
    int outputHeight = Math.max(height, sourceHeight);

    int scale = Math.min(outputWidth / sourceWidth, outputHeight / sourceHeight);
    int padding = (outputWidth - sourceWidth * scale) / 2;
    int topPadding = (outputHeight - sourceHeight * scale) / 2;

    BitMatrix result = new BitMatrix(outputWidth, outputHeight);

    int outputY = topPadding;
    for (int sourceY = 0; sourceY < sourceHeight; sourceY++) {
      int outputX = padding;
      for (int sourceX = 0; sourceX < sourceWidth; sourceX++) {
        if (sourceMatrix.get(sourceX, sourceY)) {
          // Each set module fills a scale × scale square; unset modules leave the new matrix
          // blank.
          result.setRegion(outputX, outputY, scale, scale);
        }
        outputX += scale;
      }
      outputY += scale;
    }

    return result;
  }

}
