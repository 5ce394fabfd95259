// Stands in for com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable (custom-qr-generator, not served): draws the code with ZXing.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

private const val QR_SIZE = 512

public fun QrCodeDrawable(
    data: QrData,
    options: QrVectorOptions = QrVectorOptions.Builder().build(),
): Drawable {
    val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 1)
    val matrix = QRCodeWriter().encode(data.encode(), BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints)
    val bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    val paint = Paint().apply { color = options.colors.dark.color }
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            if (matrix.get(x, y)) {
                canvas.drawRect(x.toFloat(), y.toFloat(), x + 1f, y + 1f, paint)
            }
        }
    }
    val logo = options.logo
    val logoDrawable = logo?.drawable
    if (logo != null && logoDrawable != null) {
        val logoSize = (QR_SIZE * logo.scale.coerceIn(0f, 1f / 3f)).toInt()
        val left = (QR_SIZE - logoSize) / 2
        val top = (QR_SIZE - logoSize) / 2
        val drawable = logoDrawable.mutate()
        drawable.setBounds(left, top, left + logoSize, top + logoSize)
        drawable.draw(canvas)
    }
    return BitmapDrawable(null, bitmap)
}
