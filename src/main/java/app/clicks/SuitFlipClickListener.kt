/*
 * Puts a new bitmap on the camera screen's suit image: a copy of its current bitmap drawn through
 * a scale of -1 on x, which mirrors it left to right. The image's drawable must be a
 * BitmapDrawable.
 */
package app.clicks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity

/**
 * Mirrors the suit over the camera screen horizontally; two clicks restore it.
 */
class SuitFlipClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val matrix = Matrix()
        matrix.postScale(-1f, 1f)
        val bitmap: Bitmap = (CamActivity.suitImage!!.drawable as BitmapDrawable).bitmap
        CamActivity.suitImage!!.setImageBitmap(
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        )
    }
}
