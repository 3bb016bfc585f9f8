/*
 * Declares the injection call VideoDownloadServiceBase uses to populate a VideoDownloadService.
 */
package app.player;

import com.welmetor.yogaclub.feature.player.service.VideoDownloadService;

public interface VideoDownloadServiceInjector {
    void inject(VideoDownloadService service);
}
