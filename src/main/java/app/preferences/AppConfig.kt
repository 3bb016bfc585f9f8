package app.preferences

class AppConfig {

    val apiKey: String = "YOUR_API_KEY"

    val apiSecret: String = "YOUR_API_SECRET"

    val googleClientId: String = "YOUR_GOOGLE_CLIENT_ID"

    val appVersion = "1.1.0.12"
}
