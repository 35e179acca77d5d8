/*
 * Encodes the text with ZXing into a 400 by 400 bit matrix, using UTF-8 and a one-module margin.
 * It then copies each cell into an ARGB pixel array and builds the bitmap from that array.
 */
package com.example.gemdungeon.zxing.common

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws text as a QR code: black modules on white, one quiet-zone module around them.
 */
object QrCodeEncoder {
    private const val SIZE = 400

    @Throws(WriterException::class)
    fun encode(content: String): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
        // Index i maps to column i % width and row i / width: with width 400, pixel 401 is column
        // 1 of row 1.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
