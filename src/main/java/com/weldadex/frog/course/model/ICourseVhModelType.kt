/*
 * Marker type grouping course row models under IVhModelType without adding members.
 */
package com.weldadex.frog.course.model

import com.weldadex.base.adapter.IVhModelType

interface ICourseVhModelType : IVhModelType
