/*
 * Pairs a media list with an optional anchor record as one Serializable value.
 */
package com.cysator.duha.module.user

import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import java.io.Serializable

data class VideoPhotoData(
    val medias: List<MediaInfo>,
    val anchorInfo: AnchorInfo?
) : Serializable
