/*
 * Video entry: a media URI plus a duration kept private to the bean.
 */
package com.bravotra.puzzcommon.bean

import android.net.Uri

class VideoBean(uri: Uri, private val duration: Int) : MediaBean(uri)
