package deeplink

/**
 * Действие, которое зависит от пришедшей диплинки
 */
sealed class DeepLinkAction {

    /**
     * Открыть информацию об уроке
     * @param lessonId ид урока
     */
    data class OpenLessonDetails(val lessonId: Int) : DeepLinkAction()

    /**
     * Открыть экран с информацией об асане
     * @param asanaId ид асаны
     */
    data class OpenBelreBex(val asanaId: Long) : DeepLinkAction()

    /**
     * Открыть информацию о челлендже
     * @param challengeId ид челленджа
     */
    data class OpenChallengeDetails(val challengeId: Int) : DeepLinkAction()

    /**
     * Сменить пароль к аккаунту
     */
    data class ResetPassword(val resetPasswordToken: String) : DeepLinkAction()
}
