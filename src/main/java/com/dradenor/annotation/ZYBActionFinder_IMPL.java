/*
 * Maps action-name strings to the fully qualified names of the classes that handle them, and
 * answers lookups against that table. The constructor fills one static table, and findAction reads
 * it with an exact-key get. Because findAction is an instance method, any caller holding an
 * instance has already run the constructor, so lookups always see a filled table. The class only
 * yields names: it never loads, instantiates or checks the classes it names, and leaves that to
 * whatever calls findAction through the finder interface.
 */
package com.dradenor.annotation;

import java.util.HashMap;

/**
 * Final implementation of the container's finder interface. Its only behavior is the lookup in
 * findAction, and it has no state of its own beyond the shared static table.
 */
public final class ZYBActionFinder_IMPL implements WebActionContainer.IActionFinder {
  /**
   * Shared by every instance because it is static, so each new instance writes into the same map
   * rather than a fresh one. Keys are action names and values are class names held as plain
   * strings. The shown code only ever adds entries and never removes them.
   */
  private static final HashMap<String, String> annoCaches = new HashMap<>();

  /**
   * Puts every action entry on each construction. Building a second instance calls put again with
   * the same keys and values, so existing entries are overwritten by identical ones and the
   * table's contents end up unchanged; the only cost is the repeated puts.
   */
  public ZYBActionFinder_IMPL() {
    // A key need not match the class name it points to, and lookups are case-sensitive and exact.
    // A name from the web side must therefore be spelled just as it appears in these string
    // literals.
    annoCaches.put("getPublishPostInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetPublishPostAction");
    annoCaches.put("getClipboardContent", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetClipboardContentAction");
    annoCaches.put("openAppByScheme", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkOpenAppByScheme");
    annoCaches.put("checkUpdate", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCheckUpdateAction");
    annoCaches.put("getCurrentTab", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetCurrentTab");
    annoCaches.put("closeSetting", "cc.prinoza.starcrowd.hybrid.actions.CloseSettingAction");
    annoCaches.put("getPermanentStorageSize", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetPmtStorageSizeAction");
    annoCaches.put("startAudioRecord", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkStartAudioRecordAction");
    // This key uses an underscore rather than the camel case of most others, so a caller sending
    // isLogin would get null.
    annoCaches.put("is_login", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkIsLoginWebAction");
    annoCaches.put("exitWebviewFlow", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkExitWebviewFlowAction");
    annoCaches.put("creditChange", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCreditChangeAction");
    annoCaches.put("reportScene", "cc.prinoza.starcrowd.hybrid.actions.ReportSceneAction");
    annoCaches.put("showCopyAndShare", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowCopyAndShare");
    annoCaches.put("getAdInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetAdInfoAction");
    annoCaches.put("openWindow", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkOpenWindowWebAction");
    annoCaches.put("getRecordPermission", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetRecordPermissionAction");
    // Here the key and its handler are named differently: findAction("scoringPopup") returns the
    // name ending in AppEvaluateAction, not one containing "scoring".
    annoCaches.put("scoringPopup", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkAppEvaluateAction");
    annoCaches.put("jumpNativePage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkJumpNativePageAction");
    annoCaches.put("showAd", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowAdAction");
    annoCaches.put("getGenerateImage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetGenerateImageAction");
    annoCaches.put("fePageReady", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkFePageReadyWebAction");
    annoCaches.put("exit", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkExitWebAction");
    annoCaches.put("saveCreateRoleInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkSaveCreateRoleInfo");
    annoCaches.put("chatCacheUrls", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkChatCachedUrlsWebAction");
    annoCaches.put("showKeyboard", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowKeyboardAction");
    annoCaches.put("showFullLoading", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowLoadingAction");
    annoCaches.put("showDatePicker", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowDatePickerAction");
    annoCaches.put("showChangeNickNameInput", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowSetNicknameDialogAction");
    annoCaches.put("goStoreDetail", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGoStoreDetailWebAction");
    annoCaches.put("dbSaveData", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbSaveData");
    annoCaches.put("getRouteStack", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetRouteStackAction");
    annoCaches.put("openPageWithUrl", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkOpenPageWithUrlAction");
    // login, loginOut and is_login are three separate keys with three separate handler classes.
    // loginOut resolves to the class ending in UnLoginWebAction.
    annoCaches.put("login", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkLoginWebAction");
    annoCaches.put("googlePay", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGooglePayAction");
    annoCaches.put("popToRootPage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPopToRootPageAction");
    annoCaches.put("textToSpeech", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkTextToSpeechWebAction");
    annoCaches.put("cancelUploadFile", "cc.prinoza.starcrowd.hybrid.actions.CancelUploadFileAction");
    annoCaches.put("createModFinish", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCreateModFinishAction");
    annoCaches.put("getProductsPriceInfos", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetProductsPriceInfosAction");
    annoCaches.put("share", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShareWebAction");
    annoCaches.put("getAudioChatInitData", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetAudioChatInitDataAction");
    annoCaches.put("audioChatHangUp", "cc.prinoza.starcrowd.hybrid.actions.HangUpAction");
    annoCaches.put("showTab", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowTabAction");
    annoCaches.put("uploadFile", "cc.prinoza.starcrowd.hybrid.actions.UploadFileAction");
    annoCaches.put("fgCaptureWebView", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkFgCaptureAction");
    annoCaches.put("askUpload", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkQuestionAskUpload");
    annoCaches.put("doBgCapture", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDoBgCaptureAction");
    annoCaches.put("getChatPageBackgroundInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetChatPageBackgroundInfoAction");
    annoCaches.put("keyboardHeight", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkKeyboardHeightAction");
    annoCaches.put("popGestureDisabled", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPopGestureDisabledAction");
    annoCaches.put("changeUnreadNumber", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkChangeUnreadNumberAction");
    annoCaches.put("settingChatBubbles", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkSettingChatBubbles");
    annoCaches.put("jumpChatDetail", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkJumpChatDetailAction");
    annoCaches.put("APPJumpProtocol", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkAPPJumpProtocolAction");
    annoCaches.put("chatMessageRecovery", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkChatMessageRecoverWebAction");
    annoCaches.put("showUnReadMessageTips", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowUnReadMessageTips");
    annoCaches.put("updateQuickReply", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkUpdateChatPhrase");
    annoCaches.put("getUserInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetUserInfoWebAction");
    // dbStorageSave and dbSaveData are distinct keys mapped to distinct classes, so the two
    // storage-style names are not interchangeable.
    annoCaches.put("dbStorageSave", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbStorageSaveData");
    annoCaches.put("antispam", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkAntispamGetAction");
    annoCaches.put("playTTS", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPlayTTSAction");
    annoCaches.put("appSettingJump", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkAppSettingJumpAction");
    annoCaches.put("checkPreloadResourceAndProxy", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCheckPreloadResourceAction");
    annoCaches.put("cropImageFace", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkAutoCropAvatarFromImage");
    annoCaches.put("enterMainPage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkEnterMainPageAction");
    annoCaches.put("registerNotification", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkRegisterNotificationAction");
    annoCaches.put("hideTab", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkHideTabAction");
    annoCaches.put("pictureShow", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPictureShowAction");
    annoCaches.put("checkPushPermission", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCheckPushPermission");
    // uploadImage and imageUpload, added further down, are distinct keys naming distinct classes,
    // so swapping the word order changes which handler is chosen.
    annoCaches.put("uploadImage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkUploadSingleImageAction");
    annoCaches.put("closePage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkClosePageAction");
    annoCaches.put("deleteAccount", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDeleteAccountWebAction");
    annoCaches.put("dbDeleteTable", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbDeleteTable");
    annoCaches.put("memData", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkMemDataWebAction");
    annoCaches.put("playTTSStream", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPlayTTSStreamAction");
    annoCaches.put("stopTTSStream", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkStopTTSStreamAction");
    annoCaches.put("setPushPermission", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkSetPushPermission");
    // toast here and showToast further down are separate entries with different handler classes,
    // and neither falls back to the other.
    annoCaches.put("toast", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkToastWebAction");
    annoCaches.put("dbStorageDelete", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbStorageDeleteData");
    annoCaches.put("vipPurchaseResult", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkVipPurchaseResultAction");
    annoCaches.put("loginOut", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkUnLoginWebAction");
    annoCaches.put("stopAudioRecord", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkStopAudioRecordAction");
    annoCaches.put("setNavigationBarColor", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkSetNavigationBarColorAction");
    annoCaches.put("dbStorageGet", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbStorageGetData");
    annoCaches.put("bgCaptureWebView", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCaptureWebViewAction");
    annoCaches.put("webviewTopHeight", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkWebviewTopHeightAction");
    annoCaches.put("appsFlyerEventAction", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkAppsFlyerEventAction");
    annoCaches.put("dbStorageDeleteAll", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbStorageDeleteAllData");
    annoCaches.put("cropImageByUrl", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCropImageByUrlAction");
    // closeLoad resolves to the class ending in CloseWaitingDialogAction, so the key and the class
    // name share no common word.
    annoCaches.put("closeLoad", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCloseWaitingDialogAction");
    annoCaches.put("speechToText", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkSpeechToTextWebAction");
    annoCaches.put("preloadResourceAndProxy", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPreloadResourceAction");
    annoCaches.put("getKeyboardInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetKeyboardInfoAction");
    annoCaches.put("closeAllPage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCloseAllPageAction");
    annoCaches.put("cleanPermanentStorage", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCleanPermanentStorageAction");
    // common is a key like any other. Nothing in findAction routes unknown names to it, so an
    // unmatched name yields null rather than this entry.
    annoCaches.put("common", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCommonWebAction");
    annoCaches.put("openAppSystemSetting", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkOpenAppSystemSettingAction");
    annoCaches.put("controlPush", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkControlPush");
    annoCaches.put("adExposure", "cc.prinoza.starcrowd.hybrid.actions.SouTalkAdExposureAction");
    annoCaches.put("showToast", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkShowToastAction");
    annoCaches.put("darkmodeNotify", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDarkModeNotifyAction");
    annoCaches.put("trackerWebDestroy", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkTrackerWebDestroyAction");
    // The key is matched exactly as spelled here, so a caller must send checkAuidoCache with this
    // spelling for the lookup to hit.
    annoCaches.put("checkAuidoCache", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCheckAuidoCacheWebAction");
    annoCaches.put("verifyResult", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkVerifyCodeWebAction");
    annoCaches.put("imageUpload", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkImageUploadAction");
    annoCaches.put("getImageFromNative", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetImageFromNativeAction");
    annoCaches.put("getNotificationStatus", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkGetNotificationStatus");
    annoCaches.put("directShare", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDirectShareWebAction");
    annoCaches.put("updateUserInfo", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkUpdateUserInfo");
    annoCaches.put("preloadResources", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkPreloadResourcesAction");
    annoCaches.put("checkRecordPermission", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkCheckRecordPermissionAction");
    annoCaches.put("dbDeleteData", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbDeleteData");
    annoCaches.put("audioUpload", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkUploadAudioAction");
    annoCaches.put("updateServerTime", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkUpdateServerTimeAction");
    // If any key were put twice in this list, the later put would replace the earlier value
    // without notice, since HashMap keeps one value per key.
    annoCaches.put("dbReadData", "cc.prinoza.starcrowd.hybrid.actions.SoulTalkDbReadData");
  }

  /**
   * Returns the class name mapped to actionType, or null when actionType is not a key. That
   * includes a null actionType, because HashMap.get returns null for an absent key and the
   * constructor only stores string-literal keys. For example, findAction("toast") returns the name
   * ending in ToastWebAction, while findAction("Toast") returns null.
   */
  @Override
  public String findAction(String actionType) {
    // A single hash lookup, so its cost does not depend on how many actions are registered. No
    // default, trimming or case folding is applied to actionType before the get.
    return annoCaches.get(actionType);
  }
}
