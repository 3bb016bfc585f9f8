/*
 * One earned reward, with every field nullable, as parsed data may omit any of them.
 */
package rewards

data class Reward(
    val id: Int?,
    val challengeId: Int?,
    val amount: Int?,
    val createdAt: String?,
    val iconUrl: String?,
    val title: String?,
    val viewId: Int?,
    val description: String?,
    val isLast: Boolean?
)
