package challenge.details.domain

import app.challenge2.ChallengeDetails

/** The challenge's details, fetched anew (its days are kept for the day pages). */
class GetChallengeDetailsUserStory(private val repository: ChallengeDetailsRepository) {
    suspend operator fun invoke(challengeId: Int): ChallengeDetails = repository.getChallengeDetails(challengeId)
}

/** The name the details' ViewModel factory gives the same story. */
typealias ChallengeDetailsUseCase = GetChallengeDetailsUserStory
