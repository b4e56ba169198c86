package subtitle

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import lib.imedia.SubTitle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OpenSubtitles.com REST client (SubtitleRestApi). The key and the HTTP client are set at start;
 * baseUrl points the client at the service.
 */
object OpenSubtitleApi {

    var baseUrl = "https://api.opensubtitles.com"
    var apiKey: String = ""
        private set
    var token: String? = null
    private var httpClient: OkHttpClient? = null
    private var api: SubtitleRestApi? = null

    fun setApiKey(key: String) {
        apiKey = key
    }

    fun setHttpClient(client: OkHttpClient) {
        httpClient = client
        api = null
    }

    fun service(): SubtitleRestApi {
        return api ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient ?: OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SubtitleRestApi::class.java)
            .also { api = it }
    }

    fun headers(): MutableMap<String, String> {
        val headers = mutableMapOf("Api-Key" to apiKey, "Accept" to "application/json")
        // the token of this run's sign-in, else the one the sign-in screen stored at an earlier one
        (token ?: lib.player.core.PlayerPrefs.openSubsToken)?.let { headers["Authorization"] = "Bearer $it" }
        return headers
    }

    /** Each entry of the reply's data becomes a SubTitle holding the file id; failures give an empty list. */
    fun search(
        query: String? = null,
        lang: String? = null,
        year: Int? = null,
        season: Int? = null,
        episode: Int? = null,
        movie_hash: String? = null,
        page: Int = 1
    ): Deferred<List<SubTitle>> = GlobalScope.async(Dispatchers.IO) {
        try {
            val body = service().search(headers(), query, lang, year, season, episode, movie_hash).execute().body()
                ?: return@async emptyList<SubTitle>()
            (body.getAsJsonArray("data") ?: JsonArray()).take(page * 10).mapNotNull { toSubTitle(it.asJsonObject) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun toSubTitle(item: JsonObject): SubTitle? {
        val attributes = item.getAsJsonObject("attributes") ?: return null
        val file = attributes.getAsJsonArray("files")?.firstOrNull()?.asJsonObject ?: return null
        return SubTitle(null).apply {
            source = SubTitle.SubTitleSource.OpenSubtitlesCom
            file_id = file.get("file_id")?.asString
            filename = file.get("file_name")?.takeIf { !it.isJsonNull }?.asString
                ?: attributes.get("release")?.takeIf { !it.isJsonNull }?.asString
            langcode = attributes.get("language")?.takeIf { !it.isJsonNull }?.asString
            langname = langcode
            date = attributes.get("upload_date")?.takeIf { !it.isJsonNull }?.asString
            type = "application/x-subrip"
        }
    }

    /** The languages the service knows (entries with language_code and language_name). */
    fun getLanguages(): Deferred<JsonArray> = GlobalScope.async(Dispatchers.IO) {
        try {
            service().getLanguages(headers()).execute().body()?.getAsJsonArray("data") ?: JsonArray()
        } catch (e: Exception) {
            JsonArray()
        }
    }

    /**
     * Signs in with the user's account; hands back the session token, which is also kept for
     * later requests. A refused sign-in fails with the service's message.
     */
    fun login(username: String, password: String): Deferred<String?> = GlobalScope.async(Dispatchers.IO) {
        val json = JsonObject().apply {
            addProperty("username", username)
            addProperty("password", password)
        }
        val response = service().login(headers(), json.toString().toRequestBody("application/json".toMediaType())).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            val message = runCatching {
                com.google.gson.JsonParser.parseString(response.errorBody()?.string() ?: "").asJsonObject.get("message")?.asString
            }.getOrNull()
            throw Exception(message ?: "login failed (${response.code()})")
        }
        body.get("token")?.takeIf { !it.isJsonNull }?.asString?.also { token = it }
    }

    /** Ends the session of the stored token; true when the service accepted it. */
    fun logout(): Deferred<Boolean> = GlobalScope.async(Dispatchers.IO) {
        try {
            val ok = service().logout(headers()).execute().isSuccessful
            if (ok) token = null
            ok
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Asks the service for the download link of fileId and stores the file at path; hands back
     * path, or null when the link or the file could not be had.
     */
    fun download(fileId: String, path: String): Deferred<String?> = GlobalScope.async(Dispatchers.IO) {
        try {
            val json = JsonObject().apply { addProperty("file_id", fileId.toIntOrNull() ?: 0) }
            val link = service().downloadSubtitle(headers(), json.toString().toRequestBody("application/json".toMediaType()))
                .execute().body()?.get("link")?.takeIf { !it.isJsonNull }?.asString ?: return@async null
            val response = (httpClient ?: OkHttpClient()).newCall(okhttp3.Request.Builder().url(link).build()).execute()
            response.use { r ->
                val body = r.body
                if (!r.isSuccessful || body == null) return@async null
                val file = java.io.File(path)
                file.parentFile?.mkdirs()
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
            path
        } catch (e: Exception) {
            null
        }
    }
}
