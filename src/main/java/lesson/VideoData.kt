package lesson

import app.lesson.model.DownloadHlsUrl
import app.lesson.model.LessonDetails

/** The files a lesson can be downloaded as, one a quality. */
data class VideoData(val files: List<DownloadHlsUrl>)

fun getVideoData(lesson: LessonDetails) = VideoData(lesson.downloadHlsUrls)
