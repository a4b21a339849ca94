/*
 * Base type holding a media item's URI, shared by photo and video beans.
 */
package com.bravotra.puzzcommon.bean

import android.net.Uri

open class MediaBean(var uri: Uri)
