package com.weldadex.widget.popup

import com.weldadex.base.adapter.IVhModelType

/**
 * 语言vh类型接口
 *
 */
interface ILanguageVhModelType: IVhModelType
