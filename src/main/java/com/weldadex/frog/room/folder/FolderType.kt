/*
 * Maps three folder kinds to Int codes 0–2 with descriptions; the companion constants repeat the
 * same codes.
 */
package com.weldadex.frog.room.folder

/**
 * 文件夹类型
 */
enum class FolderType(val type: Int, val desc: String){
    SCREEN_TYPE(0, "全屏模式的文件夹"),
    STORY_TYPE(1, "剧情模式的文件名"),
    GLOSSARY_TYPE(2, "术语库的文件名");

    companion object {
        const val FOLDER_SCREEN = 0
        const val FOLDER_STORY = 1
        const val FOLDER_DICTIONARY = 2
    }
}
