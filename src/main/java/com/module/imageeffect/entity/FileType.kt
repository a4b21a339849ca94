/*
 * The four kinds of file: Photo, MP3 audio, MP4 video and text.
 */
package com.module.imageeffect.entity

enum class FileType {
    Photo, MP3, MP4, TXT
}
