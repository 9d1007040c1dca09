/*
 * Wraps the chat screen's server calls so that callers pass plain values and callbacks. Most
 * methods build an Input with that endpoint's buildInput and post it through Net.post or
 * NetStream.postRequest. They then map the two listeners onto the caller's callbacks, often
 * reducing a failure to null, false, an empty string or zero. Most stream methods return the
 * HWStreamRequest handle and leave items, completion and errors to the caller's listeners. Task
 * start is ordered: requestTaskInit posts the task restart and calls initChat only from its
 * success. initChat resets the page counter that fetchMessageRecords reads and preloads the
 * scene's pictures.
 */
package cc.prinoza.starcrowd.ui.chat

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import app.auth.LoginLiveData

import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.network.SoulTalkActivityTaskRestart
import cc.prinoza.starcrowd.common.network.SoulTalkChatAsr
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkChatList
import cc.prinoza.starcrowd.common.network.SoulTalkChatSaveArchive
import cc.prinoza.starcrowd.common.network.SoulTalkChatTts
import cc.prinoza.starcrowd.common.network.SoulTalkClearUnreadMessage
import cc.prinoza.starcrowd.common.network.SoulTalkConversationSetrobotNickname
import cc.prinoza.starcrowd.common.network.SoulTalkConversationShare
import cc.prinoza.starcrowd.common.network.SoulTalkConversationdressup
import cc.prinoza.starcrowd.common.network.SoulTalkDeleteChatByMessageId
import cc.prinoza.starcrowd.common.network.SoulTalkEditChatMessage
import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageInfo
import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageSubmit
import cc.prinoza.starcrowd.common.network.SoulTalkFollowOperate
import cc.prinoza.starcrowd.common.network.SoulTalkGetAudioResultsByStream
import cc.prinoza.starcrowd.common.network.SoulTalkGetGPTResult
import cc.prinoza.starcrowd.common.network.SoulTalkGetResultsByStream
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList
import cc.prinoza.starcrowd.common.network.SoulTalkModelList
import cc.prinoza.starcrowd.common.network.SoulTalkPictaskEventSave
import cc.prinoza.starcrowd.common.network.SoulTalkRegenerateResult
import cc.prinoza.starcrowd.common.network.SoulTalkRobotOperateMod
import cc.prinoza.starcrowd.common.network.SoulTalkSetailanguage
import cc.prinoza.starcrowd.common.network.SoulTalkShopBuy
import cc.prinoza.starcrowd.common.network.SoulTalkTextTranslate
import cc.prinoza.starcrowd.common.network.SoulTalkUserTryRights
import cc.prinoza.starcrowd.common.network.SoulTalkUsercreditbalance
import cc.prinoza.starcrowd.common.network.common.HWStreamRequest
import cc.prinoza.starcrowd.common.network.common.NetStream
import cc.prinoza.starcrowd.ui.homechat.impl.SoulTalkHomeChatAudioImpl

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.bumptech.glide.Glide

import functions.ThreeArgFunction

import java.io.File

/**
 * Holds only the host activity and the message-record paging counter. Every other method is an
 * independent request whose outcome reaches the caller through callbacks or listeners.
 */
class SoulTalkChatNetViewModel(
    private val activity: Activity
) {

    /**
     * Returns the activity on each access, so requests posted with context carry the activity. The
     * methods that pass CustomApplication.application post with the application context instead.
     */
    private val context: Context
        get() = activity

    /**
     * Warms Glide's cache for the scene's location and character images. downloadOnly().preload()
     * fetches the data without decoding it into a view target. Using the application context keeps
     * these loads independent of the activity's lifecycle. A null list is skipped, and each url
     * goes to Glide as it is.
     */
    private fun preloadPictures(
        locations: List<SoulTalkChatInit.LocationPicItem>?,
        characters: List<SoulTalkChatInit.CharacterPicItem>?
    ) {
        locations?.forEach {
            Glide.with(CustomApplication.application)
                .downloadOnly()
                .load(it.url)
                .preload()
        }
        characters?.forEach {
            Glide.with(CustomApplication.application)
                .downloadOnly()
                .load(it.url)
                .preload()
        }
    }


    /**
     * 请求task返回结果
     */
    fun requestTaskInit(
        requestTaskInfo: RequestTaskInfo,
        function: (ResponseTaskInfo) -> Unit,
        error: (NetError) -> Unit
    ) {
        // Chains two requests. The task restart goes first, and initChat starts only from its
        // success listener, so a failed restart never reaches chat init. A failure in either step
        // goes to the same error callback, so callers cannot tell which request failed. On
        // success, function receives both responses together in a ResponseTaskInfo.
        Net.post(
            context,
            SoulTalkActivityTaskRestart.Input.buildInput(
                requestTaskInfo.activityId,
                requestTaskInfo.taskId,
                requestTaskInfo.sceneId,
                requestTaskInfo.push
            ),
            object : Net.SuccessListener<SoulTalkActivityTaskRestart>() {
                // The restart response is typed nullable and is passed on as it is. initChat still
                // runs when it is null, and ResponseTaskInfo then keeps the null.
                override fun onResponse(restart: SoulTalkActivityTaskRestart?) {
                    // activityId is forwarded unchanged. A request whose activityId is zero or
                    // less makes initChat send the variant without an activity id.
                    initChat(
                        requestTaskInfo.sceneId,
                        requestTaskInfo.modId,
                        requestTaskInfo.homepageType,
                        requestTaskInfo.lifeCycleFirstCall,
                        requestTaskInfo.canShowTryRights,
                        { chatInit ->
                            function(ResponseTaskInfo(restart, chatInit))
                        },
                        {
                            error(it)
                        },
                        requestTaskInfo.activityId
                    )
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    error(e)
                }
            }
        )
    }

    /**
     * Posts the chat-init request. On success it resets page to 1, starts picture preloading and
     * then hands the response to function. The activityId default of -1 selects the request
     * without an activity id.
     */
    fun initChat(
        sceneId: Long,
        modId: Long,
        homepageType: Int,
        lifeCycleFirstCall: Int,
        canShowTryRights: Int,
        function: (SoulTalkChatInit) -> Unit,
        error: (NetError) -> Unit,
        activityId: Long = -1,
    ) {
        // Only a positive activityId is sent. With the default -1 or with 0, the five-argument
        // builder is used and the request carries no activity id. For example, activityId 42 takes
        // the six-argument builder, while activityId 0 takes the other one.
        val input = if (activityId > 0) SoulTalkChatInit.Input.buildInput(
            sceneId,
            modId,
            homepageType,
            lifeCycleFirstCall,
            canShowTryRights,
            activityId
        ) else {
            SoulTalkChatInit.Input.buildInput(
                sceneId,
                modId,
                homepageType,
                lifeCycleFirstCall,
                canShowTryRights
            )
        }
        Net.post(context, input, object : Net.SuccessListener<SoulTalkChatInit>() {
            override fun onResponse(response: SoulTalkChatInit) {
                // Starts message-record paging from the first page for the chat just initialised,
                // because fetchMessageRecords sends this value. In this class page is assigned
                // only here, so any move to later pages is up to the caller.
                page = 1
                // Runs before function and does not wait for the downloads, because Glide's
                // preload completes in the background.
                preloadPictures(response.locationPic, response.characterPic)
                function(response)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                error(e)
            }
        })
    }

    /**
     * A fixed page size of 10, sent with every fetchMessageRecords request. No other method here
     * reads it.
     */
    private val pageSize = 10L
    /**
     * Public page number for message records, starting at 1. Each successful initChat sets it back
     * to 1, and fetchMessageRecords sends whatever value it holds at call time.
     */
    var page: Long = 1L

    /**
     * Pairs the task-restart and chat-init results that requestTaskInit delivers; both fields are
     * nullable. equals, hashCode and toString are written out by hand and compare or print both
     * fields.
     */
    class ResponseTaskInfo(
        val activityTaskRestart: SoulTalkActivityTaskRestart?,
        val chatInit: SoulTalkChatInit?
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponseTaskInfo) return false

            if (activityTaskRestart != other.activityTaskRestart) return false
            if (chatInit != other.chatInit) return false

            return true
        }

        /**
         * Combines the fields with the usual multiplier of 31, hashing null as 0. The position of
         * a value matters here. A restart hash of 5 with a null chatInit gives 31*5 + 0 = 155,
         * while a null restart with a chatInit hash of 5 gives 5. Two null fields give 0.
         */
        override fun hashCode(): Int {
            var result = activityTaskRestart?.hashCode() ?: 0
            result = 31 * result + (chatInit?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResponseTaskInfo(soulTalkActivityTaskRestart=$activityTaskRestart, soulTalkChatInit=$chatInit)"
        }
    }

    /**
     * Carries every input of requestTaskInit. activityId, taskId, sceneId and push go into the
     * restart request. sceneId, modId, homepageType, lifeCycleFirstCall, canShowTryRights and
     * activityId go on to initChat, so taskId and push are used only by the restart. Equality
     * compares all eight fields.
     */
    class RequestTaskInfo(
        val sceneId: Long,
        val modId: Long,
        val homepageType: Int,
        val lifeCycleFirstCall: Int,
        val canShowTryRights: Int,
        val activityId: Long,
        val taskId: Long,
        val push: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestTaskInfo) return false

            if (sceneId != other.sceneId) return false
            if (modId != other.modId) return false
            if (homepageType != other.homepageType) return false
            if (lifeCycleFirstCall != other.lifeCycleFirstCall) return false
            if (canShowTryRights != other.canShowTryRights) return false
            if (activityId != other.activityId) return false
            if (taskId != other.taskId) return false
            if (push != other.push) return false

            return true
        }

        /**
         * Folds the fields in declaration order with a multiplier of 31. Long fields go through
         * Long.hashCode, which XORs their high and low 32 bits, and Int fields are added directly.
         * Equal requests therefore always hash the same, while unequal ones usually, but not
         * always, hash apart.
         */
        override fun hashCode(): Int {
            var result = sceneId.hashCode()
            result = 31 * result + modId.hashCode()
            result = 31 * result + homepageType
            result = 31 * result + lifeCycleFirstCall
            result = 31 * result + canShowTryRights
            result = 31 * result + activityId.hashCode()
            result = 31 * result + taskId.hashCode()
            result = 31 * result + push
            return result
        }

        override fun toString(): String {
            return "RequestTaskInfo(sceneId=$sceneId, modId=$modId, homepageType=$homepageType, lifeCycleFirstCall=$lifeCycleFirstCall, canShowTryRights=$canShowTryRights, activityId=$activityId, taskId=$taskId, push=$push)"
        }
    }

    /**
     * Posts the edit with the application context. The callback receives the response on success
     * and null on any failure, so no error detail reaches the caller.
     */
    fun editMessage(
        conversationId: Long,
        sceneId: Long,
        messageId: Long,
        content: String,
        replyId: Long,
        function: (SoulTalkEditChatMessage?) -> Unit,
    ) {
        Net.post(
            CustomApplication.application,
            SoulTalkEditChatMessage.Input.buildInput(
                conversationId,
                sceneId,
                messageId,
                content,
                replyId
            ),
            object : Net.SuccessListener<SoulTalkEditChatMessage>() {
                override fun onResponse(response: SoulTalkEditChatMessage) {
                    function(response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function(null)
                }
            })
    }

    /**
     * Hands the caller only response.data, not the whole response. The error callback accepts
     * null, but this method always passes the non-null NetError it received.
     */
    fun setLanguage(
        conversationId: Long,
        languageType: Int,
        function: (SoulTalkSetailanguage.Data) -> Unit,
        error: (NetError?) -> Unit
    ) {
        Net.post(
            context,
            SoulTalkSetailanguage.Input.buildInput(
                conversationId,
                languageType
            ),
            object : Net.SuccessListener<SoulTalkSetailanguage>() {
                override fun onResponse(response: SoulTalkSetailanguage) {
                    function(response.data)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    error(e)
                }
            }
        )
    }

    /**
     * Reports through a (success, code) pair. Success gives (true, -1), where -1 carries no error
     * number. Failure gives (false, errorNo) taken from the NetError's errorCode.
     */
    fun setRobotNickname(
        conversationId: Long,
        nickname: String,
        callback: (Boolean, Int) -> Unit
    ) {
        Net.post(
            CustomApplication.application,
            SoulTalkConversationSetrobotNickname.Input.buildInput(
                conversationId,
                nickname
            ),
            object : Net.SuccessListener<SoulTalkConversationSetrobotNickname>() {
                override fun onResponse(response: SoulTalkConversationSetrobotNickname) {
                    callback(true, -1)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    callback(false, e.errorCode.errorNo)
                }
            })
    }


    /**
     * Shared non-streaming request behind requestSpeechGptResult, which sends type 1, and
     * requestGptResult, which sends type 2. The argument after audio_id is fixed at 1 for every
     * call. On failure the NetError is split into the three-argument callback as error number,
     * error info and message, with a null message turned into "".
     */
    private fun postGetGptResult(
        scene_id: Long,
        model_id: Long,
        conversationId: Long,
        speech_text: String,
        speech_audio: String,
        speech_audio_url: String,
        audio_id: Long,
        type: Long,
        sid: String,
        index: Int,
        success: (SoulTalkGetGPTResult) -> Unit,
        error: ThreeArgFunction<in Int, in String, in String, Unit>
    ) {
        Net.post(
            context,
            SoulTalkGetGPTResult.Input.buildInput(
                scene_id,
                model_id,
                speech_text,
                speech_audio,
                speech_audio_url,
                audio_id,
                1,
                type,
                sid,
                index,
                conversationId
            ), object : Net.SuccessListener<SoulTalkGetGPTResult>() {
                override fun onResponse(response: SoulTalkGetGPTResult) {
                    success(response)
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    error(
                        e.errorCode.errorNo,
                        e.errorCode.errorInfo,
                        e.message.orEmpty()
                    )
                }
            }
        )
    }

    /**
     * Shared streaming request behind postSpeechStream (type 1) and postTextResultsStream (type
     * 2). It returns whatever NetStream.postRequest returns, which may be null. Stream items go to
     * chatStreamListener, and completion or failure go to success and error, any of which may be
     * null.
     */
    private fun postResultsStream(
        scene_id: Long,
        model_id: Long,
        conversationId: Long,
        speech_text: String,
        speech_audio: String,
        speech_audio_url: String,
        audio_id: Long,
        type: Int,
        sid: String,
        index: Int,
        chatStreamListener: NetStream.StreamListener<SoulTalkGetResultsByStream.ChatStream>?,
        success: Net.SuccessListener<String>?,
        error: Net.ErrorListener?,
        reqId: Long
    ): HWStreamRequest<String, SoulTalkGetResultsByStream.ChatStream>? {
        // Only a positive reqId is sent. With reqId 0, the default in both public callers, or with
        // a negative value, the builder without reqId is used. For example, reqId 0 produces a
        // request with no reqId, while reqId 17 produces one carrying 17.
        return NetStream.postRequest(
            context,
            if (reqId > 0L) SoulTalkGetResultsByStream.Input.buildInput(
                scene_id,
                model_id,
                speech_text,
                speech_audio,
                speech_audio_url,
                audio_id,
                1,
                type,
                sid,
                index,
                conversationId,
                reqId
            ) else SoulTalkGetResultsByStream.Input.buildInput(
                scene_id,
                model_id,
                speech_text,
                speech_audio,
                speech_audio_url,
                audio_id,
                1,
                type,
                sid,
                index,
                conversationId,
            ),
            streamListener = chatStreamListener,
            successListener = success,
            errorListener = error,
        )
    }

    /**
     * Streams audio results for content to the chat fragment's AudioStreamListener. Unlike
     * postResultsStream, reqId is always included, even when it is 0. postHomeAudioStream posts
     * the identical request and differs only in its listener type, so keep the two in step when
     * changing the request.
     */
    fun postChatAudioStream(
        sceneId: Long,
        content: String,
        modId: Long,
        conversationId: Long,
        reqId: Long,
        streamAudioListener: SoulTalkChatFragment.AudioStreamListener?,
        success: Net.SuccessListener<String>?,
        error: Net.ErrorListener?,
    ): HWStreamRequest<String, SoulTalkGetAudioResultsByStream.ChatStream>? {
        return NetStream.postRequest(
            context,
            SoulTalkGetAudioResultsByStream.Input.buildInput(
                sceneId, content, modId, conversationId, reqId
            ),
            streamListener = streamAudioListener,
            successListener = success,
            errorListener = error,
        )
    }

    /**
     * Builds the same request as postChatAudioStream, for the home chat's AudioStreamListener
     * type.
     */
    fun postHomeAudioStream(
        sceneId: Long,
        content: String,
        modId: Long,
        conversationId: Long,
        reqId: Long,
        streamAudioListener: SoulTalkHomeChatAudioImpl.AudioStreamListener?,
        success: Net.SuccessListener<String>?,
        error: Net.ErrorListener?,
    ): HWStreamRequest<String, SoulTalkGetAudioResultsByStream.ChatStream>? {
        return NetStream.postRequest(
            context,
            SoulTalkGetAudioResultsByStream.Input.buildInput(
                sceneId, content, modId, conversationId, reqId
            ),
            streamListener = streamAudioListener,
            successListener = success,
            errorListener = error,
        )
    }

    /**
     * Text-only stream: sends type 2 with an empty speech_audio, an empty speech_audio_url and an
     * audio_id of 0. With the default reqId of 0 the request omits reqId, while passing reqId 9
     * includes it.
     */
    fun postTextResultsStream(
        scene_id: Long,
        model_id: Long,
        conversationId: Long,
        speechText: String,
        sid: String,
        index: Int,
        chatStreamListener: NetStream.StreamListener<SoulTalkGetResultsByStream.ChatStream>?,
        success: Net.SuccessListener<String>?,
        error: Net.ErrorListener?,
        reqId: Long = 0L
    ): HWStreamRequest<String, SoulTalkGetResultsByStream.ChatStream>? =
        postResultsStream(
            scene_id,
            model_id,
            conversationId,
            speechText,
            "",
            "",
            0,
            2,
            sid,
            index,
            chatStreamListener, success, error, reqId
        )

    /**
     * Non-streaming speech form: passes the audio fields through and sends type 1, the same type
     * that postSpeechStream uses for the streamed request.
     */
    fun requestSpeechGptResult(
        scene_id: Long,
        model_id: Long,
        conversationId: Long,
        speechText: String,
        speechAudio: String,
        speechAudioUrl: String,
        audio_id: Long,
        sid: String,
        index: Int,
        success: (SoulTalkGetGPTResult) -> Unit,
        error: ThreeArgFunction<in Int, in String, in String, Unit>
    ) =
        postGetGptResult(
            scene_id,
            model_id,
            conversationId,
            speechText,
            speechAudio,
            speechAudioUrl,
            audio_id,
            1,
            sid,
            index,
            success,
            error
        )

    /**
     * A null or empty text returns at once and function is never called, so a caller waiting on
     * the callback hears nothing. On failure function receives "", which the caller cannot tell
     * apart from an empty translation.
     */
    fun translateText(from: Int, to: Int, text: String?, function: (String) -> Unit) {
        if (TextUtils.isEmpty(text)) return
        val input = SoulTalkTextTranslate.Input.buildInput(from, to, text)
        Net.post(context, input, object : Net.SuccessListener<SoulTalkTextTranslate>() {
            override fun onResponse(response: SoulTalkTextTranslate) {
                function(response.text)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                function("")
            }
        })
    }

    /**
     * Posts with the application context. A failure reports (false, 0L), and that 0L is not a
     * balance, so read the Long only when the flag is true.
     */
    fun requestCreditBalance(type: Int, callback: (Boolean, Long) -> Unit) {
        val input = SoulTalkUsercreditbalance.Input.buildInput(type)
        Net.post(CustomApplication.application, input, object : Net.SuccessListener<SoulTalkUsercreditbalance>() {
            override fun onResponse(response: SoulTalkUsercreditbalance) {
                callback(true, response.balance)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                callback(false, 0L)
            }
        })
    }

    /**
     * This is the audio-capable form and always sends type 1. The text-only variant is
     * postTextResultsStream, which sends type 2.
     */
    fun postSpeechStream(
        scene_id: Long,
        model_id: Long,
        conversationId: Long,
        speechText: String,
        speechAudio: String,
        speechAudioUrl: String,
        audio_id: Long,
        sid: String,
        index: Int,
        chatStreamListener: NetStream.StreamListener<SoulTalkGetResultsByStream.ChatStream>?,
        success: Net.SuccessListener<String>?,
        error: Net.ErrorListener?,
        reqId: Long = 0,
    ): HWStreamRequest<String, SoulTalkGetResultsByStream.ChatStream>? =
        postResultsStream(
            scene_id,
            model_id,
            conversationId,
            speechText,
            speechAudio,
            speechAudioUrl,
            audio_id,
            1,
            sid,
            index,
            chatStreamListener, success, error, reqId
        )

    /**
     * Text-only non-streaming form: sends empty audio strings, an audio_id of 0 and type 2, the
     * same values postTextResultsStream uses for the streamed request.
     */
    fun requestGptResult(
        scene_id: Long,
        model_id: Long,
        conversationId: Long,
        speechText: String,
        sid: String,
        index: Int,
        success: (SoulTalkGetGPTResult) -> Unit,
        error: ThreeArgFunction<in Int, in String, in String, Unit>
    ) =
        postGetGptResult(
            scene_id,
            model_id,
            conversationId,
            speechText,
            "",
            "",
            0,
            2,
            sid,
            index,
            success,
            error
        )


    /**
     * text goes to the builder even when it is null or empty, because unlike translateText there
     * is no local check. The error callback is optional: when it is null, a failure is dropped and
     * function is never called.
     */
    fun synthesizeSpeech(
        text: String?,
        sceneId: Long,
        modId: Long,
        conversationId: Long,
        function: (SoulTalkChatTts) -> Unit,
        error: ((NetError?) -> Unit)?,
    ) {
        val input = SoulTalkChatTts.Input.buildInput(
            text,
            sceneId,
            modId,
            conversationId
        )
        Net.post(
            context, input, object : Net.SuccessListener<SoulTalkChatTts>() {
                override fun onResponse(response: SoulTalkChatTts) {
                    function(response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    error?.invoke(e)
                }
            }
        )
    }

    /**
     * Passes every argument to the model-list builder unchanged. The page and pageSize here belong
     * to the caller and are separate from the class's page and pageSize fields.
     */
    fun fetchModelList(
        type: Int,
        personSceneId: Long,
        currentModId: Long,
        page: Int,
        pageSize: Int,
        search: String?,
        recommendType: Int,
        groupId: Long,
        function: (SoulTalkModelList) -> Unit,
        error: ((NetError?) -> Unit)?
    ) {
        val input = SoulTalkModelList.Input.buildInput(
            type,
            personSceneId,
            currentModId,
            page,
            pageSize,
            search,
            recommendType,
            groupId
        )
        Net.post(context, input, object : Net.SuccessListener<SoulTalkModelList>() {
            override fun onResponse(response: SoulTalkModelList) {
                function(response)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                error?.invoke(e)
            }
        })
    }

    fun fetchTypedModelList(
        currentModId: Long,
        page: Int,
        pageSize: Int,
        function: (SoulTalkModelList) -> Unit,
        error: ((NetError?) -> Unit)?
    ) {
        // Presets type 0 and recommendType 2, with personSceneId 0, an empty search and groupId 0.
        fetchModelList(0, 0, currentModId, page, pageSize, "", 2, 0, function, error)
    }

    fun fetchAlternateModelList(
        currentModId: Long,
        page: Int,
        pageSize: Int,
        function: (SoulTalkModelList) -> Unit,
        error: ((NetError?) -> Unit)?
    ) {
        // Differs from fetchTypedModelList only in type 1 and recommendType 3.
        fetchModelList(1, 0, currentModId, page, pageSize, "", 3, 0, function, error)
    }

    /**
     * Makes no request. It searches the chat list currently held by LoginLiveData and calls
     * function right away on the calling thread. function receives null when the list has no value
     * yet or when no item has that sceneId. If several items share the sceneId, the first one
     * wins.
     */
    fun findSceneItem(sceneId: Long, function: (SoulTalkChatList.ListItem?) -> Unit) {
        function(
            LoginLiveData.chatList.value?.find { it.sceneId == sceneId }
        )
    }

    /**
     * On success function receives the eventStatus that was sent, not a value read from the
     * response. A null error callback drops failures.
     */
    fun operateRobotMode(
        sceneId: Long,
        modId: Long,
        event: Int,
        eventStatus: Int,
        function: (Int) -> Unit,
        error: ThreeArgFunction<in Int, in String, in String, Unit>?
    ) {
        Net.post(
            context,
            SoulTalkRobotOperateMod.Input.buildInput(
                sceneId,
                modId,
                event,
                eventStatus
            ),
            object : Net.SuccessListener<SoulTalkRobotOperateMod>() {
                override fun onResponse(response: SoulTalkRobotOperateMod) {
                    function(eventStatus)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    error?.invoke(e.errorCode.errorNo, e.errorCode.errorInfo, e.message.orEmpty())
                }
            }
        )
    }

    /**
     * Fire-and-forget: both listeners are empty, so the caller learns nothing about the outcome.
     */
    fun clearUnreadMessages(conversationId: Long) {
        Net.post(context, SoulTalkClearUnreadMessage.Input.buildInput(conversationId), object : Net.SuccessListener<SoulTalkClearUnreadMessage>() {
            override fun onResponse(response: SoulTalkClearUnreadMessage) {
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
            }
        })
    }

    /**
     * Streams a regenerated result for reqId. Unlike postSpeechStream and the other stream
     * methods, the HWStreamRequest from NetStream.postRequest is not handed back to the caller.
     * streamListener must be non-null here, while success and error may be null.
     */
    fun regenerateResult(
        sceneId: Long,
        reqId: Long,
        streamListener: NetStream.StreamListener<SoulTalkRegenerateResult>,
        success: Net.SuccessListener<String>?,
        error: Net.ErrorListener?,
    ) {
        NetStream.postRequest(
            context,
            SoulTalkRegenerateResult.Input.buildInput(sceneId, reqId),
            streamListener = streamListener,
            successListener = success,
            errorListener = error,
        )
    }

    /**
     * Reduces the outcome to a Boolean and discards the response.
     */
    fun saveArchive(
        sceneId: Long,
        function: (Boolean) -> Unit
    ) {
        Net.post(context, SoulTalkChatSaveArchive.Input.buildInput(sceneId), object : Net.SuccessListener<SoulTalkChatSaveArchive>() {
            override fun onResponse(response: SoulTalkChatSaveArchive) {
                function(true)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                function(false)
            }
        })
    }

    /**
     * Success gives (true, null). Failure gives (false, e), so the caller gets the NetError for
     * its own error handling.
     */
    fun buyItem(modId: Long, callback: (Boolean, NetError?) -> Unit) {
        Net.post(context, SoulTalkShopBuy.Input.buildInput(modId), object : Net.SuccessListener<SoulTalkShopBuy>() {
            override fun onResponse(response: SoulTalkShopBuy) {
                callback(true, null)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                callback(false, e)
            }
        })
    }

    /**
     * Uses the multipart form of Net.post. The conversation id goes in the Input, and the file is
     * attached under the form field name "file". The callback receives the response on success or
     * null on failure.
     */
    fun uploadAsr(conversationId: Long, file: File?, callback: (SoulTalkChatAsr?) -> Unit) {
        Net.post(
            context,
            SoulTalkChatAsr.Input.buildInput(conversationId),
            "file",
            file,
            object : Net.SuccessListener<SoulTalkChatAsr>() {
                override fun onResponse(response: SoulTalkChatAsr) {
                    callback(response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    callback(null)
                }
            }
        )
    }

    fun fetchTryRights(
        personSceneId: Long,
        good: SoulTalkChatInit.TryRights.Good?,
        currentModId: Long,
        onResponse: (SoulTalkUserTryRights?) -> Unit,
        onErrorResponse: (NetError) -> Unit
    ) {
        // When good is null, a goodsID of 0 is sent in its place. Success and failure reach
        // separate callbacks, each receiving what its listener delivered.
        Net.post(
            context,
            SoulTalkUserTryRights.Input.buildInput(
                personSceneId,
                good?.goodsID ?: 0L,
                currentModId
            ),
            object : Net.SuccessListener<SoulTalkUserTryRights>() {
                override fun onResponse(response: SoulTalkUserTryRights) {
                    onResponse(response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    onErrorResponse(e)
                }
            }
        )
    }

    /**
     * The ids are sent in the order activityId, taskId, sceneId, modId. The callback receives null
     * on failure.
     */
    fun evaluateActivity(
        activityId: Long,
        taskId: Long,
        sceneId: Long,
        modId: Long,
        function: (SoulTalkActivityChatEvaluate?) -> Unit
    ) {
        Net.post(
            context,
            SoulTalkActivityChatEvaluate.Input.buildInput(activityId,taskId,sceneId,modId),
            object : Net.SuccessListener<SoulTalkActivityChatEvaluate>() {
                override fun onResponse(response: SoulTalkActivityChatEvaluate) {
                    function(response)
                }
            },

            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function(null)
                }
            }
        )
    }

    /**
     * Follows the same (success, code) convention as setRobotNickname: (true, -1) or (false,
     * errorNo). The request is posted with the application context.
     */
    fun savePictaskEvent(id: Long, type: Int, callback: (Boolean, Int) -> Unit) {
        Net.post(
            CustomApplication.application,
            SoulTalkPictaskEventSave.Input.buildInput(id, type),
            object : Net.SuccessListener<SoulTalkPictaskEventSave>() {
                override fun onResponse(response: SoulTalkPictaskEventSave) {
                    callback(true, -1)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    callback(false, e.errorCode.errorNo)
                }
            })
    }

    /**
     * The method takes messageId first, but the builder takes conversationId first, so the
     * arguments are swapped on the way in; keep that mapping when editing. The callback receives
     * null on failure.
     */
    fun deleteChatMessage(messageId: Long, conversationId: Long, function: (SoulTalkDeleteChatByMessageId?) -> Unit) {
        Net.post(
            context,
            SoulTalkDeleteChatByMessageId.Input.buildInput(conversationId, messageId),
            object : Net.SuccessListener<SoulTalkDeleteChatByMessageId>() {
                override fun onResponse(response: SoulTalkDeleteChatByMessageId) {
                    function(response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function(null)
                }
            }
        )
    }

    /**
     * The flag mirrors the nullness of the response: (true, response) on success and (false, null)
     * on failure.
     */
    fun fetchConversationDressup(
        conversationId: Long,
        sceneId: Long,
        callback: (Boolean, SoulTalkConversationdressup?) -> Unit
    ) {
        Net.post(
            context,
            SoulTalkConversationdressup.Input.buildInput(conversationId, sceneId),
            object : Net.SuccessListener<SoulTalkConversationdressup>() {
                override fun onResponse(response: SoulTalkConversationdressup) {
                    callback(true, response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    callback(false, null)
                }
            }
        )
    }

    /**
     * The builder's order differs from this method's order: textSubTypeId is passed before labelId
     * and content. Only success or failure reaches function, and the request is posted with the
     * application context.
     */
    fun submitMessageFeedback(conversationId: Long,
                              conversationMsgId: Long,
                              sceneId: Long,
                              labelId: String,
                              textSubTypeId: Int,
                              content: String,
                              function: (Boolean) -> Unit
    ) {
        Net.post(
            CustomApplication.application,
            SoulTalkFeedbackMessageSubmit.Input.buildInput(
               conversationId,
               conversationMsgId,
               sceneId,
               textSubTypeId,
                labelId,
                content
            ),
            object : Net.SuccessListener<SoulTalkFeedbackMessageSubmit>() {
                override fun onResponse(response: SoulTalkFeedbackMessageSubmit) {
                    function(true)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function(false)
                }
            }
        )
    }

    /**
     * Gives (true, response) on success or (false, null) on failure, posted with the application
     * context.
     */
    fun fetchMessageFeedbackInfo(
        conversationId: Long,
        conversationMsgId: Long,
        function: (Boolean, SoulTalkFeedbackMessageInfo?) -> Unit
    ) {
        Net.post(
            CustomApplication.application,
            SoulTalkFeedbackMessageInfo.Input.buildInput(conversationId, conversationMsgId),
            object : Net.SuccessListener<SoulTalkFeedbackMessageInfo>() {
                override fun onResponse(response: SoulTalkFeedbackMessageInfo) {
                    function(true, response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function(false, null)
                }
            }
        )
    }

    /**
     * The Long in the callback is 0L on both success and failure, so only the Boolean carries the
     * outcome.
     */
    fun operateFollow(modId: Long, follow: Int, function: (Boolean, Long) -> Unit) {
        Net.post(context, SoulTalkFollowOperate.Input.buildInput(modId, follow), object : Net.SuccessListener<SoulTalkFollowOperate>() {
            override fun onResponse(response: SoulTalkFollowOperate) {
                function(true, 0L)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                function(false, 0L)
            }
        })
    }

    /**
     * The callback receives the response on success or null on failure.
     */
    fun fetchLanguageList(sceneId:Long, function: (SoulTalkGetailanguagelist?) -> Unit){
        Net.post(context, SoulTalkGetailanguagelist.Input.buildInput(sceneId), object : Net.SuccessListener<SoulTalkGetailanguagelist>() {
            override fun onResponse(response: SoulTalkGetailanguagelist) {
                function(response)
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(e: NetError) {
                function(null)
            }
        })
    }

    /**
     * Pages by the class fields, not by arguments: it sends the current page and the fixed
     * pageSize of 10 along with messageId. Right after initChat the request asks for page 1 with a
     * page size of 10. A caller that sets page to 3 first gets the third page.
     */
    fun fetchMessageRecords(
        conversationId: Long,
        messageId: Long,
        function: (SoulTalkMessageRecordList?) -> Unit,
        error: (NetError) -> Unit
    ) {
        Net.post(
            context,
            SoulTalkMessageRecordList.Input.buildInput(conversationId, page, pageSize, messageId),
            object : Net.SuccessListener<SoulTalkMessageRecordList>() {
                override fun onResponse(response: SoulTalkMessageRecordList) {
                    function(response)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    error(e)
                }
            }
        )
    }

    /**
     * sceneId is sent as its decimal string. Success passes shortUrl, opStatus and sceneType to
     * function in that order, and failure passes three empty strings.
     */
    fun shareConversation(
        sceneId: Long,
        messageId: Long,
        function: ThreeArgFunction<in String, in String, in String, Unit>
    ) {
        Net.post(
            context,
            SoulTalkConversationShare.Input.buildInput(
                sceneId.toString(),
                messageId
            ),
            object : Net.SuccessListener<SoulTalkConversationShare>() {
                override fun onResponse(response: SoulTalkConversationShare) {
                    function(response.shortUrl, response.opStatus, response.sceneType)
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError) {
                    function("", "", "")
                }
            }
        )
    }


}
