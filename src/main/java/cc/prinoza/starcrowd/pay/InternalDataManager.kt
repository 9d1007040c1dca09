/*
 * Keeps two local stores for payment reporting: a comma-separated token list in start-up
 * preferences, mirrored in memory, and a JSON file "gp_data" in the app files directory holding
 * report bodies. saveData wraps the list in a DataBean and overwrites the file, and loadRecentData
 * reads it back without entries older than 30 days. hasToken fills the token cache on first use;
 * saveToken appends to it and writes it all back.
 */
package cc.prinoza.starcrowd.pay

import android.content.Context
import android.util.Log
import app.network.AppHelper
import cc.prinoza.starcrowd.common.StartUpPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

object InternalDataManager {

    /**
     * In-memory copy of the stored tokens, which hasToken reloads from preferences only while it
     * is empty.
     */
    private val cachedTokens = ArrayList<String>()
    private val gsonLazy = lazy { Gson() }

    private fun getGson(): Gson {
        return gsonLazy.value
    }

    private fun logMessage(string: String) {
        Log.e("cc.melvaza.soultalk.business.pay.InternalDataManager", string)
    }

    /**
     * Each call replaces the whole file, since openFileOutput without append mode truncates it;
     * failures are only logged.
     */
    private fun writeFile(value: String) {
        try {
            val stream = AppHelper.getApplication().openFileOutput("gp_data", Context.MODE_PRIVATE)
            stream.write(value.toByteArray(Charsets.UTF_8))
            stream.close()
            logMessage("Data written to file.")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("Error writing data to file: ${e.message}")
        }
    }

    private fun readFile(): String {
        var ret = ""
        try {
            val file = File(AppHelper.getApplication().filesDir, "gp_data")
            if (!file.exists()) {
                logMessage("Error reading data from file: file is not exist.")
                return ret
            }
            val stream = AppHelper.getApplication().openFileInput("gp_data")
            val buffer = ByteArray(1024)
            val builder = StringBuilder()
            var bytesRead = 0

            // Read the file in chunks to avoid reading too much data into memory at once
            while (stream.read(buffer).also { bytesRead = it } != -1) {
                builder.append(String(buffer, 0, bytesRead, Charsets.UTF_8))
            }

            // Don't forget to close the stream when you're done!
            stream.close()

            ret = builder.toString()

        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("Error reading data from file: ${e.message}")
        }
        return ret
    }

    fun hasToken(token: String): Boolean {
        if (cachedTokens.isEmpty()) {
            val tokens = StartUpPreferences.getInstance().getString(
                "sp_key_tokens", "")
            cachedTokens.clear()
            // An empty preference string splits into one empty element, so the cache never stays
            // empty and hasToken("") then returns true.
            cachedTokens.addAll(tokens.split(","))
            if(cachedTokens.isEmpty()) {
                cachedTokens.add("")
            }
        }
        return cachedTokens.contains(token)
    }

    private class DataBeanTypeToken : TypeToken<DataBean>()

    fun loadRecentData(): CopyOnWriteArrayList<PayReportReqBody> {
        return try {
            val gson = getGson()
            val typeToken = DataBeanTypeToken().type

            // A missing file makes readFile return "", which Gson parses to null, so the result is
            // an empty list; a parse error also gives an empty list.
            val dataBean = gson.fromJson<DataBean>(readFile(), typeToken)
            logMessage("readData# data from json: $dataBean")
            val list = ArrayList<PayReportReqBody>()
            // keep only entries younger than 30 days
            dataBean?.data?.forEach {
                // Milliseconds since cTime become seconds and are checked against 30 days: an
                // entry 31 days old gives about 2,678,400 seconds, over 2,592,000, so it is
                // dropped.
                if ((System.currentTimeMillis() - it.cTime) / 1000.0f < 30 * 24 * 60 * 60) {
                    list.add(it)
                }
            }
            CopyOnWriteArrayList(list)
        } catch (e: Exception) {
            CopyOnWriteArrayList()
        }
    }

    /**
     * The trimmed token is appended without a duplicate check, then the whole cache is joined with
     * commas and stored.
     */
    fun saveToken(token: String) {
        cachedTokens.add(token.trim())
        StartUpPreferences.getInstance().putString2(
            "sp_key_tokens", cachedTokens.joinToString(",")
        )
    }

    fun saveData(list: CopyOnWriteArrayList<PayReportReqBody>) {
        val dataBean = DataBean()
        dataBean.data = list
        val json = getGson().toJson(dataBean)
        logMessage("updateData# dataBean:$dataBean, json data: $json")
        writeFile(json)
    }

}
