package com.welmetor.yogaclub.feature.main.challenges.details.data.network.responses

import time.Timestamp
import time.Zone

/** A moment read from the server, as the challenge day's mapping makes it. */
fun Timestamp2(epochMilliseconds: Long, timeZone: Zone) = Timestamp(epochMilliseconds, timeZone)
