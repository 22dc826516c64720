package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

/** The player's frame capture, moved unchanged out of PolicyKind.kt (a merged file not in the build yet). */
object ScreenshotCapturer {
  suspend fun capture(
    view: View?,
    width: Int,
    height: Int,
  ): Bitmap? {
    // Zero or negative sizes return null before the division below.
    if( width<=0||height<=0 ) return null
    // Cap the longer side at 1920 px
    val scale=Math.min(1.0f,1920.0f/Math.max(width,height))
    var targetWidth=(width*scale).toInt()
    // Very thin views can round to zero. For example, 1x4000 gives scale 0.48 and width 0, which
    // is raised to 1 because Bitmap.createBitmap rejects zero sizes.
    if( targetWidth<1 ) {
      targetWidth=1
    }
    var targetHeight=(height*scale).toInt()
    if( targetHeight<1 ) {
      targetHeight=1
    }
    // A null view returns null only after sizing, so the size checks above still apply to it.
    if( view==null ) return null
    if( view is TextureView ) {
      return view.getBitmap(targetWidth,targetHeight)
    }
    // Only a TextureView or a SurfaceView with a valid surface can be captured. Any other view
    // returns null.
    if( view !is SurfaceView||!view.holder.surface.isValid ) {
      return null
    }
    val bitmap=Bitmap.createBitmap(targetWidth,targetHeight,Bitmap.Config.ARGB_8888)
    // The copy callback is delivered on this dedicated thread's looper. The finally block quits
    // the thread after success, failure or cancellation.
    val thread=HandlerThread("frame")
    thread.start()
    try {
      val result=suspendCancellableCoroutine<Int> { cont ->
        PixelCopy.request(view,bitmap,PixelCopyListener(cont),Handler(thread.looper))
      }
      // PixelCopy reports 0 for success. Any other result recycles the bitmap and returns null, so
      // callers never get a partly filled image.
      if( result==0 ) {
        return bitmap
      }
      bitmap.recycle()
      return null
    }finally {
      thread.quitSafely()
    }
  }
}
