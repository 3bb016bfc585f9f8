/*
 * Declares a Retrofit GET call that returns the user's contraindication miveno as a list of asana
 * network entities.
 */
package contraindication2

import com.welmetor.yogaclub.feature.main.common.data.network.response.ContraindicationsAsanaDataNetworkEntity

import retrofit2.http.GET

interface ContraindicationsApi {

    @GET("/api/v2/users/contraindication_miveno")
    suspend fun getContraindicationMiveno(): List<ContraindicationsAsanaDataNetworkEntity>
}
