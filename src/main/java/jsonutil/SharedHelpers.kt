/*
 * Mirrors the sticker currently being handled by a BaseEditorLayout when the icon is released, and
 * offers static helpers that list font file names and apply an asset font to a TextView. Down and
 * move events do nothing, so one flip happens per release.
 */
package jsonutil

import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.widget.TextView

import app.clicks.BaseEditorLayout
import stickerevent.StickerIconEvent

class SharedHelpers : StickerIconEvent {

    override fun onActionUp(stickerView: BaseEditorLayout, event: MotionEvent?) {
        val sticker = stickerView.handlingSticker
        if (sticker != null) {
            // This fills the view's midPoint with the sticker's centre before it is read below, so
            // the mirror pivots on the sticker itself.
            sticker.computeCenterPoint(stickerView.midPoint)
            val matrix = sticker.matrix
            val midPoint = stickerView.midPoint
            // mirror the sticker horizontally around the view's mid point
            matrix.preScale(-1.0f, 1.0f, midPoint.x, midPoint.y)
            // Toggling keeps the flag in step with the matrix: two flips restore both.
            sticker.flippedHorizontally = !sticker.flippedHorizontally
            val listener = stickerView.onStickerOperationListener
            listener?.onStickerFlipped()
            stickerView.invalidate()
        }
    }

    override fun onActionDown(stickerView: BaseEditorLayout?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: BaseEditorLayout?, event: MotionEvent?) {}

    companion object {

        @JvmStatic
        fun getFontFileNames(): ArrayList<String> {

            val fonts = ArrayList<String>()

            fonts.add("font.ttf")
            fonts.add("0.ttf")
            fonts.add("1.ttf")
            fonts.add("2.otf")

            return fonts

        }

        @JvmStatic
        fun setFontFromAssets(context: Context, view: TextView, fileName: String?) {
            // A null fileName is interpolated as the text "null".
            val font = Typeface.createFromAsset(context.assets, "font/$fileName")
            view.setTypeface(font)
        }

    }
}
