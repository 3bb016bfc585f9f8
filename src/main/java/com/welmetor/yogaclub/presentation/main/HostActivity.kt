/*
 * Hosts the app's screens in one container. It attaches a localized base context with font scale
 * fixed at 1, and turns incoming intents into deep-link actions for HostViewModel. Deep links come
 * from two sources: DeepLinkProcessor reading the intent, and a Mindbox link text read by
 * parseDeepLink. Both end in viewModel.processDeepLink. The Cicerone navigator is bound only while
 * the activity is resumed. contextLocalizer must be set in attachBaseContext before any
 * getResources call.
 */
package com.welmetor.yogaclub.presentation.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import binder.ScreenBinder
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import com.welmetor.yogaclub.R
import deeplink.DeepLinkProcessor
import dagger.hilt.android.EntryPointAccessors
import presentation.main.host.GoToHomeCoroutine
import presentation.main.host.HostActivityBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lessons.LessonType
import localization.ContextLocalizer
import localization.LocalizerProvider
import logging.ErrorLogger
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import push.MindboxIntentHandler
import push.MindboxTools

class HostActivity : HostActivityBase() {
	private val viewModel: HostViewModel by viewModels()

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var navigatorHolder: NavigatorHolder

	@Inject
	lateinit var deepLinkProcessor: DeepLinkProcessor

	lateinit var contextLocalizer: ContextLocalizer

	companion object {
	}

	/**
	 * Forces font scale 1 so the system text size setting does not change the layout. From O on it
	 * returns a new configuration context; on older versions it copies the configuration, updates
	 * this context's resources in place and returns the same context.
	 */
	private fun Context.resetFontScale(): Context {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val config = resources.configuration
			config.fontScale = 1f                  // можно задать любое другое значение
			createConfigurationContext(config)
		} else {
			val config = Configuration(resources.configuration)
			config.fontScale = 1f
			@Suppress("DEPRECATION")
			resources.updateConfiguration(config, resources.displayMetrics)
			this
		}
	}

	override fun attachBaseContext(newBase: Context) {
		val appContext = newBase.applicationContext
		val localizerProvider = EntryPointAccessors.fromApplication(appContext, LocalizerProvider::class.java)
		contextLocalizer = localizerProvider.localizer
		// Blocks until localization finishes, because super.attachBaseContext must be called
		// before this method returns. Any failure is logged and the unlocalized context is
		// attached instead.
		runBlocking {
			val attached = try {
				val localized = contextLocalizer.applyStartupLocalization(newBase)
				localized.resetFontScale()
			} catch (e: Throwable) {
				ErrorLogger.log(e)
				newBase
			}
			super.attachBaseContext(attached)
		}
	}

	/**
	 * Finds "type: X, id: N" anywhere in the text, so "type: yoga, id: 42" gives ("yoga", "42").
	 * The type group is greedy, so "type: a, id: 1, id: 2" gives ("a, id: 1", "2"). The id is
	 * always digits, but the type may be empty.
	 */
	fun parseDeepLink(link: String): Pair<String, String>? {
		val regex = "type: (.*), id: (\\d+)".toRegex()
		val matchResult = regex.find(link)

		return if (matchResult != null) {
			val (type, contentId) = matchResult.destructured
			type to contentId // Возвращаем пару
		} else {
			null // Если парсинг не удался
		}
	}

	// Hands the intent to Galvenor
	fun handleGalvenorIntent(intent: Intent?) {
		if (intent != null) {
			LoggingExceptionHandler.runCatching(false, MindboxIntentHandler(MindboxTools, intent, this))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		baseContext.resetFontScale()
		super.onCreate(savedInstanceState)

		ScreenBinder.bind(bindingTarget())

		// Проверяем и обрабатываем deep link
		val action = deepLinkProcessor.parseDeepLink(intent)
		if (action != null) {
			Log.d("DeepLinkProcessor", "HostActivity onCreate getAction")
			viewModel.processDeepLink(action)
		}

		// Goes home only on a fresh start. A deep link already triggers home navigation inside
		// processDeepLink, and a fragment in the container means the screen was restored.
		if (action == null && supportFragmentManager.findFragmentById(R.id.container) == null) {
			viewModel.viewModelScope.launch(block = GoToHomeCoroutine(viewModel, null))
		}
		handleGalvenorIntent(intent)

		val link = MindboxTools.extractLink(intent)
		if (link != null) {
			// An unparsable link ends onCreate here; nothing else follows, so no setup is skipped.
			val (lessonTypeString, contentId) = parseDeepLink(link) ?: return

			if (lessonTypeString.isNotEmpty() && contentId.isNotEmpty()) {
				// The type is uppercased before lookup, so "yoga" and "Yoga" give the same
				// LessonType.
				val lessonType = LessonType.fromString(lessonTypeString.uppercase())

				val action = deepLinkProcessor.createAction(
					lessonType, contentId
				)
				if (action != null) {
					viewModel.processDeepLink(action)
				}
			}
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Также обрабатываем новые intent
		handleGalvenorIntent(intent)

		// Unlike onCreate, the Mindbox link is handled before the DeepLinkProcessor action; if
		// both yield actions, both are passed to processDeepLink in that order.
		val link = MindboxTools.extractLink(intent)
		if (link != null) {
			val parsed = parseDeepLink(link)
			if (parsed != null) {
				val (lessonTypeString, contentId) = parsed

				if (lessonTypeString.isNotEmpty() && contentId.isNotEmpty()) {
					val lessonType = LessonType.fromString(lessonTypeString.uppercase())

					val action = deepLinkProcessor.createAction(
						lessonType, contentId
					)
					if (action != null) {
						viewModel.processDeepLink(action)
					}
				}
			}
		}
		val action = deepLinkProcessor.parseDeepLink(intent)
		if (action != null) {
			Log.d("DeepLinkProcessor", "HostActivity onNewIntent getAction")
			viewModel.processDeepLink(action)
		}
	}

	override fun onPause() {
		// The navigator is attached only between onResume and onPause. Cicerone keeps commands
		// issued meanwhile and applies them when setNavigator is called again.
		navigatorHolder.removeNavigator()
		super.onPause()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Forwards the result to the fragment in the container, if any, so the screen that asked
		// for the permission receives it.
		supportFragmentManager
			.findFragmentById(R.id.container)
			?.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun onResume() {
		super.onResume()
		navigatorHolder.setNavigator(navigator)
	}

	override fun getResources(): Resources {
		val res = super.getResources()
		// Localizes the resources on every call, so strings follow the localizer's current
		// setting. This needs contextLocalizer, which attachBaseContext sets.
		contextLocalizer.localizeResources(res)
		return res
	}

	override fun onDestroy() {
		super.onDestroy()
	}
}
