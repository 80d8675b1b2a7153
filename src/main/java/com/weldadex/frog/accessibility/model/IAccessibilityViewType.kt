/*
 * Declares an empty interface that extends IVhModelType and adds no members of its own.
 */
package com.weldadex.frog.accessibility.model

import com.weldadex.base.adapter.IVhModelType

interface IAccessibilityViewType : IVhModelType
