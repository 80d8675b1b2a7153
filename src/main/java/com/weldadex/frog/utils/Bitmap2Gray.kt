/*
 * Makes binary images with colour-matrix filters and cuts a page into vertical strips. convert
 * first draws the source in grey into an RGB_565 bitmap, then redraws that bitmap onto itself
 * through a threshold matrix. convert2Vertical scans a binarized image column by column, groups
 * runs of inked columns into full-height rectangles, widens them to cover the gaps between them,
 * and crops those rectangles from the original bitmap.
 */
package com.weldadex.frog.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect

object Bitmap2Gray {

    //构建阈值矩阵
    private fun createThresholdMatrix(threshold: Int): ColorMatrix {
        // Each output channel becomes 85*(R+G+B) - 255*threshold. For a grey pixel G this is
        // 255*(G - threshold), which clamps to 0 when G <= threshold and to 255 when G >
        // threshold; with threshold 128, G = 128 turns black and G = 129 turns white.
        val curThreshold = threshold * -255f
        return ColorMatrix(
            floatArrayOf(
                85f, 85f, 85f, 0f, curThreshold,
                85f, 85f, 85f, 0f, curThreshold,
                85f, 85f, 85f, 0f, curThreshold,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    //构建灰度矩阵
    private fun createGreyMatrix(): ColorMatrix {
        return ColorMatrix(
            floatArrayOf(
                0.2989f, 0.5870f, 0.1140f, 0.0f, 0f,
                0.2989f, 0.5870f, 0.1140f, 0.0f, 0f,
                0.2989f, 0.5870f, 0.1140f, 0.0f, 0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0f
            )
        )
    }

    fun convert(bmpOriginal: Bitmap, threshold: Int = 128): Bitmap {
        val width: Int = bmpOriginal.width
        val height: Int = bmpOriginal.height
        val bmpGrayScale: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmpGrayScale)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(createGreyMatrix())
        // The first pass writes the grey version; the second pass then reads that result and
        // thresholds it in the same bitmap.
        canvas.drawBitmap(bmpOriginal, 0f, 0f, paint)

        paint.colorFilter = ColorMatrixColorFilter(createThresholdMatrix(threshold))
        canvas.drawBitmap(bmpGrayScale, 0f, 0f, paint)
        return bmpGrayScale
    }

    fun convert2Vertical(bmpOriginal: Bitmap, gray: Bitmap, right: Boolean, divideColor: Int = Color.BLACK): List<Bitmap> {
        // 标记当前是否处于一个分割区域内
        var top = 0
        val pixelsOneColumn = IntArray(gray.height)
        var blackCount = 0
        var tempRect = Rect()
        val findRect = arrayListOf<Rect>()
        val allRect = arrayListOf<Rect>()
        for (col in 0 until gray.width) {
            blackCount = 0
            // One column is read into pixelsOneColumn with a stride of 1, so the index is the row.
            gray.getPixels(pixelsOneColumn, 0, 1, col, 0, 1, gray.height)
            for (row in pixelsOneColumn.indices) {
                // This is exact int equality, so gray should already be binarized, for example by
                // convert; RGB_565 black reads back as opaque 0xFF000000, which equals
                // Color.BLACK.
                if (pixelsOneColumn[row] == divideColor) {
                    blackCount++
                    if (blackCount > 10) {
                        break
                    }
                }
            }
            XLog.e("col =${col}black Count =$blackCount")
            // top acts as a flag: 0 means outside a run of inked columns, and 1 means a rectangle
            // is open and its left is set.
            if (blackCount > 10) {
                if (top == 0) {
                    tempRect.top = 0
                    tempRect.bottom = gray.height
                    tempRect.left = col
                    top = 1
                }
            } else {
                if (top != 0) {
                    tempRect.right = col
                    allRect.add(tempRect)
                    tempRect = Rect()
                    tempRect.top = 0
                    tempRect.bottom = gray.height
                    top = 0
                }
            }
        }
        // A run that reaches the last column is closed at the image's width.
        if (top != 0) {
            tempRect.right = gray.width
            allRect.add(tempRect)
        }
        XLog.e("findRect =: ${findRect.size}")
        val tempSource = arrayListOf<Rect>()
        allRect.forEach { rect ->
            if (rect.width() > 10) {
                tempSource.add(rect)
            }
        }
        findRect.addAll(tempSource)
        if (findRect.size == 0) {
            return arrayListOf(bmpOriginal)
        }
        // The outer strips are stretched to the image edges.
        findRect[0].left = 0
        findRect[findRect.size - 1].right = bmpOriginal.width
        var index = 0
        // For each neighbouring pair A and B, A's right moves to B's old left and B's left moves
        // to A's old right, so each strip takes in the whole gap beside it. For example, A=[0,20)
        // and B=[30,50) become [0,30) and [20,50), overlapping on 20..30.
        for (i in findRect) {
            if (index + 1 < findRect.size) {
                val tempTop = findRect[index].right
                findRect[index].right = findRect[index + 1].left
                findRect[index + 1].left = tempTop
            }
            index++
        }
        val result = mutableListOf<Bitmap>()
        for (i in findRect.indices) {
            // The rectangles were measured on gray but are cropped from bmpOriginal, so gray must
            // not be larger than bmpOriginal or createBitmap throws.
            result.add(Bitmap.createBitmap(bmpOriginal, findRect[i].left, findRect[i].top, findRect[i].width(), findRect[i].height()))
        }
        // right=true returns the strips from rightmost to leftmost.
        return if (right) {
            result.reversed()
        } else {
            result
        }
    }
}
