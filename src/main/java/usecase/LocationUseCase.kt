package usecase

/** The way out of the location screen. */
interface LocationUseCase {
    fun back()
}
