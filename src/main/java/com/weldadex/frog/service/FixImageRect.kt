/*
 * Refines a rough selection rectangle by scanning a screenshot bitmap for pixels exactly equal to
 * one colour value. Rows, or single columns, are read with getPixels, and a line counts as found
 * when it holds a run of consecutive matching pixels at least a threshold long. The search starts
 * 200 rows above the given rect's top, clamped to 0, and moves down. On failure a warning is
 * logged and the given rect itself is returned.
 */
package com.weldadex.frog.service

import android.graphics.Bitmap
import android.graphics.Rect

import com.weldadex.frog.utils.XLog

object FixImageRect {

    /**
     * Looks for a frame drawn as a left and a right run of cornerColor on the top border, each at
     * least cornerHeight long. top becomes the last row of the first band of matching rows; left,
     * right and bottom are the first non-matching pixels found next to the marks.
     */
    fun adjustChoiceBorderRect(screen: Bitmap, scrRect: Rect, cornerHeight: Int, cornerColor: Int): Rect {
        val newRect = Rect()
        //从选择区域上方 200 像素开始搜索
        var currentY = if (scrRect.top - 200 < 0) 0 else scrRect.top - 200
        //寻找上边框
        val lineBuf = IntArray(screen.width)
        val w = screen.width
        val h = screen.height
        var lineCount = 0
        var lineCheckRGBStartX = Integer.MAX_VALUE
        var lineCheckRGBEndX = -1
        // Start X of the matched run in the top border row; the left-edge scan begins here.
        var lineCheckAverageX = -1
        //最后一条匹配的上边框行的结束点
        var topEndX = -1

        // Stays -1 until a matching row appears, then tracks the latest one, so a border several
        // rows thick is followed down to its last row.
        var targetY = -1
        while (currentY < h) {
            //获取行数据
            screen.getPixels(lineBuf, 0, screen.width, 0, currentY, screen.width, 1)
            lineCheckRGBStartX = Int.MAX_VALUE
            lineCheckRGBEndX = -1
            lineCount = 0
            // A run shorter than cornerHeight is dropped at the next non-matching pixel, and a
            // long enough one ends the scan there. With cornerHeight 3 and a row C C x C C C C x,
            // the first run (2) is dropped and the scan breaks at index 7 with start 3 and end 6.
            for (i in 0 until w) {
                //查看当前点在不在边界上，并记录中点X轴的前一个边界点和后一个边界点
                if (lineBuf[i] == cornerColor) {
                    lineCount++
                    if (lineCheckRGBStartX > i) {
                        lineCheckRGBStartX = i
                    }
                    if (i > lineCheckRGBEndX) {
                        lineCheckRGBEndX = i
                    }
                    continue
                }
                if (lineCount < cornerHeight) {
                    lineCount = 0
                    lineCheckRGBStartX = Int.MAX_VALUE
                    lineCheckRGBEndX = -1
                    continue
                }
                break
            }

            if (lineCount >= cornerHeight) {
                if (currentY > targetY) {
                    lineCheckAverageX = lineCheckRGBStartX
                    topEndX = lineCheckRGBEndX
                    //记录边界Rect
                    newRect.top = currentY
                    targetY = currentY
                }
            } else if (targetY >= 0) { //上边寻找到了，进去处理下边界
                break
            }
            currentY++
        }
        if (targetY >= 0) {
            //获取上边框下一行的数据，寻找左边界
            currentY = targetY + 1
            if (currentY >= screen.height) {
                currentY = screen.height - 1
            }
            screen.getPixels(lineBuf, 0, screen.width, 0, currentY, screen.width, 1)
            // In the row below the border the first pixel that differs becomes left; if every
            // pixel in the range matches, left stays 0.
            for (i in lineCheckAverageX until topEndX) {
                if (lineBuf[i] != cornerColor) {
                    //记录边界Rect
                    newRect.left = i
                    break
                }
            }
            //寻找右边框, 先获取顶部尺寸
            screen.getPixels(lineBuf, 0, screen.width, 0, targetY, screen.width, 1)
            lineCheckRGBStartX = Int.MAX_VALUE
            lineCheckRGBEndX = -1
            lineCount = 0
            // Same run rule, applied to the border row right of the first run, to find the second
            // mark.
            for (i in topEndX + 1 until w) {
                //查看当前点在不在边界上，并记录中点X轴的前一个边界点和后一个边界点
                if (lineBuf[i] == cornerColor) {
                    lineCount++
                    if (lineCheckRGBStartX > i) {
                        lineCheckRGBStartX = i
                    }
                    if (i > lineCheckRGBEndX) {
                        lineCheckRGBEndX = i
                    }
                    continue
                }
                if (lineCount < cornerHeight) {
                    lineCount = 0
                    lineCheckRGBStartX = Int.MAX_VALUE
                    lineCheckRGBEndX = -1
                    continue
                }
                break
            }
            //在上边框下一行从右往左寻找右边界
            screen.getPixels(lineBuf, 0, screen.width, 0, currentY, screen.width, 1)
            // When that scan ended on a non-matching pixel with no run found, this range is -1
            // down to Int.MAX_VALUE and is empty, so right stays 0 and the rect is rejected.
            for (i in lineCheckRGBEndX downTo lineCheckRGBStartX) {
                if (lineBuf[i] != cornerColor) {
                    //记录边界Rect
                    newRect.right = i
                    break
                }
            }
            //开始寻找下边框
            val columnBuf = IntArray(screen.height)
            // Reads the column one left of the inner left edge, clamped to 0, to find the vertical
            // run that ends the frame.
            screen.getPixels(
                columnBuf,
                0,
                1,
                if (newRect.left - 1 > 0) newRect.left - 1 else 0,
                0,
                1,
                screen.height
            )
            lineCount = 0
            lineCheckRGBStartX = Int.MAX_VALUE
            lineCheckRGBEndX = -1
            // Scanning begins cornerHeight rows below top, using the same run rule along Y.
            for (i in newRect.top + cornerHeight until h) {
                //查看当前点在不在边界上，并记录前一个边界点和后一个边界点
                if (columnBuf[i] == cornerColor) {
                    lineCount++
                    if (lineCheckRGBStartX > i) {
                        lineCheckRGBStartX = i
                    }
                    if (i > lineCheckRGBEndX) {
                        lineCheckRGBEndX = i
                    }
                    continue
                }
                if (lineCount < cornerHeight) {
                    lineCount = 0
                    lineCheckRGBStartX = Int.MAX_VALUE
                    lineCheckRGBEndX = -1
                    continue
                }
                break
            }
            if (lineCount >= cornerHeight) {
                screen.getPixels(
                    columnBuf,
                    0,
                    1,
                    newRect.left,
                    0,
                    1,
                    screen.height
                )
                // Walking up from the run's lowest row in the column at left, the first
                // non-matching pixel becomes bottom.
                for (i in lineCheckRGBEndX downTo lineCheckRGBStartX) {
                    if (columnBuf[i] != cornerColor) {
                        //记录边界Rect
                        newRect.bottom = i
                        break
                    }
                }
            }

            // Any side still 0 or crossed fails here, and scrRect itself is returned, not a copy.
            if (newRect.bottom <= newRect.top || newRect.right <= newRect.left) {
                XLog.w("not adjustRect fail, usr srcRect =$scrRect")
            } else {
                return newRect
            }
        } else {
            XLog.w("not adjustRect, usr srcRect =$scrRect")
        }

        return scrRect
    }


    /**
     * A line here is a run of lineColor at least half of scRect's width: for a 300-pixel-wide
     * scRect, 150 matching pixels. The first line gives top, left and right; the next one found at
     * least 20 rows lower gives bottom.
     */
    fun adjustFingerRect(screen:Bitmap, scRect: Rect, lineColor: Int): Rect {
        val newRect = Rect()
        //从选择区域上方 200 像素开始搜索
        var currentY = if (scRect.top - 200 < 0) 0 else scRect.top - 200
        //寻找上边框
        val lineBuf = IntArray(screen.width)
        val w = screen.width
        var lineCount = 0
        var lineCheckRGBStartX = Integer.MAX_VALUE
        var lineCheckRGBEndX = -1
        val lineCheckSizeX = scRect.width() / 2
        while (currentY < screen.height) {
            //获取行数据
            screen.getPixels(lineBuf, 0, screen.width, 0, currentY, screen.width, 1)
            lineCheckRGBStartX = Int.MAX_VALUE
            lineCheckRGBEndX = -1
            lineCount = 0
            for (i in 0 until w) {
                //查看当前点在不在边界上，并记录中点X轴的前一个边界点和后一个边界点
                if (lineBuf[i] == lineColor) {
                    lineCount++
                    if (lineCheckRGBStartX > i) {
                        lineCheckRGBStartX = i
                    }
                    if (i > lineCheckRGBEndX) {
                        lineCheckRGBEndX = i
                    }
                    continue
                }
                if (lineCount < lineCheckSizeX) {
                    lineCount = 0
                    lineCheckRGBStartX = Int.MAX_VALUE
                    lineCheckRGBEndX = -1
                    continue
                }
                break
            }
            if (lineCount >= lineCheckSizeX) {
                //记录边界Rect
                newRect.top = currentY
                newRect.left = lineCheckRGBStartX
                newRect.right = lineCheckRGBEndX
                break
            }
            currentY++
        }
        // right > 0 shows a top line was found. Starting 20 rows lower keeps any line within those
        // rows from becoming the bottom; if top + 20 equals the height, the loop never runs and
        // scRect is returned.
        if((newRect.right > 0) && ((newRect.top + 20) <= screen.height)) {
            currentY = newRect.top + 20
            while (currentY < screen.height) {
                //获取行数据
                screen.getPixels(lineBuf, 0, screen.width, 0, currentY, screen.width, 1)
                lineCheckRGBStartX = Int.MAX_VALUE
                lineCheckRGBEndX = -1
                lineCount = 0
                for (i in 0 until w) {
                    //查看当前点在不在边界上，并记录中点X轴的前一个边界点和后一个边界点
                    if (lineBuf[i] == lineColor) {
                        lineCount++
                        if (lineCheckRGBStartX > i) {
                            lineCheckRGBStartX = i
                        }
                        if (i > lineCheckRGBEndX) {
                            lineCheckRGBEndX = i
                        }
                        continue
                    }

                    if (lineCount < lineCheckSizeX) {
                        lineCheckRGBStartX = Int.MAX_VALUE
                        lineCheckRGBEndX = -1
                        lineCount = 0
                        continue
                    }
                    break
                }
                if (lineCount < lineCheckSizeX) {
                    currentY++
                    continue
                }

                //记录边界Rect
                newRect.bottom = currentY
                // Only the row is taken from this match; left and right keep the top line's span.
                return newRect
            }
        }
        XLog.w("not adjustRect, usr srcRect =$scRect")
        return scRect
    }



}
