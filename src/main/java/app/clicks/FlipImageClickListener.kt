/*
 * Mirrors the captured photo left to right by copying its bitmap through a horizontal scale of -1
 * and putting the copy back into the static capturedImage view.
 */
package app.clicks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity

class FlipImageClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            var matrix: Matrix = Matrix();
            matrix.postScale(-1f, 1f)

            var bitmap: Bitmap = (CamActivity.capturedImage!!.drawable as BitmapDrawable).bitmap
            // With the -1 x-scale, a pixel in column 0 of a 400-pixel-wide image lands in column
            // 399. Failures, such as a drawable that is not a bitmap, are only logged.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            CamActivity.capturedImage!!.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
