// Part of the local stand-in for the app's servers (see LocalServer): draws the small images it
// serves (thumbnails, banners, icons, wallpapers) as PNG files, in plain Java.
package localserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Png {
    private Png() {
    }

    /**
     * A vertical gradient from top to bottom colour (0xRRGGBB) with a lighter disc in the middle,
     * so that each image is told apart at a glance.
     */
    static byte[] gradient(int width, int height, int top, int bottom) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int index = 0;
        float centerX = width / 2f;
        float centerY = height / 2f;
        float discRadius = Math.min(width, height) / 4f;
        for (int y = 0; y < height; y++) {
            raw[index++] = 0; // no filter
            float t = height > 1 ? y / (float) (height - 1) : 0f;
            int r = mix((top >> 16) & 0xFF, (bottom >> 16) & 0xFF, t);
            int g = mix((top >> 8) & 0xFF, (bottom >> 8) & 0xFF, t);
            int b = mix(top & 0xFF, bottom & 0xFF, t);
            for (int x = 0; x < width; x++) {
                float dx = x - centerX;
                float dy = y - centerY;
                boolean inDisc = dx * dx + dy * dy <= discRadius * discRadius;
                raw[index++] = (byte) (inDisc ? (r + 255) / 2 : r);
                raw[index++] = (byte) (inDisc ? (g + 255) / 2 : g);
                raw[index++] = (byte) (inDisc ? (b + 255) / 2 : b);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // truecolour RGB
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", deflate(raw));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            out.write(buffer, 0, count);
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        png.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.writeBytes(typeBytes);
        png.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        png.writeBytes(crcBytes);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }
}
