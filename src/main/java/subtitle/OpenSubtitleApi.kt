package subtitle

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import lib.imedia.SubTitle
import okhttp3.OkHttpClient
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
        token?.let { headers["Authorization"] = "Bearer $it" }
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
}
