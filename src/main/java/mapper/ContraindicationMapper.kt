/*
 * Turns server entities for contraindications, lesson asanas and rewards into the app's models,
 * keeping each list's order.
 */
package mapper

import com.welmetor.yogaclub.data.network.response.RewardNetworkEntity
import com.welmetor.yogaclub.data.network.response.RewardsDataNetworkEntity
import com.welmetor.yogaclub.feature.main.common.data.network.response.ContraindicationsAsanaDataNetworkEntity
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response.AsanaOfLessonNetworkEntity
import contraindication.ContraindicationsData
import rewards.Reward
import rewards.RewardsData

/** Maps the server's contraindication and reward lists to the app's models. */
object ContraindicationMapper {

    /**
     * The input and output types are the same: each item is copied, and a null contraindications
     * value becomes empty (orEmpty).
     */
    fun mapContraindications(data: List<ContraindicationsData>): List<ContraindicationsData> =
        data.map { it.copy(contraindications = it.contraindications.orEmpty()) }

    /**
     * Each entity is turned into its model by its own provide().
     */
    fun map(data: List<ContraindicationsAsanaDataNetworkEntity>) = data.map { it.provide() }

    /** A lesson's asanas, as the challenge details keep them for each day's lesson. */
    @JvmName("mapAsanasOfLesson")
    internal fun map(data: List<AsanaOfLessonNetworkEntity>?) = data.orEmpty().map { it.provide() }

    /**
     * A null reward list stays null rather than becoming empty, and the third field is always null
     * here.
     */
    fun mapRewards(data: List<RewardsDataNetworkEntity>): List<RewardsData> =
        data.map { RewardsData(it.id, it.rewards?.map(RewardNetworkEntity::toDomain), null, it.title) }
}

/**
 * Copies the reward's fields in the order the constructor takes them.
 */
fun RewardNetworkEntity.toDomain() = Reward(id, challengeId, amount, createdAt, iconUrl, title, viewId, description, isLast)
