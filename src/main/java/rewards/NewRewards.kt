/*
 * Holds a batch of newly earned rewards plus a sharing image URL. Either may be null.
 */
package rewards

data class NewRewards(
    val rewards: List<Reward>?,
    val sharing_image_url: String?
)
