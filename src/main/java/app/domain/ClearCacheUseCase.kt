package app.domain

import usecase.UseCase

class ClearCacheUseCase(
    private val userRepository: UserRepository,
) : UseCase<Unit, String?>() {
    override suspend fun execute(params: Unit): String? {
        return io.sentry.android.ndk.a_2.l(userRepository.getAccessToken())
    }
}
