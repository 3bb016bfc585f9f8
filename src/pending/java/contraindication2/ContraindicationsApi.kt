package contraindication2

import com.welmetor.yogaclub.feature.main.common.data.network.response.ContraindicationsAsanaDataNetworkEntity

import ur.f_2

interface ContraindicationsApi {

    @f_2("/api/v2/users/contraindication_miveno")
    suspend fun getContraindicationMiveno(): List<ContraindicationsAsanaDataNetworkEntity>
}
