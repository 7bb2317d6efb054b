/*
 * Builds a text element once from a TextStyle. The constructor fixes the paint, the paddings and a
 * StaticLayout as wide as the widest line. Only the text colour and alpha can change afterwards.
 * On each draw both are folded into the paint colours, so the opacity set in the style is scaled
 * by the element's alpha.
 */
package text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import app.clicks.BitmapUtils;
import model.TextStyle;
import sticker.DrawableElement;

/**
 * A text element drawn from a TextStyle: font, size, colour, opacity, alignment, shadow and an
 * optional rounded background, with the style's paddings around the text.
 */
public class TextSticker extends DrawableElement {
    public final TextStyle textStyle;
    public int textColor;
    public int alpha = 255;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final StaticLayout layout;
    public final int paddingX;
    public final int paddingY;
    public final int cornerRadius;

    public TextSticker(Context context, TextStyle textStyle) {
        this.textStyle = textStyle;
        this.textColor = textStyle.textColor;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textStyle.textSize,
                context.getResources().getDisplayMetrics()));
        if (textStyle.fontName != null) {
            textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + textStyle.fontName));
        }
        textPaint.setShader(textStyle.shader);
        if (textStyle.shadow != null) {
            textPaint.setShadowLayer(textStyle.shadow.radius, textStyle.shadow.dx, textStyle.shadow.dy, textStyle.shadow.color);
        }
        paddingX = BitmapUtils.dpToPx(context, textStyle.horizontalPadding);
        paddingY = BitmapUtils.dpToPx(context, textStyle.verticalPadding);
        cornerRadius = BitmapUtils.dpToPx(context, textStyle.cornerRadius);
        // Null text becomes the empty string, which splits into one empty line, so the width below
        // stays 1.
        String text = textStyle.text == null ? "" : textStyle.text;
        // Each line keeps its own width; the widest line sets the element's width.
        int width = 1;
        // Width starts at 1 so blank text still gives a positive layout width. For example, lines
        // measuring 18.2 px and 40.7 px round up to 19 and 41, giving a width of 41.
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        // Alignment value 2 maps to ALIGN_NORMAL and 3 to ALIGN_OPPOSITE. Any other value,
        // including 0, centres the text.
        Layout.Alignment alignment = textStyle.alignment == 2 ? Layout.Alignment.ALIGN_NORMAL
                : textStyle.alignment == 3 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        layout = new StaticLayout(text, textPaint, width, alignment, 1.0F, 0.0F, false);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (textStyle.backgroundEnabled) {
            int color = textStyle.backgroundColor;
            // The style's opacity is scaled by the element alpha with integer division. For
            // example, opacity 200 at alpha 128 gives 25600/255, which is 100.
            backgroundPaint.setColor(Color.argb(textStyle.backgroundOpacity * alpha / 255,
                    Color.red(color), Color.green(color), Color.blue(color)));
            // The background fills the whole padded box, not just the text, so it reaches paddingX
            // and paddingY beyond the glyphs.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, backgroundPaint);
        }
        textPaint.setColor(Color.argb(textStyle.textOpacity * alpha / 255,
                Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        // The translate happens after the background is drawn, so only the text is shifted inward
        // by the padding.
        canvas.translate(paddingX, paddingY);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // For example, a layout width of 41 with paddingX 8 gives 57.
        return layout.getWidth() + 2 * paddingX;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * paddingY;
    }

    @NonNull
    @Override
    public DrawableElement setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void release() {
    }
}
