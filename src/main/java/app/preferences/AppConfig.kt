package app.preferences

class AppConfig {

    val apiKey: String = "YOUR_API_KEY"

    val apiSecret: String = "YOUR_API_SECRET"

    val googleClientId: String = "YOUR_GOOGLE_CLIENT_ID"

    val appVersion = "1.1.0.12"

    /** The backend's address: the system property `yogaclub.baseUrl`, else a server on this machine. */
    val baseUrl: String
        get() = System.getProperty("yogaclub.baseUrl") ?: "http://127.0.0.1:8080/"
}
