/*
 * Central store of the hybrid web page addresses the app opens, kept as static constants and read
 * through getters on a single instance. Most use the zyb scheme under fe-melvaza-base and share
 * the query hideNativeTitleBar=1&ZybScreenFull=1&showloading=1. Five activity pages are instead
 * built once in the static initializer from Config.getAppHost(). Strings ending in "=" expect the
 * caller to append a value, while payUrl and reportUrl are String.format templates.
 */
package cc.prinoza.starcrowd.common;

import cc.prinoza.starcrowd.base.Config;

import org.jetbrains.annotations.NotNull;

public final class PageUrls {
   @NotNull
   private static final String exploreUrl = "zyb://fe-melvaza-base/page/explore/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String robotDetailUrl = "zyb://fe-melvaza-base/page/robotDetail/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&robotID=";
   @NotNull
   private static final String payUrl = "zyb://fe-melvaza-base/page/pay/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&spuid=%s&paymentSource=%d";
   @NotNull
   private static final String halfPayUrl = "zyb://fe-melvaza-base/page/halfpay/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&spuid=";
   @NotNull
   private static final String singlePayUrl = "zyb://fe-melvaza-base/page/singlepay/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&paymentSource=";
   @NotNull
   private static final String halfPayPaymentUrl = "zyb://fe-melvaza-base/page/halfpay/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&paymentSource=";
   @NotNull
   private static final String halfCoinsUrl = "zyb://fe-melvaza-base/page/halfcoins/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&clearback=1";
   @NotNull
   private static final String exchangeUrl = "zyb://fe-melvaza-base/page/exchange/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String adsPayUrl = "zyb://fe-melvaza-base/page/adspay/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&paymentSource=26&sceneId=";
   @NotNull
   private static final String shopUrl = "zyb://fe-melvaza-base/page/shop/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&from=1&robotID=";
   @NotNull
   private static final String walletUrl = "zyb://fe-melvaza-base/page/wallet/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String aiChatUrl = "zyb://fe-melvaza-base/page/aichat/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String coinsUrl = "zyb://fe-melvaza-base/page/coins/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String creationUrl = "zyb://fe-melvaza-base/page/creation/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String myModsUrl = "zyb://fe-melvaza-base/page/myMods/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String followingCharacterUrl = "zyb://fe-melvaza-base/page/followingCharacter/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String aboutUrl = "zyb://fe-melvaza-base/page/about/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String accountUrl = "zyb://fe-melvaza-base/page/account/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String feedBackUrl = "zyb://fe-melvaza-base/page/feedBack/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String settingUrl = "zyb://fe-melvaza-base/page/setting/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String roleUrl = "zyb://fe-melvaza-base/page/role/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String officialMessagesUrl = "zyb://fe-melvaza-base/page/officialMessages/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String newProfileUrl = "zyb://fe-melvaza-base/page/newProfile/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String bgSettingUrl = "zyb://fe-melvaza-base/page/bgSetting/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&sceneId=";
   @NotNull
   private static final String myGalleryUrl = "zyb://fe-melvaza-base/page/myGallery/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1";
   @NotNull
   private static final String activityUrl;
   @NotNull
   private static final String taskListUrl;
   @NotNull
   private static final String scoreRuleUrl;
   @NotNull
   private static final String activityDetailUrl;
   @NotNull
   private static final String randomRecordUrl;
   @NotNull
   private static final String reportUrl = "zyb://fe-melvaza-base/page/report/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&sceneId=%d";
   @NotNull
   public static final PageUrls instance;

   @NotNull
   public final String getExploreUrl() {
      return exploreUrl;
   }

   @NotNull
   public final String getHalfPayUrl() {
      return halfPayUrl;
   }

   @NotNull
   public final String getSinglePayUrl() {
      return singlePayUrl;
   }

   @NotNull
   public final String getHalfPayPaymentUrl() {
      return halfPayPaymentUrl;
   }

   @NotNull
   public final String getAdsPayUrl() {
      return adsPayUrl;
   }

   @NotNull
   public final String getShopUrl() {
      return shopUrl;
   }

   @NotNull
   public final String getAiChatUrl() {
      return aiChatUrl;
   }

   @NotNull
   public final String getNewProfileUrl() {
      return newProfileUrl;
   }

   @NotNull
   public final String getRoleUrl() {
      return roleUrl;
   }

   @NotNull
   public final String getSettingUrl() {
      return settingUrl;
   }

   @NotNull
   public final String getRandomRecordUrl() {
      return randomRecordUrl;
   }

   @NotNull
   public final String getTaskListUrl() {
      return taskListUrl;
   }

   @NotNull
   public final String getScoreRuleUrl() {
      return scoreRuleUrl;
   }

   @NotNull
   public final String getActivityUrl() {
      return activityUrl;
   }

   @NotNull
   public final String getReportUrl() {
      return reportUrl;
   }

   private PageUrls() {
   }

   static {
      instance = new PageUrls();
      // Activity pages are served from the app host
      StringBuilder builder = (new StringBuilder()).append(Config.getAppHost());
      // Each address is host + path + query. With host H, activityUrl becomes H followed by
      // /static/hy/fe-melvaza-activity/activity/index.html and the shared query.
      String path = "/static/hy/fe-melvaza-activity/activity/index.html";
      activityUrl = builder.append(path).append("?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1").toString();
      // A fresh builder is needed for each address, because reusing the old one would put the
      // previous full URL in front of the next path.
      builder = (new StringBuilder()).append(Config.getAppHost());
      path = "/static/hy/fe-melvaza-activity/taskList/index.html";
      // This page and the three after it add clearback=1 to the shared query, while the activity
      // page above does not.
      taskListUrl = builder.append(path).append("?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&clearback=1").toString();
      builder = (new StringBuilder()).append(Config.getAppHost());
      path = "/static/hy/fe-melvaza-activity/scoreRule/index.html";
      scoreRuleUrl = builder.append(path).append("?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&clearback=1").toString();
      builder = (new StringBuilder()).append(Config.getAppHost());
      path = "/static/hy/fe-melvaza-activity/activityDetail/index.html";
      activityDetailUrl = builder.append(path).append("?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&clearback=1").toString();
      builder = (new StringBuilder()).append(Config.getAppHost());
      path = "/static/hy/fe-melvaza-activity/randomRecord/index.html";
      randomRecordUrl = builder.append(path).append("?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&clearback=1").toString();
   }
}
