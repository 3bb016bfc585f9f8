/*
 * Shows a searchable list of cities. When the view is created, it loads all cities into the view
 * model's state and observes three LiveData streams that refill the adapter. Each edit of the
 * filter field starts a new search coroutine and cancels the previous one. Choosing a city saves
 * it through a use case and then goes back through the view model, which holds all shared state.
 */
package location.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener as debounceClick
import app.ui.utils.hide
import app.ui.utils.show
import keyboard.showKeyboard
import app.ui.binding.FragmentLocationBinding
import com.welmetor.yogaclub.feature.main.profile.edit.data.network.response.City
import com.welmetor.yogaclub.feature.main.profile.location.presentation.LocationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import city.SearchCitiesUseCase
import city.SetCityUseCase

internal class LocationFragment : LocationFragmentBase() {
    private val binding by FragmentViewBindingProperty(this, FragmentLocationBinding::class)
    val viewModel by viewModels<LocationViewModel>()
    /**
     * Holds the most recent search coroutine so the next edit can cancel it; it is null until the
     * first edit.
     */
    private var searchJob: Job? = null

    /**
     * Tapping a city saves it. On success the screen navigates back; on failure the error goes to
     * onError.
     */
    private val cityAdapter by lazy {
        CityAdapter { city ->
            viewModel.viewModelScope.launch {
                viewModel.setCityUseCase(SetCityUseCase.Params(city)).fold(
                    onRight = { viewModel.onBackPressed() },
                    fnL = viewModel::onError
                )
            }
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            // Clearing the text triggers afterTextChanged, so a new search runs with an empty
            // filter.
            ivClear.debounceClick(500L) { etFilter.setText("") }
            etFilter.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(predicate: Editable?) {
                    val filter = predicate.toString()
                    // Cancels any search that is still running before starting a new one, so
                    // results from an older query cannot land after newer ones.
                    searchJob?.cancel()
                    searchJob = viewModel.viewModelScope.launch {
                        viewModel.getCitiesByPredicateUseCase(SearchCitiesUseCase.Params(filter)).fold(
                            onRight = {
                                //обновляем filteredData
                                viewModel.stateLiveData.value = viewModel.state.copy(filteredData = it)
                                //обновляем поле filterPredicate, для наблюдателя, что бы он его подхватил
                                viewModel.setState(viewModel.state.copy(filterPredicate = filter))
                            },
                            fnL = viewModel::onError
                        )
                    }
                }

                override fun beforeTextChanged(
                    target: CharSequence?,
                    interval: Int,
                    duration: Int,
                    sampling: Int
                ) = Unit

                override fun onTextChanged(
                    value: CharSequence?,
                    min: Int,
                    range: Int,
                    speed: Int
                ) = Unit
            })
            toolbar.setNavigationOnClickListener(LocationClickListener(this@LocationFragment))
        }
    }

    /**
     * Hides the keyboard before the view model handles navigation.
     */
    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    /**
     * With a non-empty filter, the given list is shown along with the clear button. With an empty
     * filter, the adapter falls back to secondState, or to an empty list if that is null.
     */
    private fun applyCityFilter(predicate: List<City>) {
        if (binding.etFilter.text.isNotEmpty()) {
            binding.ivClear.isVisible = true

            //показываем результаты фильтрации поиска
            cityAdapter.setCities(predicate)
        } else {
            binding.ivClear.isVisible = false

            //подгружаем все города, исходные
            cityAdapter.setCities(viewModel.secondState.value ?: emptyList())
        }
        //отображения если ничего не найдено
        updateEmptyState(cityAdapter.itemCount)
    }

    /**
     * A count of zero shows both empty-state views; any other count hides them.
     */
    private fun updateEmptyState(itemCount: Int) {
        if (itemCount == 0) {
            binding.ivEmpty.show()
            binding.tvEmpty.show()
        } else {
            binding.tvEmpty.hide()
            binding.ivEmpty.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //загружаем все города
        viewModel.viewModelScope.launch {
            // The full city list is stored as data through setState, and a failure goes to
            // onError.
            viewModel.getCitiesUseCase(Unit).fold(
                onRight = {
                    viewModel.setState(viewModel.state.copy(data = it))
                },
                fnL = viewModel::onError
            )
        }
        viewModel.firstState.observe(viewLifecycleOwner) {
            applyCityFilter(it)
        }
        viewModel.secondState.observe(viewLifecycleOwner) {
            cityAdapter.setCities(it)
            updateEmptyState(it.size)
        }
        // The emitted value is ignored. The filter is reapplied with firstState's current value,
        // or with an empty list if there is none.
        viewModel.thirdState.observe(viewLifecycleOwner) {
            applyCityFilter(viewModel.firstState.value ?: emptyList())
        }

        // The field is focused before the keyboard is shown, so typing goes into the filter.
        binding.etFilter.requestFocus()

        //открываем клавиатуру
        binding.etFilter.showKeyboard()

        //инициализируем список
        binding.citiesList.adapter = cityAdapter
    }

    /**
     * Also hides the keyboard when the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()

        hideKeyboard()
    }

    companion object
}
