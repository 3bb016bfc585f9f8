package volumesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.GetSoundVolumeSettingUseCase
import app.domain.NotificationsSettingsStore
import app.domain.ObserveSoundsSettingsUseCase
import app.domain.SetSoundVolumeLevelUseCase
import app.domain.SetVoiceVolumeLevelUseCase
import ui.events.Event
import ui.events.EventQueue

/**
 * The volume dialog's state (missing from the first commit, written from the helpers beside it): the voice and
 * background sound levels and the detailed instructions, loaded when it opens and saved on Save.
 */
class VolumeSettingsViewModel(
    internal val soundVolumeUseCase: GetSoundVolumeSettingUseCase,
    internal val voiceVolumeUseCase: ObserveSoundsSettingsUseCase,
    internal val setSoundVolumeLevelUseCase: SetSoundVolumeLevelUseCase,
    internal val setVoiceVolumeLevelUseCase: SetVoiceVolumeLevelUseCase,
    internal val notificationsSettingsStore: NotificationsSettingsStore,
) : ViewModel() {

    private val stateLiveData = MutableLiveData(VolumeSettingsViewState())
    val state: LiveData<VolumeSettingsViewState> = stateLiveData

    var currentState: VolumeSettingsViewState
        get() = stateLiveData.value!!
        set(value) {
            stateLiveData.value = value
        }

    val events = EventQueue()

    internal var soundVolume = 100
    internal var voiceVolume = 100
    internal var isNeedDetailedInstructions = false

    init {
        loadVolumeSettings()
    }
}

internal fun EventQueue.send(event: Event) = enqueue(event)

internal fun NotificationsSettingsStore.observeNeedDetailedInstructions() = observeEnabled()

internal suspend fun NotificationsSettingsStore.setNeedDetailedInstructions(value: Boolean) = setEnabled(value)
