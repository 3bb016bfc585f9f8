package qj

import app.common.observers.ViewState

/**
 * Пустая реализация [ViewState].
 */
class LoginEmptyListener: ViewState
