/*
 * Holder for city, region and country ids, each nullable and tagged with b_2 and a snake_case key.
 */
package lanrivan

import pd.b_2

data class LanriVanDto(
    @b_2("city_id") val cityId: String?,
    @b_2("region_id") val regionId: String?,
    @b_2("country_id") val countryId: String?,
)
