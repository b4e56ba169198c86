/*
 * Resolves content and document URIs to file-system paths and queries the platform media store for
 * videos, photos, audio, albums, buckets and subtitle files. Most lookup methods create a
 * CompletableDeferred, complete it inside a block handed to CoUtil.runOnIO or CoUtil.launchIO, and
 * return that deferred for the caller to await; getAlbums instead returns a cold Flow. The find
 * methods build a SQL selection and argument list. Above SDK 29 they pass selection, sort, limit
 * and offset in a query Bundle; on older SDKs they append limit and offset to the sort-order
 * string. Rows become IMedia objects through parseMedia, parseImage or parseAudio, which
 * instantiate mediaClass, so that field must be set before any find call.
 */
package lib.mediafinder

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.ArrayMap
import android.webkit.MimeTypeMap
import app.util.CoUtil
import app.util.getContext
import app.util.isDebug
import app.util.logError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lib.imedia.IMedia
import lib.imedia.SubTitle
import java.io.File
import java.io.FileOutputStream

/**
 * Singleton whose only state is mediaClass; every other member works through
 * getContext().contentResolver or the file system.
 */
@SuppressLint("LongLogTag")
object Mediastore {

    /**
     * Instantiated reflectively for every row by parseMedia, parseImage and parseAudio, so it
     * needs a no-argument constructor. If it is still unset, the access throws inside those
     * parsers' try blocks and they return null. Every row is then dropped, and the find methods
     * complete with empty lists.
     */
    lateinit var mediaClass: Class<out IMedia>;

    /**
     * Each check compares the URI authority with fixed provider authorities; a null authority
     * matches none of them. getFinalFilePath uses the external storage, downloads and media checks
     * to pick its branch.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean    = "com.android.externalstorage.documents" == uri.authority
    private fun isDownloadsDocument(uri: Uri): Boolean          = "com.android.providers.downloads.documents" == uri.authority
    private fun isMediaDocument(uri: Uri): Boolean              = "com.android.providers.media.documents" == uri.authority
    fun isWhatsAppMediaDocument(uri:Uri): Boolean               = "com.whatsapp.provider.media" == uri.authority
    private fun isGooglePhotosDocument(uri: Uri): Boolean       = "com.google.android.apps.photos.content" == uri.authority || "com.google.android.apps.photos.contentprovider" == uri.authority
    private fun isGoogleDocsDocument(uri: Uri): Boolean         = "com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority


    /**
     * Takes a document id already split on ':' into volume name and relative path, e.g.
     * ["primary", "Movies/a.mp4"], so str needs at least two entries. For a primary volume,
     * matched ignoring case, it tries the external storage directory plus "/Movies/a.mp4".
     * Otherwise, or if that file is missing, it tries the SECONDARY_STORAGE environment variable,
     * and finally returns the EXTERNAL_STORAGE-based path whether or not it exists.
     */
    private fun resolveVolumePath(str: Array<String>): String {
        val toPath = str[0]
        val fromPath = "/${str[1]}"
        var fullName: String

        if ("primary".equals(toPath, true)) {
            fullName = Environment.getExternalStorageDirectory().toString() + fromPath
            if (File(fullName).exists()) {
                return fullName;
            }
        }

        fullName = System.getenv("SECONDARY_STORAGE") + fromPath
        if (File(fullName).exists()) {
            return fullName;
        }

        fullName = System.getenv("EXTERNAL_STORAGE") + fromPath
        File(fullName).exists()
        return fullName
    }


    /**
     * Maps a URI to a file path in a runOnIO block and returns a deferred path, or null when no
     * branch yields one. Checks run in this order: external storage documents, downloads
     * documents, media documents, then plain content and file schemes. A downloads document whose
     * branch finds no path falls through to the later checks, where its content scheme sends it to
     * the generic content lookup.
     */
    @SuppressLint("NewApi")
    fun getFinalFilePath(uri: Uri): Deferred<String?> {
        val promise = CompletableDeferred<String?>()

        CoUtil.runOnIO {

            // handle non-primary volumes e.g. sd card
            if (isExternalStorageDocument(uri)) {
                // An id here looks like "<volume>:<relative path>"; splitting on ':' gives the
                // pair resolveVolumePath expects, and only the first two parts are used.
                val docId               = DocumentsContract.getDocumentId(uri)
                val str                 = docId.split( ":" ).toTypedArray()
                val finalPath           = resolveVolumePath(str)
                promise.complete( if (finalPath != "") finalPath else null )
                return@runOnIO;
            }

            else if (isDownloadsDocument(uri)) {

                // On SDK 23 and later, the first attempt takes the display name reported by the
                // provider and assumes the file sits directly in the public Download folder. For
                // example, "report.pdf" becomes <external storage>/Download/report.pdf.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        getContext().contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val fileName     = cursor.getString(0)
                                val path         = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                                if (!TextUtils.isEmpty(path)) {
                                    promise.complete(path)
                                    return@runOnIO;
                                }
                            }
                        }
                    }
                    catch (e: Exception) {
                        promise.complete(null)
                        e.message?.logError()
                    }

                    // When the display-name attempt gives nothing, the document id is inspected. A
                    // "raw:" prefix carries an absolute path, a numeric id is resolved through the
                    // public downloads provider, and any other id is recovered from the URI path.
                    val id = DocumentsContract.getDocumentId(uri)

                    if (!TextUtils.isEmpty(id)) {
                        if (id.startsWith("raw:") ) {
                            // E.g. "raw:/storage/emulated/0/Download/a.mp4" becomes
                            // "/storage/emulated/0/Download/a.mp4".
                            promise.complete(id.replace("raw:".toRegex(), ""))
                            return@runOnIO;
                        }

                        try {
                            val contentUri2 = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                            promise.complete( getDataColumn(getContext(), contentUri2, null, null))
                            return@runOnIO;
                        }
                        catch (e: NumberFormatException) {
                            // A non-numeric id makes toLong throw. The path is then taken from the
                            // URI itself after stripping a leading "/document/raw:" or "raw:".
                            val path = uri.path!!
                                .replace("^/document/raw:".toRegex(), "")
                                .replace("^raw:".toRegex(), "")
                            promise.complete(path)
                            return@runOnIO;
                        }
                    }

                } else {
                    // Below SDK 23 the same raw and numeric handling applies, without the
                    // display-name attempt. A non-numeric id leaves contentUri2 null, and control
                    // falls through to the checks below.
                    val id2 = DocumentsContract.getDocumentId(uri)
                    if (id2.startsWith("raw:")) {
                        promise.complete(id2.replace("raw:".toRegex(), ""))
                        return@runOnIO;
                    }
                    else {
                        var contentUri2: Uri? = null
                        try {
                            contentUri2 = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id2))
                        }
                        catch (e2: NumberFormatException) {
                            e2.printStackTrace()
                        }

                        if (contentUri2 != null) {
                            promise.complete(getDataColumn(getContext(), contentUri2, null, null))
                            return@runOnIO;
                        }
                    }
                }
            }

            // A media document id looks like "video:123". The prefix selects the images, video or
            // audio collection, and the suffix is matched against _id. Any other prefix leaves
            // contentUri null; getDataColumn's `!!` then throws inside its try, and it returns
            // null.
            if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val str = docId.split(":").toTypedArray()
                val type = str[0]
                var contentUri: Uri? = null

                if ("image" == type)      contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else if ("video" == type) contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else if ("audio" == type) contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                promise.complete( getDataColumn(getContext(), contentUri, "_id=?", arrayOf(str[1])) )
                return@runOnIO;
            }

            else if ("content".equals(uri.scheme,true))  {

                // SDK 29 and later read the DATA column through getDataPath, earlier SDKs through
                // getDataColumn. Both query the same "_data" column and return null on any
                // exception.
                if (Build.VERSION.SDK_INT>= 29) {
                    promise.complete( getDataPath(getContext(),uri) )
                }
                else {
                    promise.complete( getDataColumn(getContext(), uri, null, null))
                }
                return@runOnIO
            }

            else if ("file".equals(uri.scheme,true))  {
                // A file URI already carries the path.
                promise.complete(uri.path)
                return@runOnIO;
            }

            // Reached for an unrecognised scheme, or when an earlier branch fell through without
            // completing.
            promise.complete(null);
        }

        return promise;
    }


    /**
     * Returns the DATA column of the first row of uri, or null. Any exception is swallowed by the
     * empty catch and leaves finalPath null, including a missing column reported by
     * getColumnIndexOrThrow. The cursor is closed in finally on every path.
     */
    fun getDataPath(context: Context, uri: Uri): String? {
        var finalPath:String? = null;
        var cursor: Cursor?   = null

        try {
            cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null);

            val dataColIdx = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)


            cursor?.moveToFirst();

            if (cursor!= null && dataColIdx!= null) {
                finalPath = cursor.getString(dataColIdx);
            }

        }
        catch (e: Exception) {
        }
        finally {
            cursor?.close()
        }

        return finalPath;
    }


    /**
     * Queries only the DATA column with an optional selection and returns the first row's value.
     * It returns null when there is no row, when the query throws, or when uri is null, because
     * the `!!` throws inside the try. The cursor is always closed in finally.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(uri!!, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA) )
            }
        }
        catch (e: Exception) {
        }
        finally {
            cursor?.close();
        }
        return null;
    }

    /**
     * Result row for both bucket and album listings. getBuckets fills id with the bucket id, count
     * with the number of rows seen and path with a file path. getAlbums fills count from
     * NUMBER_OF_SONGS and path with an album-art content URI string.
     */
    class AlbumItem(val id: Long, val name: String, var count: Long = 0, var path: String? = null);


    /**
     * Groups every row of contentUri by BUCKET_ID and completes with one AlbumItem per bucket.
     * Rows are read newest first by DATE_ADDED, so each bucket's path is the DATA value of its
     * most recent item. The returned list follows the ArrayMap's key order, not the date sort. Any
     * throwable, including from the query, completes with an empty list.
     */
    fun getBuckets(contentUri: Uri): Deferred<List<AlbumItem>> {
        val promise = CompletableDeferred<List<AlbumItem>>();

        CoUtil.launchIO {
            try {
                val buckets   = ArrayMap<Long, AlbumItem>();
                val cursor2   = getContext().contentResolver;

                cursor2?.query(contentUri,
                            arrayOf(MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA),
                            null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
                )?.use { c:Cursor? ->

                    if(c?.moveToFirst() == true) {
                        do {
                            val id    = c.getLong(0)
                            // The first row seen for a bucket creates its entry with count 0, and
                            // the increment below then counts every row, including that first one.
                            // E.g. three rows with bucket id 7 yield one item for 7 with count 3.
                            if(!buckets.containsKey(id)) {
                                val name =  c.getString(1) ?: ""
                                buckets[id] = AlbumItem(id, name, 0, c.getString(2))
                            }
                            buckets[id]!!.count++;
                        }
                        while(c.moveToNext());

                    }
                }

                promise.complete(buckets.values.toList());
            }
            catch(e: Throwable) {
                promise.complete(listOf());
            }
        }
        return promise;
    }


    /**
     * Cold flow: nothing is queried until it is collected, and each collection queries again. It
     * emits one AlbumItem per album in the requested order. sortBy is a column name: above SDK 29
     * it goes into the Bundle's sort columns, otherwise into the sort-order string. A throwable is
     * logged and the flow ends after whatever was already emitted.
     */
    fun getAlbums(sortBy: String = MediaStore.Audio.AlbumColumns.ALBUM, ascending: Boolean = true): Flow<AlbumItem> = flow {

        try {
            val projection      = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.AlbumColumns.ALBUM, MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS)
            val cursor = if(Build.VERSION.SDK_INT > 29) {
                val uri         = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
                val bundle      = Bundle();
                bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortBy))
                bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, if (ascending) { ContentResolver.QUERY_SORT_DIRECTION_ASCENDING } else { ContentResolver.QUERY_SORT_DIRECTION_DESCENDING });

                getContext().contentResolver?.query(uri, projection, bundle, null);
            }
            else {
                // With the defaults this becomes "album ASC".
                val sortOrder = "$sortBy ${if (ascending) "ASC" else "DESC" }"
                getContext().contentResolver?.query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder
                );
            }

            cursor?.use { c ->
                if (c.moveToFirst()) {
                    do {
                        val id          = c.getLong(0)
                        val name        = c.getString(1) ;
                        val count       = c.getLong(2);
                        // Column 0 is reused as the key for the album-art URI.
                        val path        = getAlbumArtUri(c.getLong(0));
                        emit(AlbumItem(id, name, count, path))
                    }
                    while (c.moveToNext());
                }
            }
        }
        catch(ex: Throwable) {
            logError(ex.message)
        }
    }


    fun getAlbumArtUri(albumId: Long): String {
        return ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"),
            albumId
        ).toString()
    }


    /**
     * Pages through the video collection and completes with IMedia items from parseMedia, or an
     * empty list on an exception. bucketId takes precedence over title, and when both are null
     * there is no id or title condition. Each extension is mapped to a MIME type, and the types
     * are ORed together. Rows without an id after parsing are dropped.
     */
    fun findVideos(
        bucketId: Long?         = null,
        title: String?          = null,
        extensions: Array<String> = arrayOf("mp4"),
        sortBy: String          = MediaStore.Video.VideoColumns.DATE_ADDED,
        sortAscending: Boolean  = true,
        offset: Int             = 0,
        limit: Int              = 10
    ): Deferred<MutableList<IMedia>> {

        val promise  = CompletableDeferred<MutableList<IMedia>>();

        CoUtil.runOnIO {

            val result = mutableListOf<IMedia>();

            try {
                val collection  = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // parseMedia reads these columns by index in this order: path, title, MIME type,
                // duration.
                val projection  = arrayOf(MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.MIME_TYPE,MediaStore.Video.VideoColumns.DURATION)

                var selection   = ""
                val args        = mutableListOf<String>();

                if (bucketId != null) {
                    selection += "${MediaStore.Video.VideoColumns.BUCKET_ID} = ? "
                    args.add(bucketId.toString());
                }

                else if (title != null) {
                    selection += "${MediaStore.Video.VideoColumns.TITLE} LIKE ? "
                    args.add("%$title%");
                }

                // Example: bucketId 5 with extensions ["mp4","mkv"] builds "bucket_id = ? … AND
                // (mime_type=? OR mime_type=? OR " with args ["5", MIME of mp4, MIME of mkv]. The
                // trim below removes the last four characters, " OR ", and closes the parenthesis.
                if (extensions.isNotEmpty()) {
                    // only join with AND when a previous condition exists
                    selection += if (selection.isEmpty()) "(" else " AND ("
                }

                for (ext in extensions) {
                    selection += "${MediaStore.Video.VideoColumns.MIME_TYPE}=? OR "
                    // An extension MimeTypeMap does not know falls back to "video/mp4", which can
                    // repeat the mp4 condition.
                    args.add(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "video/mp4");
                }
                if (extensions.isNotEmpty()) selection = selection.substring(0, selection.length - 4) + " )"

                // Above SDK 29, limit, offset, sort and selection go in a query Bundle. The
                // selection and args are empty together, since every condition adds an argument,
                // so skipping the empty case drops nothing.
                val cursor = if(Build.VERSION.SDK_INT > 29) {
                    val bundle = Bundle();
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
                    bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortBy))
                    bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, if (sortAscending) { ContentResolver.QUERY_SORT_DIRECTION_ASCENDING } else { ContentResolver.QUERY_SORT_DIRECTION_DESCENDING });

                    if(args.isNotEmpty()) {
                        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                        bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
                    }

                    getContext().contentResolver?.query(collection, projection, bundle, null);
                }
                else {
                    // Older SDKs get paging appended to the sort order, e.g. "date_added ASC limit
                    // 10 offset 0".
                    val sortOrder = "$sortBy ${if (sortAscending) "ASC" else "DESC" } limit $limit offset $offset"
                    getContext().contentResolver?.query(collection, projection, selection, args.toTypedArray(), sortOrder);
                }

                cursor?.use { c ->
                    if (c.moveToFirst()) {
                        do {
                            val media = parseMedia(c);
                            // parseMedia returns null, or an item without an id, when
                            // instantiating or reading fails; those rows are skipped.
                            if (media?.id() != null) {
                                result.add(media);
                            }
                        }
                        while (c.moveToNext());
                    }
                }

                promise.complete(result);
            }
            catch(ex: Exception) {
                promise.complete(mutableListOf());
            }
        }

        return promise;
    }


    /**
     * Searches the whole external files collection for subtitle-like entries whose title or path
     * contains filter. A row matches when its MIME type contains "sub" or "srt", or its path ends
     * in "srt". Results come newest first, at most limit rows (250 by default). Both placeholders
     * receive the same "%filter%" pattern, so an empty filter matches every subtitle-like file.
     * Throwables are logged and complete with an empty list.
     */
    fun findSubtitles(filter: String, limit: Int = 250): Deferred<MutableList<SubTitle>> {

        val promise = CompletableDeferred<MutableList<SubTitle>>();

        CoUtil.runOnIO {

            try {
                val result          = mutableListOf<SubTitle>();
                val collection      = MediaStore.Files.getContentUri("external");
                val projection      = arrayOf(MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.MIME_TYPE)

                val selection       = "( mime_type LIKE '%sub%' OR mime_type LIKE '%srt%' OR _data LIKE '%srt' ) AND (title LIKE ?  OR _data LIKE ? )"
                val args            = mutableListOf<String>("%$filter%", "%$filter%");


                val cursor = if(Build.VERSION.SDK_INT > 29) {
                    val bundle = Bundle();
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Video.VideoColumns.DATE_ADDED))
                    bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,  ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    getContext().contentResolver?.query(collection, projection, bundle, null);
                }
                else {
                    val sortOrder = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC limit $limit"
                    getContext().contentResolver?.query(collection, projection, selection, args.toTypedArray(), sortOrder)
                }

                cursor?.use { c:Cursor? ->

                    if(c?.moveToFirst() == true) {
                        do {
                            val path            = c.getString(0)
                            // Each match becomes a SubTitle built from its path. filePath is set
                            // to the same path, filename to the title column and type to the MIME
                            // type column, and the source is marked as storage.
                            val subTitle        = SubTitle(path)
                            subTitle.filename   = c.getString(1);
                            subTitle.type       = c.getString(2);
                            subTitle.source     = SubTitle.SubTitleSource.Storage;
                            subTitle.filePath = path;
                            result.add(subTitle)
                        }
                        while(c.moveToNext());
                    }

                }

                promise.complete(result);
            }
            catch(ex: Throwable) {
                ex.message?.logError();
                promise.complete(mutableListOf());
            }
        }

        return promise;
    }


    /**
     * Uses the same paging and sort scheme as findVideos, over the images collection, parsed by
     * parseImage. bucketId wins over title. A title is matched as a substring of either the
     * display name or the path, which needs two identical arguments. With neither, no selection is
     * applied, and no MIME filter is used here.
     */
    fun findPhotos(
        bucketId: Long?         = null,
        title: String?          = null,
        sortBy: String          = MediaStore.Images.ImageColumns.DATE_ADDED,
        sortAscending: Boolean  = true,
        offset: Int             = 0,
        limit: Int              = 10
    ): kotlinx.coroutines.Deferred<MutableList<IMedia>> {

        val promise  = CompletableDeferred<MutableList<IMedia>>();


        CoUtil.runOnIO {
            try {
                val result  = mutableListOf<IMedia>();
                val colls   = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // parseImage reads these columns by index in this order: path, title, MIME type.
                var proj    = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.MIME_TYPE)

                val args    = mutableListOf<String>();
                val filter  = when {
                    bucketId != null -> {
                        args.add(bucketId.toString());
                        "bucket_id =?";
                    }
                    title != null -> {
                        args.add("%$title%");
                        args.add("%$title%");
                        "_display_name LIKE ?  OR _data LIKE ? ";
                    }
                    else -> null;
                }

                val cursor = if(Build.VERSION.SDK_INT > 29) {
                    val bundle = Bundle();
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
                    bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortBy))
                    bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, if (sortAscending) { ContentResolver.QUERY_SORT_DIRECTION_ASCENDING } else { ContentResolver.QUERY_SORT_DIRECTION_DESCENDING });

                    if(filter != null) {
                        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, filter)
                        bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
                    }

                    getContext().contentResolver?.query(colls, proj, bundle, null);
                }
                else {
                    val sortOrder = "$sortBy ${if (sortAscending) "ASC" else "DESC" } limit $limit offset $offset"
                    getContext().contentResolver?.query(colls, proj, filter, args.toTypedArray(), sortOrder);
                }

                cursor?.use { c ->

                    if (c.moveToFirst()) {
                        do {
                            val media = parseImage(c);
                            if (media?.id() != null) {
                                result.add(media);
                            }
                        }
                        while (c.moveToNext());
                    }

                }

                promise.complete(result);

            }
            catch(ex: Throwable) {
                ex.message?.logError();
                promise.complete(mutableListOf());
            }
        }

        return promise;
    }



    /**
     * Pages through the audio collection and completes with items from parseAudio, or an empty
     * list on a throwable. The title LIKE condition is always present, so the default empty filter
     * becomes "%%" and matches every non-null title. albumId narrows the results to one album.
     * Extensions, when given, add an ORed MIME-type group whose unknown entries fall back to
     * "audio/mp4".
     */
    fun findAudios(
        albumId: String?        = null,
        filter: String          = "",
        extensions: Array<String> = arrayOf(),
        sortBy: String          = MediaStore.Audio.AudioColumns.DATE_ADDED,
        sortAscending: Boolean  = true,
        offset: Int             = 0,
        limit: Int              = 10
    ): Deferred<MutableList<IMedia>> {

        val promise  = CompletableDeferred<MutableList<IMedia>>();

        CoUtil.runOnIO {

            try {
                val result          = mutableListOf<IMedia>();
                val colls           = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // parseAudio reads these columns by index in this order: path, title, MIME type,
                // album id, duration.
                val proj            = arrayOf(MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.MIME_TYPE, MediaStore.Audio.AudioColumns.ALBUM_ID, MediaStore.Audio.AudioColumns.DURATION)

                var selection       = ""
                val args            = mutableListOf<String>();

                if(albumId != null) {
                    // Example: albumId "5", filter "" and extensions ["mp3"] build "album_id = ?
                    // AND title LIKE ? AND (mime_type=? OR ". This is trimmed below to "…
                    // (mime_type=? )", with args ["5", "%%", MIME of mp3]. Arguments must be added
                    // in placeholder order.
                    selection  += "${MediaStore.Audio.AudioColumns.ALBUM_ID} = ? AND ";
                    args.add(albumId)
                }

                 selection  += "${MediaStore.Audio.AudioColumns.TITLE} LIKE ? "
                args.add("%$filter%");


                if (extensions.isNotEmpty()) {
                    selection += "AND ("
                }
                for (ext in extensions) {
                    selection += "${MediaStore.Audio.AudioColumns.MIME_TYPE}=? OR "
                    args.add( MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "audio/mp4")
                }
                if (extensions.isNotEmpty()) selection = selection.substring(0, selection.length - 4) + " )"

                // Unlike findVideos and findPhotos, the selection always goes in the Bundle,
                // because it is never empty here.
                val cursor = if(Build.VERSION.SDK_INT > 29) {

                    val bundle = Bundle();
                    bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
                    bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortBy))
                    bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, if (sortAscending) { ContentResolver.QUERY_SORT_DIRECTION_ASCENDING } else { ContentResolver.QUERY_SORT_DIRECTION_DESCENDING });
                    bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())

                    getContext().contentResolver?.query(colls, proj, bundle, null);
                }
                else {
                    val sortOrder = "$sortBy ${if (sortAscending) "ASC" else "DESC" } limit $limit offset $offset"
                    getContext().contentResolver?.query(colls, proj, selection, args.toTypedArray(), sortOrder);
                }

                cursor?.use { c ->

                    if (c.moveToFirst()) {
                        do {
                            val media = parseAudio(c);
                            if (media?.id() != null) {
                                result.add(media);
                            }
                        }
                        while (c.moveToNext());
                    }

                }

                promise.complete(result);

            }
            catch(ex: Throwable) {
                promise.complete(mutableListOf());
            }
        }

        return promise;
    }



    /**
     * Turns the current cursor row into a new mediaClass instance: column 0 (the file path)
     * becomes the id, then title, MIME type and duration. A null title becomes the text "null"
     * through string concatenation. Exceptions are printed. If creation failed the result is null;
     * if a later read failed, the partly filled instance is returned.
     */
    private fun parseMedia(cursor: Cursor): IMedia? {

        var img: IMedia? = null
        try {
            img     = mediaClass.newInstance();
            img.id( cursor.getString(0) );
            img.title( "" + cursor.getString(1) );
            img.type ( cursor.getString(2) );
            img.duration(cursor.getLong(3));
        }
        catch(ex: Exception) {
            ex.printStackTrace();
        }
        return img;
    }



    /**
     * Like parseMedia for image rows, without duration; exceptions are swallowed silently.
     */
    fun parseImage(cursor: Cursor): IMedia? {

        var img: IMedia? = null
        try {
            img     = mediaClass.newInstance();
            img.id( cursor.getString(0) );
            img.title( "" + cursor.getString(1) );
            img.type ( cursor.getString(2) );
        }
        catch(ex: Exception) {
        }
        return img;
    }



    /**
     * Audio variant: besides id, title and type, it sets the thumbnail from the album id in column
     * 3 via getAlbumArtUri and the duration from column 4.
     */
    fun parseAudio(cursor: Cursor): IMedia? {

        var img: IMedia? = null
        try {
            img     = mediaClass.newInstance();
            img.id(   cursor.getString(0));
            img.title( "" + cursor.getString(1) );
            img.type(  cursor.getString(2) );
            img.thumbnail(getAlbumArtUri(cursor.getLong(3)));  // artworkUri
            img.duration(cursor.getLong(4));
        }
        catch(ex: Exception) {
        }
        return img;
    }





    /**
     * Copies the content behind uri into the app cache directory, under the provider's display
     * name. It returns that file's path, or null on any exception, which is logged only when
     * isDebug is set. The canonical-path check rejects names that would resolve outside the cache
     * directory, such as "../x", before anything is written. The copy buffer is sized from the
     * stream's available count, capped at 1 MiB.
     */
    private fun copyToCache(uri: Uri): String? {

        var finalPath: String? = null;
        try {
            val cursor      = getContext().contentResolver.query(uri, null, null, null, null);
            val nameIndex   = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)

            if(cursor?.moveToFirst() == true) {
                val name        = if(cursor != null && nameIndex != null) cursor.getString(nameIndex) else null
                val cacheDir    = getContext().cacheDir
                val file        = File(cacheDir, name);
                if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    throw IllegalArgumentException("Invalid file name: $name")
                }
                val inputStream = getContext().contentResolver.openInputStream(uri);
                val outputStream = FileOutputStream(file);
                var read        = 0
                val maxBufferSize = (minOf(inputStream?.available()!!, 1024 * 1024));
                val buffer      = ByteArray(maxBufferSize);
                // read holds the count from the latest call. The loop ends when read returns -1,
                // and each pass writes only the bytes actually read.
                while (inputStream?.read(buffer).also { read = it ?: 0} != -1) {  //it=read
                    outputStream.write(buffer, 0, read);
                }

                inputStream?.close();
                outputStream.close();
                finalPath = file.path;
            }

        }
        catch (e: Exception) {
            if(isDebug) {
                e.message?.logError();
            }
        }

        return finalPath;
    }






}
