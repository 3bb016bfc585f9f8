/*
 * Keeps a screen's current state in a LiveData reached through a delegated property, and turns
 * thrown errors into error-message events on a shared queue. Subclasses read and replace state
 * through the property or the setState overloads, and they send failures to onError, which calls
 * handleError unless overridden.
 */
package app.common.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmetor.yogaclub.R
import errors.EmptyIOException
import errors.MessageCauseException
import logging.Logger
import ui.events.ErrorMessageEvent
import ui.events.EventQueue
import viewstate.ViewStateDelegate

abstract class BaseViewModel<ViewState : BaseViewState>(initialState: ViewState) : ViewModel() {

    val events = EventQueue()

    init {
        events.update { peek() }
    }

    val stateLiveData = MutableLiveData<ViewState>()
    private val stateDelegate: ViewStateDelegate<ViewState> = ViewStateDelegate(stateLiveData)

    /**
     * The JVM names are changed because the property's default accessors, getState() and
     * setState(ViewState), would clash with the functions of the same signature below.
     */
    @get:JvmName("getViewState")
    @set:JvmName("setViewState")
    var state: ViewState by stateDelegate

    /**
     * This runs after stateLiveData and its delegate exist, because init blocks and property
     * initializers run in declaration order.
     */
    init {
        stateLiveData.value = initialState
    }

    /**
     * Logs the error, then shows its message if it is non-empty; otherwise it shows a resource
     * text, which is the no-connection text for EmptyIOException and the common error text for
     * anything else.
     */
    open fun handleError(e: Throwable) {
        Logger.error(e)
        val err = e.message
        when (e) {
            is MessageCauseException -> {
                if (err.isNullOrEmpty()) {
                    events += ErrorMessageEvent(R.string.common_error_text)
                } else {
                    events += ErrorMessageEvent(err)
                }
            }
            is EmptyIOException -> {
                if (err.isNullOrEmpty()) {
                    events += ErrorMessageEvent(R.string.error_no_connection)
                } else {
                    events += ErrorMessageEvent(err)
                }
            }
            else -> {
                if (err.isNullOrEmpty()) {
                    events += ErrorMessageEvent(R.string.common_error_text)
                } else {
                    events += ErrorMessageEvent(err)
                }
            }
        }
    }

    open fun onError(e: Throwable) = handleError(e)

    /** The state now, and its replacement (as a value or made from the current one). */
    var currentState: ViewState
        get() = state
        set(value) {
            state = value
        }

    fun setState(newState: ViewState) {
        state = newState
    }

    /**
     * The lambda runs with the current state as its receiver, and whatever it returns becomes the
     * new state.
     */
    fun setState(update: ViewState.() -> ViewState) {
        state = state.update()
    }

    fun getState2(): ViewState = state

    fun getState(): ViewState = state

    fun currentState(): ViewState = state
}
