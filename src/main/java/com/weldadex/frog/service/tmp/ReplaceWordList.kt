/*
 * Keeps a mutable list of word replacement pairs and can join them into one string.
 */
package com.weldadex.frog.service.tmp

/**
 * 替换词汇表
 * */
class ReplaceWordList{
    var list = arrayListOf<ReplaceWord>()
    override fun toString(): String {
        val sb = StringBuilder()
        val size = list.size
        for(i in 0 until size){
            // Entries are concatenated without any separator between them.
            sb.append("index[${i}]"+"src"+list[i].srcWord+" dst="+list[i].dstWord)
        }
        return sb.toString()
    }
}
