// Stand-in for the CGE filter library's CGEImageHandler (org.wysaid.nativePort), whose native GL
// engine is not served here. It applies the filter configs the app uses in plain Java on a Bitmap:
// "@adjust brightness|contrast|saturation|exposure|hue <value>", "@curve R(x,y)..G(..)B(..)RGB(..)"
// (points 0-255, joined by straight lines) and "@pixblend <mode> <r> <g> <b> <a> <intensity>"
// (colour 0-1, intensity 0-100). drawResult shows the result on the GL context current on the
// calling thread.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CGEImageHandler {
    private Bitmap source;
    private Bitmap result;
    private final List<Filter> filters = new ArrayList<>();
    private float intensity = 1f;
    private int program;
    private int texture;
    private boolean textureDirty;

    public boolean initWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        processFilters();
        return true;
    }

    /** Replaces the filter chain; an empty config leaves the image as it is. */
    public void setFilterWithConfig(String config) {
        filters.clear();
        intensity = 1f;
        String[] parts = config == null ? new String[0] : config.split("@");
        for (String part : parts) {
            String[] args = part.trim().split("\\s+");
            if (args[0].isEmpty()) {
                continue;
            }
            Filter filter = new Filter(args[0].toLowerCase(Locale.ROOT));
            if (filter.kind.equals("adjust") && args.length > 2) {
                filter.mode = args[1].toLowerCase(Locale.ROOT);
                filter.value = Float.parseFloat(args[2]);
            } else if (filter.kind.equals("curve")) {
                filter.curves = parseCurves(part.substring(part.indexOf("curve") + 5));
            } else if (filter.kind.equals("pixblend") && args.length > 6) {
                filter.mode = args[1].toLowerCase(Locale.ROOT);
                filter.color = new float[]{Float.parseFloat(args[2]), Float.parseFloat(args[3]),
                        Float.parseFloat(args[4]), Float.parseFloat(args[5])};
                filter.value = Float.parseFloat(args[6]) / 100f;
            } else {
                // Any kind other than adjust, curve and pixblend, or one with too few arguments,
                // is dropped from the chain without notice, whereas CGE also applies kinds such as
                // @blend or @vignette.
                continue;
            }
            filters.add(filter);
        }
        processFilters();
    }

    /** Mixes the filtered image with the original: 0 gives the original, 1 the full filter. */
    public void setFilterIntensity(float value, boolean shouldProcess) {
        intensity = value;
        if (shouldProcess) {
            processFilters();
        }
    }

    /** Sets the value of the index-th filter of the chain (the amount of an @adjust filter). */
    public void setFilterIntensityAtIndex(float value, int index, boolean shouldProcess) {
        if (index < 0 || index >= filters.size()) {
            return;
        }
        filters.get(index).value = value;
        if (shouldProcess) {
            processFilters();
        }
    }

    public void processFilters() {
        if (source == null) {
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] c = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = ((p >> 16) & 255) / 255f;
            float g = ((p >> 8) & 255) / 255f;
            float b = (p & 255) / 255f;
            c[0] = r;
            c[1] = g;
            c[2] = b;
            for (Filter filter : filters) {
                filter.apply(c);
            }
            pixels[i] = (p & 0xff000000) | (channel(r + (c[0] - r) * intensity) << 16)
                    | (channel(g + (c[1] - g) * intensity) << 8) | channel(b + (c[2] - b) * intensity);
        }
        result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        textureDirty = true;
    }

    public Bitmap getResultBitmap() {
        return result == null ? null : result.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Draws the result over the current GL viewport. */
    public void drawResult() {
        if (result == null) {
            return;
        }
        if (program == 0) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, "attribute vec2 aPos; varying vec2 vUv;"
                    + " void main() { gl_Position = vec4(aPos, 0.0, 1.0); vUv = vec2(aPos.x + 1.0, 1.0 - aPos.y) * 0.5; }"));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float; varying vec2 vUv;"
                    + " uniform sampler2D uTex; void main() { gl_FragColor = texture2D(uTex, vUv); }"));
            GLES20.glLinkProgram(program);
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            texture = ids[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (textureDirty) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, result, 0);
            textureDirty = false;
        }
        GLES20.glUseProgram(program);
        FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(new float[]{-1, -1, 1, -1, -1, 1, 1, 1}).position(0);
        int position = GLES20.glGetAttribLocation(program, "aPos");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static int shader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255f)));
    }

    /** "R(0,0)(128,150)(255,255)G(...)" gives one 256-entry table per named channel (R, G, B, RGB). */
    private static float[][] parseCurves(String text) {
        float[][] curves = new float[4][];
        String upper = text.toUpperCase(Locale.ROOT).replace(" ", "");
        int i = 0;
        while (i < upper.length()) {
            int open = upper.indexOf('(', i);
            if (open < 0) {
                break;
            }
            String name = upper.substring(i, open);
            int slot = name.equals("R") ? 0 : name.equals("G") ? 1 : name.equals("B") ? 2 : 3;
            List<float[]> points = new ArrayList<>();
            int end = open;
            while (end < upper.length() && upper.charAt(end) == '(') {
                int close = upper.indexOf(')', end);
                String[] xy = upper.substring(end + 1, close).split(",");
                points.add(new float[]{Float.parseFloat(xy[0]), Float.parseFloat(xy[1])});
                end = close + 1;
            }
            float[] table = new float[256];
            for (int x = 0; x < 256; x++) {
                float[] a = points.get(0);
                float[] b = points.get(points.size() - 1);
                for (int k = 1; k < points.size(); k++) {
                    if (points.get(k)[0] >= x) {
                        a = points.get(k - 1);
                        b = points.get(k);
                        break;
                    }
                }
                float t = b[0] == a[0] ? 0f : Math.max(0f, Math.min(1f, (x - a[0]) / (b[0] - a[0])));
                table[x] = (a[1] + (b[1] - a[1]) * t) / 255f;
            }
            curves[slot] = table;
            i = end;
        }
        return curves;
    }

    private static final class Filter {
        final String kind;
        String mode;
        float value;
        float[] color;
        float[][] curves;

        Filter(String kind) {
            this.kind = kind;
        }

        void apply(float[] c) {
            if (kind.equals("curve")) {
                for (int k = 0; k < 3; k++) {
                    if (curves[3] != null) {
                        c[k] = curves[3][channel(c[k])];
                    }
                    if (curves[k] != null) {
                        c[k] = curves[k][channel(c[k])];
                    }
                }
                return;
            }
            float lum = c[0] * 0.299f + c[1] * 0.587f + c[2] * 0.114f;
            for (int k = 0; k < 3; k++) {
                float v = c[k];
                if (kind.equals("pixblend")) {
                    float s = color[k];
                    float blended;
                    switch (mode) {
                        case "multiply":
                            blended = v * s;
                            break;
                        case "screen":
                            blended = 1f - (1f - v) * (1f - s);
                            break;
                        case "overlay":
                            blended = v < 0.5f ? 2f * v * s : 1f - 2f * (1f - v) * (1f - s);
                            break;
                        case "softlight":
                            blended = (1f - 2f * s) * v * v + 2f * s * v;
                            break;
                        case "add":
                            blended = Math.min(1f, v + s);
                            break;
                        case "darken":
                            blended = Math.min(v, s);
                            break;
                        case "lighten":
                            blended = Math.max(v, s);
                            break;
                        default:
                            // Any other mode name mixes toward the plain colour, where CGE gives
                            // modes such as hardlight or difference their own formulas.
                            blended = s;
                            break;
                    }
                    c[k] = v + (blended - v) * color[3] * value;
                } else if (mode.equals("brightness")) {
                    c[k] = v + value;
                } else if (mode.equals("contrast")) {
                    c[k] = (v - 0.5f) * value + 0.5f;
                } else if (mode.equals("saturation")) {
                    c[k] = lum + (v - lum) * value;
                } else if (mode.equals("exposure")) {
                    c[k] = v * (float) Math.pow(2, value);
                }
                c[k] = Math.max(0f, Math.min(1f, c[k]));
            }
            if (kind.equals("adjust") && mode.equals("hue")) {
                // Turns the colour around the grey axis by value degrees.
                double a = Math.toRadians(value);
                float cos = (float) Math.cos(a);
                float sin = (float) Math.sin(a);
                float k = (1f - cos) / 3f;
                float q = (float) Math.sqrt(1f / 3f) * sin;
                float r = c[0], g = c[1], b = c[2];
                c[0] = clamp(r * (cos + k) + g * (k - q) + b * (k + q));
                c[1] = clamp(r * (k + q) + g * (cos + k) + b * (k - q));
                c[2] = clamp(r * (k - q) + g * (k + q) + b * (cos + k));
            }
        }

        private static float clamp(float v) {
            return Math.max(0f, Math.min(1f, v));
        }
    }
}
