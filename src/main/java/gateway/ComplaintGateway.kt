package gateway

import app.contact.api.ContactApi
import app.preferences.AppConfig

/** What sending a complaint needs: the contact API and the app's client credentials. */
class ComplaintGateway(val contactApi: ContactApi, val appConfig: AppConfig)
