package app.photo.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.ViewGroup;

/**
 * A text bubble: the bubble image is drawn, moved, scaled and flipped like an ImageSticker, and the
 * text the bubble dialogs set is drawn in its middle. Its delete handle takes it off the screen.
 */
public final class EditableSticker extends ImageSticker {
    /**
     * "" until a dialog sets the text; the dialogs treat "" as a new bubble.
     */
    public String mStr = "";
    /**
     * Kept apart from the paint's own size. DoneClick sets both.
     */
    public float textSize;
    public final TextPaint textView = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only stored, and separate from the parent's operation listener set in the constructor.
     */
    public ColorSelectListener operationListener;

    public EditableSticker(Context context) {
        super(context);
        // CENTER makes drawText's x the middle of the text.
        textView.setTextAlign(Paint.Align.CENTER);
        // Remove detaches the bubble from its parent view. Select and change events are ignored.
        super.setOperationListener(new OperationListener() {
            @Override
            public void onRemove() {
                ((ViewGroup) getParent()).removeView(EditableSticker.this);
            }

            @Override
            public void onSelected(ImageSticker sticker) {
            }

            @Override
            public void onStickerChanged(ImageSticker sticker) {
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before a bitmap is set or while the text is "".
        if (mBitmap != null && !mStr.isEmpty()) {
            // Drawn in bitmap space, so the text follows the bubble's moves, scale and rotation.
            canvas.save();
            canvas.concat(displayMatrix);
            // y is the baseline: a 200 px high bubble with 40 px text gives 120, roughly centring
            // the glyphs.
            canvas.drawText(mStr, mBitmap.getWidth() / 2f, (mBitmap.getHeight() + textView.getTextSize()) / 2f, textView);
            canvas.restore();
        }
    }

    public String getmStr() {
        return mStr;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textView.getColor();
    }

    public Typeface getTypeface() {
        return textView.getTypeface();
    }

    public void setText(String text) {
        mStr = text;
        invalidate();
    }

    public void setTextcolor(int color) {
        textView.setColor(color);
        invalidate();
    }

    public void setTextFont(Typeface typeface) {
        textView.setTypeface(typeface);
        invalidate();
    }

    /**
     * This overload takes this class's own listener type and only stores it, so the remove
     * handling set in the constructor stays.
     */
    public void setOperationListener(ColorSelectListener listener) {
        this.operationListener = listener;
    }

    public interface ColorSelectListener {
    }
}
