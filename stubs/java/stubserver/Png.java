/* Replacement server for this build (stand-in for the app's backends): small PNG images made in code. */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Writes small RGB PNGs: placeholders for the seed's image paths and the image codes. */
public final class Png {

    private Png() {
    }

    /** 3x5 digit glyphs, one row per string, '#' = ink. */
    private static final String[] DIGITS = {
            "###,#.#,#.#,#.#,###", ".#.,##.,.#.,.#.,###", "###,..#,###,#..,###", "###,..#,###,..#,###",
            "#.#,#.#,###,..#,..#", "###,#..,###,..#,###", "###,#..,###,#.#,###", "###,..#,..#,..#,..#",
            "###,#.#,###,#.#,###", "###,#.#,###,..#,###"};

    /** A w x h placeholder in a colour taken from the seed text, with a darker frame and diagonal. */
    public static byte[] placeholder(String seed, int w, int h) {
        int hash = seed.hashCode();
        int r = 120 + (hash & 0x7f), g = 120 + ((hash >> 8) & 0x7f), b = 120 + ((hash >> 16) & 0x7f);
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean ink = x < 2 || y < 2 || x >= w - 2 || y >= h - 2 || Math.abs(x * h - y * w) < w + h;
                px[y * w + x] = ink ? rgb(r / 2, g / 2, b / 2) : rgb(r, g, b);
            }
        }
        return encode(w, h, px);
    }

    /** The digits of code drawn dark on light, as an image code picture. */
    public static byte[] digits(String code) {
        int scale = 5, gap = 2;
        int w = code.length() * (3 + gap) * scale + gap * scale, h = 9 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, rgb(235, 240, 250));
        for (int c = 0; c < code.length(); c++) {
            int d = code.charAt(c) - '0';
            if (d < 0 || d > 9) {
                continue;
            }
            String[] rows = DIGITS[d].split(",");
            for (int ry = 0; ry < 5; ry++) {
                for (int rx = 0; rx < 3; rx++) {
                    if (rows[ry].charAt(rx) != '#') {
                        continue;
                    }
                    for (int sy = 0; sy < scale; sy++) {
                        for (int sx = 0; sx < scale; sx++) {
                            int x = (gap + c * (3 + gap) + rx) * scale + sx, y = (2 + ry) * scale + sy;
                            px[y * w + x] = rgb(40, 60, 140);
                        }
                    }
                }
            }
        }
        return encode(w, h, px);
    }

    private static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    public static byte[] encode(int w, int h, int[] px) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int p = px[y * w + x];
                raw[i++] = (byte) (p >> 16);
                raw[i++] = (byte) (p >> 8);
                raw[i++] = (byte) p;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        put32(ihdr, 0, w);
        put32(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // truecolour
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        put32(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        put32(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void put32(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
