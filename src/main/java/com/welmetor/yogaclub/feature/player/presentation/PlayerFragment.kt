/*
 * Shows a lesson video in landscape and ties its controls, pop-ups, dialogs and Google Cast to a
 * PlayerViewModel. Clicks are passed to the view model, which answers through LiveData observed in
 * onViewCreated and through an event queue handled by onEvent. The sounds and volume pop-ups are
 * built once and then reused, and opening one closes the other. Cast state comes from castContext
 * and sessionManager, which onCreate sets up before any other lifecycle method uses them. When a
 * Cast session starts or resumes, loadRemoteMedia sends the lesson to the receiver, starting at
 * the time bar's position.
 */
package com.welmetor.yogaclub.feature.player.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import share.shareLink
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import app.player.PlayerMessageBroadcaster
import api.request.CustomFields
import clicks.ComplaintClickListener
import com.github.vkay94.dtpv.DoubleTapPlayerView
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.player.databinding.FragmentPlayerBinding
import com.welmetor.yogaclub.feature.player.databinding.SoundsPopupBinding
import com.welmetor.yogaclub.feature.player.databinding.VolumePopupBinding
import com.welmetor.yogaclub.feature.player.service.PlayerManager
import com.welmetor.yogaclub.presentation.view.DownloadLessonIndicator
import decorations.DividerDecoration
import dialogresult.ConfirmDeletionResult
import dialogresult.ConfirmSubscriptionResult
import app.subscriptions.dialog.ConfirmOpenSubscriptionsDialog
import app.belrovio.dialogs.OptionsDialog
import app.downloads.DownloadState
import ui.events.ErrorMessageEvent
import ui.events.Event
import fragmentresult.OptionsResultListener
import app.image.loader.ImageLoader
import zenvizo.ZenviZoDialog
import ixlafen.IxlaFenDialogFragment
import app.player.flow.CastStateListenerImpl
import app.player.flow.LessonSelectPopupClick
import player.PlayerBaseFragment
import app.player.flow.PlayerSceneListener
import app.player.flow.PopupDismissClick
import app.player.flow.RemoteMediaLoadCallback
import player.SaveVoiceSettingsClick
import app.player.flow.SeekBarProgressListener
import app.player.flow.PlayerToggleListener
import app.player.flow.SpeedSeekBarListener
import player.VolumePopupDismissListener
import res.getColorCompat
import resourceutils.getDrawableCompat
import app.soundplayer.adapter.SoundsAdapter
import utils.FragmentViewBindingProperty
import viewutils.createViewBinding
import utils.dpToPx
import viewutils.setThrottledClickAction
import viewutils.setThrottledClickListener
import kotlin.math.roundToInt

/**
 * Deprecation warnings are suppressed for calls such as the untyped Bundle.getParcelable used
 * below API 33. onAttach locks the screen to sensor landscape, and the ReleasePlayer event
 * switches it back to portrait.
 */
@Suppress("DEPRECATION")
class PlayerFragment : PlayerBaseFragment() {

    val binding by FragmentViewBindingProperty(this, FragmentPlayerBinding::class)
    /**
     * With a null factoryProducer, createViewModelLazy falls back to the fragment's default view
     * model factory, and the store comes from the given provider.
     */
    val viewModel by createViewModelLazy(
        PlayerViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = null
    )

    /**
     * Each pop-up is null until its first Show event builds it, and the same instance is reused
     * after that. onPause dismisses both.
     */
    var soundsPopup: PopupWindow? = null
    var volumePopup: PopupWindow? = null

    /**
     * The music and volume click handlers read these times, and a toggle only runs once at least
     * 500 ms have passed since the stored time. With the starting value 0, the first click always
     * passes.
     */
    var lastSoundsClickTime = 0L
    var lastVolumeClickTime = 0L

    /**
     * The sounds pop-up's list and the sounds observer share this adapter. The observer in
     * onViewCreated can create it before the pop-up exists, so the list is already filled when the
     * pop-up first opens.
     */
    private val soundsAdapter by lazy {
        SoundsAdapter(SoundItemClickReference(viewModel), SoundItemChangeReference(viewModel))
    }

    var isReady = false

    /**
     * Only a started or resumed session pushes media to the receiver through loadRemoteMedia, and
     * every other callback just logs. The listener is added in onViewCreated and onResume and
     * removed in onPause.
     */
    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStartFailed(p0: CastSession, p1: Int) {
            // castContext turns the raw status code into a Cast reason code before it is logged.
            Log.d(
                "sessionManagerListener",
                "onSessionStartFailed  error = " + castContext.getCastReasonCodeForCastStatusCode(p1)
            )
        }

        override fun onSessionResumeFailed(p0: CastSession, p1: Int) {
            Log.d("sessionManagerListener", "onSessionResumeFailed")
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            Log.d("sessionManagerListener", "onSessionStarted")

            loadRemoteMedia(session)
        }

        override fun onSessionResuming(p0: CastSession, p1: String) {
            Log.d("sessionManagerListener", "onSessionResuming")
        }

        override fun onSessionSuspended(p0: CastSession, p1: Int) {
            Log.d("sessionManagerListener", "onSessionSuspended")
        }

        override fun onSessionStarting(p0: CastSession) {
            Log.d("sessionManagerListener", "onSessionStarting")
        }

        override fun onSessionResumed(session: CastSession, p1: Boolean) {
            Log.d("sessionManagerListener", "onSessionResumed")
            loadRemoteMedia(session)
        }

        override fun onSessionEnding(p0: CastSession) {
            Log.d("sessionManagerListener", "onSessionEnding")
        }

        override fun onSessionEnded(session: CastSession, p1: Int) {
            Log.d("sessionManagerListener", "onSessionEnded")
        }
    }

    /**
     * Sends the lesson to the Cast receiver with autoplay on, starting from the time bar's current
     * progress. Any exception thrown while the request is built or sent, such as a null session or
     * a null content id in buildMediaInfo, is logged and goes no further.
     */
    private fun loadRemoteMedia(
        castSession: CastSession?,
    ) {
        try {
            // If the session has no remote media client, nothing is loaded and nothing is logged.
            castSession!!.remoteMediaClient?.let { remoteMediaClient ->
                remoteMediaClient.load(
                    MediaLoadRequestData.Builder()
                        .setMediaInfo(buildMediaInfo())
                        .setAutoplay(true)
                        .setCurrentTime(binding.timeBar.progress.toLong())
                        .build()
                ).setResultCallback(RemoteMediaLoadCallback)
            }

        } catch (ex: Exception) {
            Log.d("loadRemoteMedia", "loadRemoteMedia Exception = $ex")
        }
    }

    /**
     * Added in onViewCreated and removed again in onPause.
     */
    private val castStateListener = CastStateListenerImpl(this)

    /**
     * Both are assigned in onCreate, which runs before onViewCreated, onResume and onPause read
     * them.
     */
    private lateinit var castContext: CastContext
    private lateinit var sessionManager: SessionManager

    /**
     * Every control uses a 500 ms throttle. The second music, volume and ZenviZo icons behave like
     * the first ones, but the two ZenviZo icons are given different handler classes.
     */
    override fun setupClickListeners() {
        binding.run {
            btnClose.setThrottledClickAction(OnBackPressedReference(this@PlayerFragment), 500L)

            // Sends the button's checked state as it is when the click runs, and the isFavorite
            // observer writes the view model's value back later.
            btnAddToFavorites.setThrottledClickListener(500L) {
                viewModel.setLessonFavorite(btnAddToFavorites.isChecked)
            }

            btnPlayPause.setThrottledClickAction(OnPlayPauseClickedReference(viewModel), 500L)

            imgChooseMusic.setThrottledClickListener(500L) {
                // Closes the volume pop-up first so the two pop-ups never show together.
                volumePopup?.let {
                    if (it.isShowing) it.dismiss()
                }

                val now = System.currentTimeMillis()

                // Example: if lastSoundsClickTime is 10_000 and now is 10_300, the gap of 300 is
                // under 500, so the toggle is skipped.
                if (now - lastSoundsClickTime >= 500L) {
                    viewModel.toggleSounds()
                }
            }

            // Works like the music handler, but the roles are swapped: it closes the sounds pop-up
            // and is gated on lastVolumeClickTime.
            imgVolume.setThrottledClickListener(500L) {
                soundsPopup?.let {
                    if (it.isShowing) it.dismiss()
                }

                val now = System.currentTimeMillis()

                if (now - lastVolumeClickTime >= 500L) viewModel.toggleVolume()
            }

            imgZenviZo.setThrottledClickAction(ZenviZoClickHandler(viewModel), 500L)

            btnDownloadLesson.setThrottledClickAction(OnDownloadVideoClickedReference(viewModel), 500L)

            imgIxlaFen.setThrottledClickAction(OnIxlaFenClickedReference(viewModel), 500L)

            // Does the same as imgChooseMusic, including the shared lastSoundsClickTime gate.
            imgChooseMusic2.setThrottledClickListener(500L) {
                volumePopup?.let {
                    if (it.isShowing) it.dismiss()
                }

                val now = System.currentTimeMillis()

                if (now - lastSoundsClickTime >= 500L) {
                    viewModel.toggleSounds()
                }
            }

            // Does the same as imgVolume, including the shared lastVolumeClickTime gate.
            imgVolume2.setThrottledClickListener(500L) {
                soundsPopup?.let {
                    if (it.isShowing) it.dismiss()
                }

                val now = System.currentTimeMillis()

                if (now - lastVolumeClickTime >= 500L) viewModel.toggleVolume()
            }

            imgZenviZo2.setThrottledClickAction(OnZenviZoClickedReference(viewModel), 500L)
        }

        // These listeners are tied to viewLifecycleOwner, so the fragment manager drops them when
        // the view is destroyed and they are registered again with the next view.
        childFragmentManager.setFragmentResultListener("result_dialog_options", viewLifecycleOwner, OptionsResultListener(this))

        childFragmentManager.setFragmentResultListener("result_dialog_confirm_deletion", viewLifecycleOwner, ConfirmDeletionResult(this))

        childFragmentManager.setFragmentResultListener("result_dialog_confirm_subscription", viewLifecycleOwner, ConfirmSubscriptionResult(this))
    }

    /**
     * The view model decides what back does and gets a reference it can use to show the exit
     * dialog.
     */
    override fun handleBack() {
        viewModel.onBackPressed(ShowBelroVioDialogReference(this))
    }

    /**
     * The base class sees each event first, then player-specific events are handled here. Events
     * not listed are left to the base class.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)

        when (event) {
            is PlayerEvent.ReleasePlayer -> {
                // Detaching the player from the view before the screen goes back to portrait
                // leaves the view no player to render.
                binding.playerView.player = null

                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            is PlayerEvent.SetupPlayer -> {
                setupPlayer()
            }
            is PlayerEvent.ContentReady -> {
                // The remaining-time text stays hidden until a duration is known, so it never
                // shows before the time bar has a length.
                val duration = event.duration

                binding.run {
                    textTimeRemaining.isVisible = true
                    timeBar.setDuration(duration)
                }
            }
            is PlayerEvent.ShowSoundsPopup -> {
                // The pop-up is built on the first event only. Later events skip straight to
                // showing the same window.
                if (soundsPopup == null) {
                    val popupView =
                        LayoutInflater.from(requireActivity())
                            .inflate(R.layout.popup_sounds_player, binding.root, false)

                    val width = binding.root.resources.getDimension(R.dimen.popup_sounds_width).roundToInt()

                    // The height equals the fragment root's height, so the pop-up spans the full
                    // player height. The width comes from a fixed dimension.
                    val height =
                        binding.root.height

                    soundsPopup =
                        PopupWindow(popupView, width, height).apply {
                            elevation = 4f
                            isOutsideTouchable = true
                            // Because the pop-up is not focusable, the activity keeps key focus
                            // while it is open.
                            isFocusable = false

                            createViewBinding(SoundsPopupBinding::class, contentView).run {
                                btnSaveSoundSettings.setThrottledClickListener(
                                    500L,
                                    LessonSelectPopupClick(this@PlayerFragment, this@apply)
                                )

                                // The shared soundsAdapter may already hold items from the sounds
                                // observer.
                                recyclerViewSounds.adapter = soundsAdapter
                                recyclerViewSounds.itemAnimator = null
                                recyclerViewSounds.addItemDecoration(
                                    DividerDecoration(
                                        root.getColorCompat(R.color.time_bar_unplayed),
                                        dpToPx(requireContext(), 46),
                                        2
                                    )
                                )
                            }

                            // The sounds pop-up uses the same dismiss listener type as the volume
                            // pop-up.
                            setOnDismissListener(VolumePopupDismissListener(this@PlayerFragment))
                        }
                }

                // The blur view is shown before the pop-up opens, and nothing in this branch hides
                // it again.
                binding.blurView.isVisible = true

                soundsPopup?.showAtLocation(
                    view,
                    Gravity.START,
                    0, 0
                )
            }
            is PlayerEvent.ShowVolumePopup -> {
                // These levels are written into the controls only when the pop-up is first built.
                // On later events the existing pop-up keeps whatever its controls hold.
                val videoVolume = event.videoVolumeLevel
                val soundVolume = event.soundVolumeLevel
                val showWorkMusic = event.isNeedDetailedInstructions

                if (volumePopup == null) {
                    val popupView =
                        LayoutInflater.from(requireActivity())
                            .inflate(R.layout.popup_volume_player, binding.root, false)

                    val width = binding.root.resources.getDimension(R.dimen.popup_volume_width).roundToInt()

                    val height =
                        binding.root.height


                    volumePopup =
                        PopupWindow(popupView, width, height).apply {
                            elevation = 4f
                            isOutsideTouchable = true
                            isFocusable = false

                            createViewBinding(VolumePopupBinding::class, contentView).run {
                                // The initial checked state and progress are set before each
                                // change listener is attached, so loading them does not fire the
                                // listeners.
                                showWorkMusicSwitch.isChecked = showWorkMusic
                                sbVideoVolume.progress = videoVolume
                                showWorkMusicSwitch.setOnCheckedChangeListener(PlayerToggleListener(this@PlayerFragment))
                                btnSaveVoiceSettings.setThrottledClickListener(500L, SaveVoiceSettingsClick(this@apply))
                                sbVideoVolume.setOnSeekBarChangeListener(SpeedSeekBarListener(this@PlayerFragment))
                                sbSoundVolume.progress = soundVolume
                                sbSoundVolume.setOnSeekBarChangeListener(SeekBarProgressListener(this@PlayerFragment))
                            }

                            setOnDismissListener(VolumePopupDismissListener(this@PlayerFragment))
                        }
                }

                binding.blurView.isVisible = true

                // Centred horizontally, unlike the sounds pop-up, which is placed at the start
                // edge.
                volumePopup?.showAtLocation(
                    view,
                    Gravity.CENTER_HORIZONTAL,
                    0, 0
                )
            }
            is PlayerEvent.ShowDownloadVideoQualityPopup -> {
                // The options come from the event. The result listeners registered in
                // setupClickListeners handle the choices.
                showDialog(
                    OptionsDialog.newInstance(
                        event.options,
                        true,
                    )
                )
            }
            is PlayerEvent.ShowSubscriptionDialog -> {
                showDialog(ConfirmOpenSubscriptionsDialog.newInstance(true))
            }
            is PlayerEvent.ShowAsanaInfo -> {
                // The asana id reaches the dialog through its arguments under the key "asana_id".
                showDialog(IxlaFenDialogFragment().apply { arguments = bundleOf("asana_id" to event.asanaId) })
            }
            is PlayerEvent.ShowZenviZo -> {
                showDialog(
                    ZenviZoDialog().apply {
                        arguments = bundleOf("is_full_screen_mode" to true)
                    }
                )
            }
            is PlayerEvent.ShareLesson -> shareLink(requireContext(), event.link)
            is PlayerEvent.EnableControls -> {
                binding.run {
                    // Turns on double-tap seeking, the scene transition listener and time-bar
                    // seeking. The view model receives the seek bar changes.
                    playerView.isDoubleTapEnabled = true

                    root.setTransitionListener(PlayerSceneListener(this))

                    // Resets the motion scene to its start state before the constraint sets are
                    // edited.
                    sceneLayout.progress = 0F

                    timeBar.isEnabled = true

                    timeBar.setOnSeekBarChangeListener(viewModel)

                    if (sceneLayout.progress.roundToInt() == 1) {
                        timeBar.setCornerRadii(0F, 0F)

                        timeBar.thumb.mutate().alpha = 255
                    }

                    groupTopContent.isVisible = true

                    // In the end scene, the bottom bar is anchored to the parent's bottom and the
                    // time bar loses its side margins. DisableControls reverses both changes.
                    sceneLayout.getConstraintSet(R.id.scene_end)
                        .run {
                            getConstraint(R.id.bottom_bar).layout.run {
                                topToBottom = ConstraintSet.UNSET
                                bottomToBottom = ConstraintSet.PARENT_ID
                            }

                            getConstraint(R.id.time_bar).layout.run {
                                startMargin = 0
                                endMargin = 0
                            }
                        }

                    // In the start scene, the logo, full-screen title and full-screen duration
                    // become visible. DisableControls sets them to GONE.
                    sceneLayout.getConstraintSet(R.id.scene_start)
                        .run {

                            getConstraint(R.id.img_logo).propertySet.visibility = View.VISIBLE

                            getConstraint(R.id.text_lesson_name_full_screen).propertySet.visibility = View.VISIBLE

                            getConstraint(R.id.text_duration_full_screen).propertySet.visibility = View.VISIBLE
                        }
                }
            }
            is PlayerEvent.DisableControls -> {
                // The reverse of EnableControls. The bottom bar's top is constrained to the
                // parent's bottom, which places it just below the visible area, and the time bar
                // gets horizontal margins.
                binding.run {
                    groupTopContent.isVisible = false

                    timeBar.isEnabled = false

                    sceneLayout.getConstraintSet(R.id.scene_end)
                        .run {
                            getConstraint(R.id.bottom_bar).layout.run {
                                topToBottom = ConstraintSet.PARENT_ID
                                bottomToBottom = ConstraintSet.UNSET
                            }

                            getConstraint(R.id.time_bar).layout.run {
                                startMargin = root.resources.getDimension(R.dimen.player_horizontal_content_margin).toInt()
                                endMargin = root.resources.getDimension(R.dimen.player_horizontal_content_margin).toInt()
                            }
                        }

                    sceneLayout.getConstraintSet(R.id.scene_start)
                        .run {
                            getConstraint(R.id.img_logo).propertySet.visibility = View.GONE

                            getConstraint(R.id.text_lesson_name_full_screen).propertySet.visibility = View.GONE

                            getConstraint(R.id.text_duration_full_screen).propertySet.visibility = View.GONE
                        }

                    // After double-tap is turned off, setupPlayer attaches the player to the view
                    // and overlay again.
                    playerView.isDoubleTapEnabled = false

                    setupPlayer()
                }
            }
            is PlayerEvent.ShowIxlaFenButton -> {
                // Swaps the regular lesson buttons and the share button for the single IxlaFen
                // button.
                binding.run {
                    groupLessonButtons.isVisible = false

                    flShareVideo.isVisible = false

                    imgIxlaFen.isVisible = true
                }
            }
            is PlayerEvent.ShowChallengeButtons -> {
                binding.run {
                    groupLessonButtons.isVisible = false

                    groupChallengeLessonButtons.isVisible = true

                    // Cloning the current bottom bar constraints first keeps every other
                    // constraint. Only the share button's start is moved to the end of
                    // img_lesson_scheme2.
                    ConstraintSet().run {
                        clone(bottomBar)

                        connect(
                            R.id.fl_share_video,
                            ConstraintSet.START,
                            R.id.img_lesson_scheme2,
                            ConstraintSet.END,
                            0
                        )

                        applyTo(bottomBar)
                    }
                }
            }
        }
    }

    /**
     * Attaches playerManager's player to both the view and the double-tap overlay, so
     * playerManager must already be assigned. The overlay is shown only while its seek animation
     * runs.
     */
    private fun setupPlayer() {
        binding.playerView.run {
            player = playerManager.player
        }

        binding.run {
            youtubeOverlay.performListener(object : YouTubeOverlay.PerformListener {
                override fun onAnimationStart() {
                    youtubeOverlay.isVisible = true
                }

                override fun onAnimationEnd() {
                    youtubeOverlay.isVisible = false
                }

                // Returns false to rewind, true to forward and null to ignore the tap. Example: if
                // the view is 1000 px wide, taps left of 350 rewind, taps right of 650 forward,
                // and a tap at 500 does nothing.
                override fun shouldForward(player: Player, playerView: DoubleTapPlayerView, posX: Float): Boolean? {
                    if (player.playbackState == PlaybackStateCompat.STATE_ERROR ||
                        player.playbackState == PlaybackStateCompat.STATE_NONE ||
                        player.playbackState == PlaybackStateCompat.STATE_STOPPED
                    ) {
                        // Leaves double-tap mode so that further taps are not treated as seeks
                        // while playback is in these states.
                        playerView.cancelInDoubleTapMode()

                        return null
                    }

                    // Left part of the view rewinds, right part forwards
                    if (player.currentPosition > 500 && posX < playerView.width * 0.35) return false
                    if (player.currentPosition < player.duration && posX > playerView.width * 0.65) return true

                    return null
                }
            })

            youtubeOverlay.player(playerManager.player)
        }
    }

    /**
     * newInstance stores both values in the arguments. onViewCreated applies them only when the
     * challenge id and a CustomFields value are both present.
     */
    companion object {
        private const val CHALLENGE_ID = "CHALLENGE_ID"
        private const val CUSTOM_FIELDS = "CUSTOM_FIELDS"

        fun newInstance(
            challengeId: String?,
            customFields: CustomFields?,
        ): PlayerFragment = PlayerFragment().apply {
            // bundleOf accepts null values, so either argument may be absent. CustomFields has to
            // be Parcelable because onViewCreated reads it back with getParcelable.
            arguments = bundleOf(
                CHALLENGE_ID to challengeId,
                CUSTOM_FIELDS to customFields,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before any view exists, so the player is laid out in landscape from the start.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gets the shared Cast context once per fragment creation. All later Cast calls go through
        // this field or its sessionManager.
        castContext = CastContext.getSharedInstance(requireContext())

        sessionManager = castContext.sessionManager

        castContext.sessionManager.currentCastSession
    }

    /**
     * The title is optional and is skipped when the LiveData has no value yet. The image comes
     * from viewModel.imageUrl. The content id must be non-null or the !! throws, and
     * loadRemoteMedia catches that. The stream is described as buffered HLS with ts segments.
     */
    fun buildMediaInfo(): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        val title = viewModel.title.value
        if (title != null) {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, title)
        }
        movieMetadata.addImage(WebImage(Uri.parse(viewModel.imageUrl)))

        return MediaInfo.Builder(viewModel.contentId!!)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/x-mpegURL")
            .setMetadata(movieMetadata)
            .setHlsSegmentFormat("ts")
            .build()
    }

    /**
     * Maps the error_type extra to an error event on the view model's queue. A missing connection
     * uses a string resource, a common error forwards its text only if it is non-empty, and any
     * other type is ignored.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("error_type")) {
                "error_type_no_connection" -> viewModel.events.enqueue(
                    ErrorMessageEvent(R.string.error_no_connection)
                )

                "error_type_common_error" -> intent.getStringExtra("arg_common_error_text").run {
                    if (!isNullOrEmpty())
                        viewModel.events.enqueue(ErrorMessageEvent(this))
                }
            }
        }
    }

    /**
     * Must be assigned before setupPlayer runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerManager: PlayerManager

    /**
     * Must be assigned before onResume, which registers messageReceiver through it.
     */
    lateinit var playerServiceBroadcastManager: PlayerMessageBroadcaster

    /**
     * Stops error broadcasts and event delivery and closes both pop-ups. It then ends the current
     * Cast session with stop-casting set to true and detaches the Cast listeners.
     */
    override fun onPause() {
        super.onPause()

        playerServiceBroadcastManager.unregisterReceiver(messageReceiver)

        unsubscribeFromEvents()

        soundsPopup?.dismiss()
        volumePopup?.dismiss()

        castContext.removeCastStateListener(castStateListener)

        sessionManager.endCurrentSession(true)

        sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
    }

    /**
     * Registers the error receiver again and runs the base resume check before listening for Cast
     * sessions.
     */
    override fun onResume() {
        super.onResume()

        playerServiceBroadcastManager.registerReceiver(messageReceiver)

        onResumeCheck()

        sessionManager.currentCastSession

        sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connects the media route button to Cast and keeps it visible even when no Cast device is
        // found.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.mediaRouteButton)

        binding.mediaRouteButton.setAlwaysVisible(true)

        binding.run {
            playerView.setOnClickListener(ComplaintClickListener(this@PlayerFragment, this, 1))
        }

        binding.run {
            timeBar.run {
                // The time bar starts with a hidden thumb and rounded corners. EnableControls
                // shows the thumb again at alpha 255 and squares the corners when the scene
                // progress rounds to 1.
                thumb.mutate().alpha = 0

                val radius = root.resources.getDimension(R.dimen.player_time_bar_corner_radius)

                setCornerRadii(radius, radius)
            }
        }

        // Every queued view model event, including those posted by messageReceiver, ends up in
        // onEvent.
        observe(viewModel.events, OnEventReference(this))

        viewModel.title.observe(viewLifecycleOwner) {
            binding.run {
                textLessonName.text = it
                textLessonNameFullScreen.text = it
            }
        }

        viewModel.subtitle.observe(viewLifecycleOwner) {
            binding.run {
                textDuration.text = it
                textDurationFullScreen.text = it
            }
        }

        viewModel.timeline.observe(viewLifecycleOwner) {
            binding.timeBar.run {
                setPosition(it.position)
                setBufferedPosition(it.bufferedPosition)
            }
        }

        viewModel.asanaImage.observe(viewLifecycleOwner) {
            ImageLoader().load(
                it,
                this@PlayerFragment.binding.imgAsana
            )
        }

        // A null value hides both the asana progress bar and its image. Otherwise the bar's max
        // and current value are copied from the update.
        viewModel.asanaProgress.observe(viewLifecycleOwner) {
            binding.run {
                progressAsana.isVisible = it != null
                imgAsana.isVisible = it != null

                it?.let { asanaProgress ->
                    progressAsana.max = asanaProgress.max
                    progressAsana.progress = asanaProgress.progress
                }
            }
        }

        viewModel.timeRemainingText.observe(viewLifecycleOwner) {
            binding.textTimeRemaining.text = it
        }

        viewModel.playPauseIconRes.observe(viewLifecycleOwner) {
            binding.btnPlayPause.setImageDrawable(
                this@PlayerFragment.binding.root.getDrawableCompat(it)
            )
        }

        viewModel.isFavorite.observe(viewLifecycleOwner) {
            binding.btnAddToFavorites.isChecked = it
        }

        viewModel.isSoundSelected.observe(viewLifecycleOwner) {
            binding.imgChooseMusic.isSelected = it
        }

        viewModel.isVolumeSelected.observe(viewLifecycleOwner) {
            binding.imgVolume.isSelected = it
        }

        viewModel.sounds.observe(viewLifecycleOwner) {
            soundsAdapter.submitList(it)
        }

        // Each download state maps to one indicator state, and a progress value is passed only
        // while the download is in progress.
        viewModel.downloadState.observe(viewLifecycleOwner) { downloadState ->
            val indicatorState = when (downloadState) {
                is DownloadState.NotDownloaded -> DownloadLessonIndicator.State.NOT_DOWNLOADED
                is DownloadState.Downloaded -> DownloadLessonIndicator.State.DOWNLOADED
                is DownloadState.InProgress -> DownloadLessonIndicator.State.LOADING
            }
            binding.btnDownloadLesson.setState(indicatorState)
            if (downloadState is DownloadState.InProgress) {
                binding.btnDownloadLesson.setProgress(downloadState.progress)
            }
        }

        // API 33 and above use the typed getParcelable. Older versions use the untyped call with a
        // safe cast, so a value of the wrong type becomes null and nothing is applied to the view
        // model.
        arguments?.getString(CHALLENGE_ID)?.let { challengeId ->
            arguments?.let { bundle ->
                val customFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(CUSTOM_FIELDS, CustomFields::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(CUSTOM_FIELDS) as? CustomFields
                }

                customFields?.let {
                    viewModel.run {
                        this.challengeId = challengeId

                        this.customFields = it
                    }
                }
            }
        }

        // Removed again in onPause.
        castContext.addCastStateListener(castStateListener)

        sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
    }
}
