package org.soldenex.soldenex;

import com.google.protobuf.GeneratedMessageLite;

public final class SoldenexAppPreferences extends
        GeneratedMessageLite<SoldenexAppPreferences, SoldenexAppPreferences.Builder> implements
        SoldenexAppPreferencesOrBuilder {
  private SoldenexAppPreferences() {
  }

  public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
  private java.lang.String accessToken_ = "";
  /**
   * <code>string accessToken = 1;</code>
   * @return The accessToken.
   */
  @java.lang.Override
  public java.lang.String getAccessToken() {
    return accessToken_;
  }
  /**
   * <code>string accessToken = 1;</code>
   * @return The bytes for accessToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAccessTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
  }
  /**
   * <code>string accessToken = 1;</code>
   * @param value The accessToken to set.
   */
  private void setAccessToken(
      java.lang.String value) {
    value.getClass();

    accessToken_ = value;
  }
  /**
   * <code>string accessToken = 1;</code>
   */
  private void clearAccessToken() {

    accessToken_ = getDefaultInstance().getAccessToken();
  }
  /**
   * <code>string accessToken = 1;</code>
   * @param value The bytes for accessToken to set.
   */
  private void setAccessTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    accessToken_ = value.toStringUtf8();

  }

  public static final int REFRESHTOKEN_FIELD_NUMBER = 2;
  private java.lang.String refreshToken_ = "";
  /**
   * <code>string refreshToken = 2;</code>
   * @return The refreshToken.
   */
  @java.lang.Override
  public java.lang.String getRefreshToken() {
    return refreshToken_;
  }
  /**
   * <code>string refreshToken = 2;</code>
   * @return The bytes for refreshToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRefreshTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(refreshToken_);
  }
  /**
   * <code>string refreshToken = 2;</code>
   * @param value The refreshToken to set.
   */
  private void setRefreshToken(
      java.lang.String value) {
    value.getClass();

    refreshToken_ = value;
  }
  /**
   * <code>string refreshToken = 2;</code>
   */
  private void clearRefreshToken() {

    refreshToken_ = getDefaultInstance().getRefreshToken();
  }
  /**
   * <code>string refreshToken = 2;</code>
   * @param value The bytes for refreshToken to set.
   */
  private void setRefreshTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    refreshToken_ = value.toStringUtf8();

  }

  public static final int CURRENTUSERPHONENUMBER_FIELD_NUMBER = 3;
  private java.lang.String currentUserPhoneNumber_ = "";
  /**
   * <code>string currentUserPhoneNumber = 3;</code>
   * @return The currentUserPhoneNumber.
   */
  @java.lang.Override
  public java.lang.String getCurrentUserPhoneNumber() {
    return currentUserPhoneNumber_;
  }
  /**
   * <code>string currentUserPhoneNumber = 3;</code>
   * @return The bytes for currentUserPhoneNumber.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrentUserPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currentUserPhoneNumber_);
  }
  /**
   * <code>string currentUserPhoneNumber = 3;</code>
   * @param value The currentUserPhoneNumber to set.
   */
  private void setCurrentUserPhoneNumber(
      java.lang.String value) {
    value.getClass();

    currentUserPhoneNumber_ = value;
  }
  /**
   * <code>string currentUserPhoneNumber = 3;</code>
   */
  private void clearCurrentUserPhoneNumber() {

    currentUserPhoneNumber_ = getDefaultInstance().getCurrentUserPhoneNumber();
  }
  /**
   * <code>string currentUserPhoneNumber = 3;</code>
   * @param value The bytes for currentUserPhoneNumber to set.
   */
  private void setCurrentUserPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currentUserPhoneNumber_ = value.toStringUtf8();

  }

  public static final int CURRENTLANGUAGE_FIELD_NUMBER = 4;
  private java.lang.String currentLanguage_ = "";
  /**
   * <code>string currentLanguage = 4;</code>
   * @return The currentLanguage.
   */
  @java.lang.Override
  public java.lang.String getCurrentLanguage() {
    return currentLanguage_;
  }
  /**
   * <code>string currentLanguage = 4;</code>
   * @return The bytes for currentLanguage.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrentLanguageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currentLanguage_);
  }
  /**
   * <code>string currentLanguage = 4;</code>
   * @param value The currentLanguage to set.
   */
  private void setCurrentLanguage(
      java.lang.String value) {
    value.getClass();

    currentLanguage_ = value;
  }
  /**
   * <code>string currentLanguage = 4;</code>
   */
  private void clearCurrentLanguage() {

    currentLanguage_ = getDefaultInstance().getCurrentLanguage();
  }
  /**
   * <code>string currentLanguage = 4;</code>
   * @param value The bytes for currentLanguage to set.
   */
  private void setCurrentLanguageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currentLanguage_ = value.toStringUtf8();

  }

  public static final int USERNAME_FIELD_NUMBER = 5;
  private java.lang.String username_ = "";
  /**
   * <code>string username = 5;</code>
   * @return The username.
   */
  @java.lang.Override
  public java.lang.String getUsername() {
    return username_;
  }
  /**
   * <code>string username = 5;</code>
   * @return The bytes for username.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUsernameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(username_);
  }
  /**
   * <code>string username = 5;</code>
   * @param value The username to set.
   */
  private void setUsername(
      java.lang.String value) {
    value.getClass();

    username_ = value;
  }
  /**
   * <code>string username = 5;</code>
   */
  private void clearUsername() {

    username_ = getDefaultInstance().getUsername();
  }
  /**
   * <code>string username = 5;</code>
   * @param value The bytes for username to set.
   */
  private void setUsernameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    username_ = value.toStringUtf8();

  }

  public static final int CURRENTTIME_FIELD_NUMBER = 6;
  private java.lang.String currentTime_ = "";
  /**
   * <code>string currentTime = 6;</code>
   * @return The currentTime.
   */
  @java.lang.Override
  public java.lang.String getCurrentTime() {
    return currentTime_;
  }
  /**
   * <code>string currentTime = 6;</code>
   * @return The bytes for currentTime.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrentTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currentTime_);
  }
  /**
   * <code>string currentTime = 6;</code>
   * @param value The currentTime to set.
   */
  private void setCurrentTime(
      java.lang.String value) {
    value.getClass();

    currentTime_ = value;
  }
  /**
   * <code>string currentTime = 6;</code>
   */
  private void clearCurrentTime() {

    currentTime_ = getDefaultInstance().getCurrentTime();
  }
  /**
   * <code>string currentTime = 6;</code>
   * @param value The bytes for currentTime to set.
   */
  private void setCurrentTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currentTime_ = value.toStringUtf8();

  }

  public static final int USERID_FIELD_NUMBER = 7;
  private long userId_;
  /**
   * <code>int64 userId = 7;</code>
   * @return The userId.
   */
  @java.lang.Override
  public long getUserId() {
    return userId_;
  }
  /**
   * <code>int64 userId = 7;</code>
   * @param value The userId to set.
   */
  private void setUserId(long value) {

    userId_ = value;
  }
  /**
   * <code>int64 userId = 7;</code>
   */
  private void clearUserId() {

    userId_ = 0L;
  }

  public static final int ISFIRSTTIMEUSER_FIELD_NUMBER = 8;
  private boolean isFirstTimeUser_;
  /**
   * <code>bool isFirstTimeUser = 8;</code>
   * @return The isFirstTimeUser.
   */
  @java.lang.Override
  public boolean getIsFirstTimeUser() {
    return isFirstTimeUser_;
  }
  /**
   * <code>bool isFirstTimeUser = 8;</code>
   * @param value The isFirstTimeUser to set.
   */
  private void setIsFirstTimeUser(boolean value) {

    isFirstTimeUser_ = value;
  }
  /**
   * <code>bool isFirstTimeUser = 8;</code>
   */
  private void clearIsFirstTimeUser() {

    isFirstTimeUser_ = false;
  }

  public static final int DEVICEINFONEEDSTATUS_FIELD_NUMBER = 9;
  private boolean deviceInfoNeedStatus_;
  /**
   * <code>bool deviceInfoNeedStatus = 9;</code>
   * @return The deviceInfoNeedStatus.
   */
  @java.lang.Override
  public boolean getDeviceInfoNeedStatus() {
    return deviceInfoNeedStatus_;
  }
  /**
   * <code>bool deviceInfoNeedStatus = 9;</code>
   * @param value The deviceInfoNeedStatus to set.
   */
  private void setDeviceInfoNeedStatus(boolean value) {

    deviceInfoNeedStatus_ = value;
  }
  /**
   * <code>bool deviceInfoNeedStatus = 9;</code>
   */
  private void clearDeviceInfoNeedStatus() {

    deviceInfoNeedStatus_ = false;
  }

  public static final int OFFLINEINFODISMISSED_FIELD_NUMBER = 10;
  private boolean offlineInfoDismissed_;
  /**
   * <code>bool offlineInfoDismissed = 10;</code>
   * @return The offlineInfoDismissed.
   */
  @java.lang.Override
  public boolean getOfflineInfoDismissed() {
    return offlineInfoDismissed_;
  }
  /**
   * <code>bool offlineInfoDismissed = 10;</code>
   * @param value The offlineInfoDismissed to set.
   */
  private void setOfflineInfoDismissed(boolean value) {

    offlineInfoDismissed_ = value;
  }
  /**
   * <code>bool offlineInfoDismissed = 10;</code>
   */
  private void clearOfflineInfoDismissed() {

    offlineInfoDismissed_ = false;
  }

  public static final int SUCCESSFULUPLOADACKNOWLEDGED_FIELD_NUMBER = 11;
  private boolean successfulUploadAcknowledged_;
  /**
   * <code>bool successfulUploadAcknowledged = 11;</code>
   * @return The successfulUploadAcknowledged.
   */
  @java.lang.Override
  public boolean getSuccessfulUploadAcknowledged() {
    return successfulUploadAcknowledged_;
  }
  /**
   * <code>bool successfulUploadAcknowledged = 11;</code>
   * @param value The successfulUploadAcknowledged to set.
   */
  private void setSuccessfulUploadAcknowledged(boolean value) {

    successfulUploadAcknowledged_ = value;
  }
  /**
   * <code>bool successfulUploadAcknowledged = 11;</code>
   */
  private void clearSuccessfulUploadAcknowledged() {

    successfulUploadAcknowledged_ = false;
  }

  public static final int DATEOFLASTSYNC_FIELD_NUMBER = 12;
  private java.lang.String dateOfLastSync_ = "";
  /**
   * <code>string dateOfLastSync = 12;</code>
   * @return The dateOfLastSync.
   */
  @java.lang.Override
  public java.lang.String getDateOfLastSync() {
    return dateOfLastSync_;
  }
  /**
   * <code>string dateOfLastSync = 12;</code>
   * @return The bytes for dateOfLastSync.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDateOfLastSyncBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(dateOfLastSync_);
  }
  /**
   * <code>string dateOfLastSync = 12;</code>
   * @param value The dateOfLastSync to set.
   */
  private void setDateOfLastSync(
      java.lang.String value) {
    value.getClass();

    dateOfLastSync_ = value;
  }
  /**
   * <code>string dateOfLastSync = 12;</code>
   */
  private void clearDateOfLastSync() {

    dateOfLastSync_ = getDefaultInstance().getDateOfLastSync();
  }
  /**
   * <code>string dateOfLastSync = 12;</code>
   * @param value The bytes for dateOfLastSync to set.
   */
  private void setDateOfLastSyncBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    dateOfLastSync_ = value.toStringUtf8();

  }

  public static final int TOTALBYTESTOSYNC_FIELD_NUMBER = 13;
  private int totalBytesToSync_;
  /**
   * <code>int32 totalBytesToSync = 13;</code>
   * @return The totalBytesToSync.
   */
  @java.lang.Override
  public int getTotalBytesToSync() {
    return totalBytesToSync_;
  }
  /**
   * <code>int32 totalBytesToSync = 13;</code>
   * @param value The totalBytesToSync to set.
   */
  private void setTotalBytesToSync(int value) {

    totalBytesToSync_ = value;
  }
  /**
   * <code>int32 totalBytesToSync = 13;</code>
   */
  private void clearTotalBytesToSync() {

    totalBytesToSync_ = 0;
  }

  public static final int QUEUEUPLOADEDBEFORE_FIELD_NUMBER = 14;
  private boolean queueUploadedBefore_;
  /**
   * <code>bool queueUploadedBefore = 14;</code>
   * @return The queueUploadedBefore.
   */
  @java.lang.Override
  public boolean getQueueUploadedBefore() {
    return queueUploadedBefore_;
  }
  /**
   * <code>bool queueUploadedBefore = 14;</code>
   * @param value The queueUploadedBefore to set.
   */
  private void setQueueUploadedBefore(boolean value) {

    queueUploadedBefore_ = value;
  }
  /**
   * <code>bool queueUploadedBefore = 14;</code>
   */
  private void clearQueueUploadedBefore() {

    queueUploadedBefore_ = false;
  }

  public static final int LATESTDIAGNOSTICSTIMESTAMP_FIELD_NUMBER = 15;
  private java.lang.String latestDiagnosticsTimestamp_ = "";
  /**
   * <code>string latestDiagnosticsTimestamp = 15;</code>
   * @return The latestDiagnosticsTimestamp.
   */
  @java.lang.Override
  public java.lang.String getLatestDiagnosticsTimestamp() {
    return latestDiagnosticsTimestamp_;
  }
  /**
   * <code>string latestDiagnosticsTimestamp = 15;</code>
   * @return The bytes for latestDiagnosticsTimestamp.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLatestDiagnosticsTimestampBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(latestDiagnosticsTimestamp_);
  }
  /**
   * <code>string latestDiagnosticsTimestamp = 15;</code>
   * @param value The latestDiagnosticsTimestamp to set.
   */
  private void setLatestDiagnosticsTimestamp(
      java.lang.String value) {
    value.getClass();

    latestDiagnosticsTimestamp_ = value;
  }
  /**
   * <code>string latestDiagnosticsTimestamp = 15;</code>
   */
  private void clearLatestDiagnosticsTimestamp() {

    latestDiagnosticsTimestamp_ = getDefaultInstance().getLatestDiagnosticsTimestamp();
  }
  /**
   * <code>string latestDiagnosticsTimestamp = 15;</code>
   * @param value The bytes for latestDiagnosticsTimestamp to set.
   */
  private void setLatestDiagnosticsTimestampBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    latestDiagnosticsTimestamp_ = value.toStringUtf8();

  }

  public static final int SUCCESSFULAUTODIAGNOSTICSUPLOADTIMESTAMP_FIELD_NUMBER = 16;
  private java.lang.String successfulAutoDiagnosticsUploadTimestamp_ = "";
  /**
   * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
   * @return The successfulAutoDiagnosticsUploadTimestamp.
   */
  @java.lang.Override
  public java.lang.String getSuccessfulAutoDiagnosticsUploadTimestamp() {
    return successfulAutoDiagnosticsUploadTimestamp_;
  }
  /**
   * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
   * @return The bytes for successfulAutoDiagnosticsUploadTimestamp.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSuccessfulAutoDiagnosticsUploadTimestampBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(successfulAutoDiagnosticsUploadTimestamp_);
  }
  /**
   * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
   * @param value The successfulAutoDiagnosticsUploadTimestamp to set.
   */
  private void setSuccessfulAutoDiagnosticsUploadTimestamp(
      java.lang.String value) {
    value.getClass();

    successfulAutoDiagnosticsUploadTimestamp_ = value;
  }
  /**
   * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
   */
  private void clearSuccessfulAutoDiagnosticsUploadTimestamp() {

    successfulAutoDiagnosticsUploadTimestamp_ = getDefaultInstance().getSuccessfulAutoDiagnosticsUploadTimestamp();
  }
  /**
   * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
   * @param value The bytes for successfulAutoDiagnosticsUploadTimestamp to set.
   */
  private void setSuccessfulAutoDiagnosticsUploadTimestampBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    successfulAutoDiagnosticsUploadTimestamp_ = value.toStringUtf8();

  }

  public static final int FCMTOKEN_FIELD_NUMBER = 17;
  private java.lang.String fcmToken_ = "";
  /**
   * <code>string fcmToken = 17;</code>
   * @return The fcmToken.
   */
  @java.lang.Override
  public java.lang.String getFcmToken() {
    return fcmToken_;
  }
  /**
   * <code>string fcmToken = 17;</code>
   * @return The bytes for fcmToken.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFcmTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(fcmToken_);
  }
  /**
   * <code>string fcmToken = 17;</code>
   * @param value The fcmToken to set.
   */
  private void setFcmToken(
      java.lang.String value) {
    value.getClass();

    fcmToken_ = value;
  }
  /**
   * <code>string fcmToken = 17;</code>
   */
  private void clearFcmToken() {

    fcmToken_ = getDefaultInstance().getFcmToken();
  }
  /**
   * <code>string fcmToken = 17;</code>
   * @param value The bytes for fcmToken to set.
   */
  private void setFcmTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    fcmToken_ = value.toStringUtf8();

  }

  public static final int MINIMUMSUPPORTEDVERSION_FIELD_NUMBER = 19;
  private int minimumSupportedVersion_;
  /**
   * <code>int32 minimumSupportedVersion = 19;</code>
   * @return The minimumSupportedVersion.
   */
  @java.lang.Override
  public int getMinimumSupportedVersion() {
    return minimumSupportedVersion_;
  }
  /**
   * <code>int32 minimumSupportedVersion = 19;</code>
   * @param value The minimumSupportedVersion to set.
   */
  private void setMinimumSupportedVersion(int value) {

    minimumSupportedVersion_ = value;
  }
  /**
   * <code>int32 minimumSupportedVersion = 19;</code>
   */
  private void clearMinimumSupportedVersion() {

    minimumSupportedVersion_ = 0;
  }

  public static final int TREESPECIES_FIELD_NUMBER = 20;
  private com.google.protobuf.Internal.ProtobufList<TreeSpeciesWrapper> treeSpecies_ = emptyProtobufList();
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  @java.lang.Override
  public java.util.List<TreeSpeciesWrapper> getTreeSpeciesList() {
    return treeSpecies_;
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  public java.util.List<? extends TreeSpeciesWrapperOrBuilder>
      getTreeSpeciesOrBuilderList() {
    return treeSpecies_;
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  @java.lang.Override
  public int getTreeSpeciesCount() {
    return treeSpecies_.size();
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  @java.lang.Override
  public TreeSpeciesWrapper getTreeSpecies(int index) {
    return treeSpecies_.get(index);
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  public TreeSpeciesWrapperOrBuilder getTreeSpeciesOrBuilder(
      int index) {
    return treeSpecies_.get(index);
  }
  private void ensureTreeSpeciesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<TreeSpeciesWrapper> tmp = treeSpecies_;
    if (!tmp.isModifiable()) {
      treeSpecies_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  private void setTreeSpecies(
      int index, TreeSpeciesWrapper value) {
    value.getClass();
  ensureTreeSpeciesIsMutable();
    treeSpecies_.set(index, value);
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  private void addTreeSpecies(TreeSpeciesWrapper value) {
    value.getClass();
  ensureTreeSpeciesIsMutable();
    treeSpecies_.add(value);
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  private void addTreeSpecies(
      int index, TreeSpeciesWrapper value) {
    value.getClass();
  ensureTreeSpeciesIsMutable();
    treeSpecies_.add(index, value);
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  private void addAllTreeSpecies(
      java.lang.Iterable<? extends TreeSpeciesWrapper> values) {
    ensureTreeSpeciesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, treeSpecies_);
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  private void clearTreeSpecies() {
    treeSpecies_ = emptyProtobufList();
  }
  /**
   * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
   */
  private void removeTreeSpecies(int index) {
    ensureTreeSpeciesIsMutable();
    treeSpecies_.remove(index);
  }

  public static final int UPLOADERRORCODE_FIELD_NUMBER = 21;
  private int uploadErrorCode_;
  /**
   * <code>int32 uploadErrorCode = 21;</code>
   * @return The uploadErrorCode.
   */
  @java.lang.Override
  public int getUploadErrorCode() {
    return uploadErrorCode_;
  }
  /**
   * <code>int32 uploadErrorCode = 21;</code>
   * @param value The uploadErrorCode to set.
   */
  private void setUploadErrorCode(int value) {

    uploadErrorCode_ = value;
  }
  /**
   * <code>int32 uploadErrorCode = 21;</code>
   */
  private void clearUploadErrorCode() {

    uploadErrorCode_ = 0;
  }

  public static final int UPLOADSTATUS_FIELD_NUMBER = 22;
  private boolean uploadStatus_;
  /**
   * <code>bool uploadStatus = 22;</code>
   * @return The uploadStatus.
   */
  @java.lang.Override
  public boolean getUploadStatus() {
    return uploadStatus_;
  }
  /**
   * <code>bool uploadStatus = 22;</code>
   * @param value The uploadStatus to set.
   */
  private void setUploadStatus(boolean value) {

    uploadStatus_ = value;
  }
  /**
   * <code>bool uploadStatus = 22;</code>
   */
  private void clearUploadStatus() {

    uploadStatus_ = false;
  }

  public static final int UPDATEREQUESTS_FIELD_NUMBER = 23;
  private java.lang.String updateRequests_ = "";
  /**
   * <code>string updateRequests = 23;</code>
   * @return The updateRequests.
   */
  @java.lang.Override
  public java.lang.String getUpdateRequests() {
    return updateRequests_;
  }
  /**
   * <code>string updateRequests = 23;</code>
   * @return The bytes for updateRequests.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUpdateRequestsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(updateRequests_);
  }
  /**
   * <code>string updateRequests = 23;</code>
   * @param value The updateRequests to set.
   */
  private void setUpdateRequests(
      java.lang.String value) {
    value.getClass();

    updateRequests_ = value;
  }
  /**
   * <code>string updateRequests = 23;</code>
   */
  private void clearUpdateRequests() {

    updateRequests_ = getDefaultInstance().getUpdateRequests();
  }
  /**
   * <code>string updateRequests = 23;</code>
   * @param value The bytes for updateRequests to set.
   */
  private void setUpdateRequestsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    updateRequests_ = value.toStringUtf8();

  }

  public static SoldenexAppPreferences parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SoldenexAppPreferences parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SoldenexAppPreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SoldenexAppPreferences parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SoldenexAppPreferences parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SoldenexAppPreferences parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SoldenexAppPreferences parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SoldenexAppPreferences parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SoldenexAppPreferences parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SoldenexAppPreferences parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SoldenexAppPreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SoldenexAppPreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SoldenexAppPreferences prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SoldenexAppPreferences}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SoldenexAppPreferences, Builder> implements
      SoldenexAppPreferencesOrBuilder {
    // Construct using SoldenexAppPreferences.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string accessToken = 1;</code>
     * @return The accessToken.
     */
    @java.lang.Override
    public java.lang.String getAccessToken() {
      return instance.getAccessToken();
    }
    /**
     * <code>string accessToken = 1;</code>
     * @return The bytes for accessToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return instance.getAccessTokenBytes();
    }
    /**
     * <code>string accessToken = 1;</code>
     * @param value The accessToken to set.
     * @return This builder for chaining.
     */
    public Builder setAccessToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setAccessToken(value);
      return this;
    }
    /**
     * <code>string accessToken = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAccessToken() {
      copyOnWrite();
      instance.clearAccessToken();
      return this;
    }
    /**
     * <code>string accessToken = 1;</code>
     * @param value The bytes for accessToken to set.
     * @return This builder for chaining.
     */
    public Builder setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAccessTokenBytes(value);
      return this;
    }

    /**
     * <code>string refreshToken = 2;</code>
     * @return The refreshToken.
     */
    @java.lang.Override
    public java.lang.String getRefreshToken() {
      return instance.getRefreshToken();
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @return The bytes for refreshToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRefreshTokenBytes() {
      return instance.getRefreshTokenBytes();
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @param value The refreshToken to set.
     * @return This builder for chaining.
     */
    public Builder setRefreshToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setRefreshToken(value);
      return this;
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRefreshToken() {
      copyOnWrite();
      instance.clearRefreshToken();
      return this;
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @param value The bytes for refreshToken to set.
     * @return This builder for chaining.
     */
    public Builder setRefreshTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRefreshTokenBytes(value);
      return this;
    }

    /**
     * <code>string currentUserPhoneNumber = 3;</code>
     * @return The currentUserPhoneNumber.
     */
    @java.lang.Override
    public java.lang.String getCurrentUserPhoneNumber() {
      return instance.getCurrentUserPhoneNumber();
    }
    /**
     * <code>string currentUserPhoneNumber = 3;</code>
     * @return The bytes for currentUserPhoneNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrentUserPhoneNumberBytes() {
      return instance.getCurrentUserPhoneNumberBytes();
    }
    /**
     * <code>string currentUserPhoneNumber = 3;</code>
     * @param value The currentUserPhoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentUserPhoneNumber(
        java.lang.String value) {
      copyOnWrite();
      instance.setCurrentUserPhoneNumber(value);
      return this;
    }
    /**
     * <code>string currentUserPhoneNumber = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrentUserPhoneNumber() {
      copyOnWrite();
      instance.clearCurrentUserPhoneNumber();
      return this;
    }
    /**
     * <code>string currentUserPhoneNumber = 3;</code>
     * @param value The bytes for currentUserPhoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentUserPhoneNumberBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrentUserPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>string currentLanguage = 4;</code>
     * @return The currentLanguage.
     */
    @java.lang.Override
    public java.lang.String getCurrentLanguage() {
      return instance.getCurrentLanguage();
    }
    /**
     * <code>string currentLanguage = 4;</code>
     * @return The bytes for currentLanguage.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrentLanguageBytes() {
      return instance.getCurrentLanguageBytes();
    }
    /**
     * <code>string currentLanguage = 4;</code>
     * @param value The currentLanguage to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentLanguage(
        java.lang.String value) {
      copyOnWrite();
      instance.setCurrentLanguage(value);
      return this;
    }
    /**
     * <code>string currentLanguage = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrentLanguage() {
      copyOnWrite();
      instance.clearCurrentLanguage();
      return this;
    }
    /**
     * <code>string currentLanguage = 4;</code>
     * @param value The bytes for currentLanguage to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentLanguageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrentLanguageBytes(value);
      return this;
    }

    /**
     * <code>string username = 5;</code>
     * @return The username.
     */
    @java.lang.Override
    public java.lang.String getUsername() {
      return instance.getUsername();
    }
    /**
     * <code>string username = 5;</code>
     * @return The bytes for username.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUsernameBytes() {
      return instance.getUsernameBytes();
    }
    /**
     * <code>string username = 5;</code>
     * @param value The username to set.
     * @return This builder for chaining.
     */
    public Builder setUsername(
        java.lang.String value) {
      copyOnWrite();
      instance.setUsername(value);
      return this;
    }
    /**
     * <code>string username = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUsername() {
      copyOnWrite();
      instance.clearUsername();
      return this;
    }
    /**
     * <code>string username = 5;</code>
     * @param value The bytes for username to set.
     * @return This builder for chaining.
     */
    public Builder setUsernameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUsernameBytes(value);
      return this;
    }

    /**
     * <code>string currentTime = 6;</code>
     * @return The currentTime.
     */
    @java.lang.Override
    public java.lang.String getCurrentTime() {
      return instance.getCurrentTime();
    }
    /**
     * <code>string currentTime = 6;</code>
     * @return The bytes for currentTime.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrentTimeBytes() {
      return instance.getCurrentTimeBytes();
    }
    /**
     * <code>string currentTime = 6;</code>
     * @param value The currentTime to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentTime(
        java.lang.String value) {
      copyOnWrite();
      instance.setCurrentTime(value);
      return this;
    }
    /**
     * <code>string currentTime = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrentTime() {
      copyOnWrite();
      instance.clearCurrentTime();
      return this;
    }
    /**
     * <code>string currentTime = 6;</code>
     * @param value The bytes for currentTime to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrentTimeBytes(value);
      return this;
    }

    /**
     * <code>int64 userId = 7;</code>
     * @return The userId.
     */
    @java.lang.Override
    public long getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>int64 userId = 7;</code>
     * @param value The userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserId(long value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>int64 userId = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }

    /**
     * <code>bool isFirstTimeUser = 8;</code>
     * @return The isFirstTimeUser.
     */
    @java.lang.Override
    public boolean getIsFirstTimeUser() {
      return instance.getIsFirstTimeUser();
    }
    /**
     * <code>bool isFirstTimeUser = 8;</code>
     * @param value The isFirstTimeUser to set.
     * @return This builder for chaining.
     */
    public Builder setIsFirstTimeUser(boolean value) {
      copyOnWrite();
      instance.setIsFirstTimeUser(value);
      return this;
    }
    /**
     * <code>bool isFirstTimeUser = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsFirstTimeUser() {
      copyOnWrite();
      instance.clearIsFirstTimeUser();
      return this;
    }

    /**
     * <code>bool deviceInfoNeedStatus = 9;</code>
     * @return The deviceInfoNeedStatus.
     */
    @java.lang.Override
    public boolean getDeviceInfoNeedStatus() {
      return instance.getDeviceInfoNeedStatus();
    }
    /**
     * <code>bool deviceInfoNeedStatus = 9;</code>
     * @param value The deviceInfoNeedStatus to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceInfoNeedStatus(boolean value) {
      copyOnWrite();
      instance.setDeviceInfoNeedStatus(value);
      return this;
    }
    /**
     * <code>bool deviceInfoNeedStatus = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceInfoNeedStatus() {
      copyOnWrite();
      instance.clearDeviceInfoNeedStatus();
      return this;
    }

    /**
     * <code>bool offlineInfoDismissed = 10;</code>
     * @return The offlineInfoDismissed.
     */
    @java.lang.Override
    public boolean getOfflineInfoDismissed() {
      return instance.getOfflineInfoDismissed();
    }
    /**
     * <code>bool offlineInfoDismissed = 10;</code>
     * @param value The offlineInfoDismissed to set.
     * @return This builder for chaining.
     */
    public Builder setOfflineInfoDismissed(boolean value) {
      copyOnWrite();
      instance.setOfflineInfoDismissed(value);
      return this;
    }
    /**
     * <code>bool offlineInfoDismissed = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearOfflineInfoDismissed() {
      copyOnWrite();
      instance.clearOfflineInfoDismissed();
      return this;
    }

    /**
     * <code>bool successfulUploadAcknowledged = 11;</code>
     * @return The successfulUploadAcknowledged.
     */
    @java.lang.Override
    public boolean getSuccessfulUploadAcknowledged() {
      return instance.getSuccessfulUploadAcknowledged();
    }
    /**
     * <code>bool successfulUploadAcknowledged = 11;</code>
     * @param value The successfulUploadAcknowledged to set.
     * @return This builder for chaining.
     */
    public Builder setSuccessfulUploadAcknowledged(boolean value) {
      copyOnWrite();
      instance.setSuccessfulUploadAcknowledged(value);
      return this;
    }
    /**
     * <code>bool successfulUploadAcknowledged = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearSuccessfulUploadAcknowledged() {
      copyOnWrite();
      instance.clearSuccessfulUploadAcknowledged();
      return this;
    }

    /**
     * <code>string dateOfLastSync = 12;</code>
     * @return The dateOfLastSync.
     */
    @java.lang.Override
    public java.lang.String getDateOfLastSync() {
      return instance.getDateOfLastSync();
    }
    /**
     * <code>string dateOfLastSync = 12;</code>
     * @return The bytes for dateOfLastSync.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDateOfLastSyncBytes() {
      return instance.getDateOfLastSyncBytes();
    }
    /**
     * <code>string dateOfLastSync = 12;</code>
     * @param value The dateOfLastSync to set.
     * @return This builder for chaining.
     */
    public Builder setDateOfLastSync(
        java.lang.String value) {
      copyOnWrite();
      instance.setDateOfLastSync(value);
      return this;
    }
    /**
     * <code>string dateOfLastSync = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearDateOfLastSync() {
      copyOnWrite();
      instance.clearDateOfLastSync();
      return this;
    }
    /**
     * <code>string dateOfLastSync = 12;</code>
     * @param value The bytes for dateOfLastSync to set.
     * @return This builder for chaining.
     */
    public Builder setDateOfLastSyncBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDateOfLastSyncBytes(value);
      return this;
    }

    /**
     * <code>int32 totalBytesToSync = 13;</code>
     * @return The totalBytesToSync.
     */
    @java.lang.Override
    public int getTotalBytesToSync() {
      return instance.getTotalBytesToSync();
    }
    /**
     * <code>int32 totalBytesToSync = 13;</code>
     * @param value The totalBytesToSync to set.
     * @return This builder for chaining.
     */
    public Builder setTotalBytesToSync(int value) {
      copyOnWrite();
      instance.setTotalBytesToSync(value);
      return this;
    }
    /**
     * <code>int32 totalBytesToSync = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalBytesToSync() {
      copyOnWrite();
      instance.clearTotalBytesToSync();
      return this;
    }

    /**
     * <code>bool queueUploadedBefore = 14;</code>
     * @return The queueUploadedBefore.
     */
    @java.lang.Override
    public boolean getQueueUploadedBefore() {
      return instance.getQueueUploadedBefore();
    }
    /**
     * <code>bool queueUploadedBefore = 14;</code>
     * @param value The queueUploadedBefore to set.
     * @return This builder for chaining.
     */
    public Builder setQueueUploadedBefore(boolean value) {
      copyOnWrite();
      instance.setQueueUploadedBefore(value);
      return this;
    }
    /**
     * <code>bool queueUploadedBefore = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearQueueUploadedBefore() {
      copyOnWrite();
      instance.clearQueueUploadedBefore();
      return this;
    }

    /**
     * <code>string latestDiagnosticsTimestamp = 15;</code>
     * @return The latestDiagnosticsTimestamp.
     */
    @java.lang.Override
    public java.lang.String getLatestDiagnosticsTimestamp() {
      return instance.getLatestDiagnosticsTimestamp();
    }
    /**
     * <code>string latestDiagnosticsTimestamp = 15;</code>
     * @return The bytes for latestDiagnosticsTimestamp.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLatestDiagnosticsTimestampBytes() {
      return instance.getLatestDiagnosticsTimestampBytes();
    }
    /**
     * <code>string latestDiagnosticsTimestamp = 15;</code>
     * @param value The latestDiagnosticsTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLatestDiagnosticsTimestamp(
        java.lang.String value) {
      copyOnWrite();
      instance.setLatestDiagnosticsTimestamp(value);
      return this;
    }
    /**
     * <code>string latestDiagnosticsTimestamp = 15;</code>
     * @return This builder for chaining.
     */
    public Builder clearLatestDiagnosticsTimestamp() {
      copyOnWrite();
      instance.clearLatestDiagnosticsTimestamp();
      return this;
    }
    /**
     * <code>string latestDiagnosticsTimestamp = 15;</code>
     * @param value The bytes for latestDiagnosticsTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setLatestDiagnosticsTimestampBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLatestDiagnosticsTimestampBytes(value);
      return this;
    }

    /**
     * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
     * @return The successfulAutoDiagnosticsUploadTimestamp.
     */
    @java.lang.Override
    public java.lang.String getSuccessfulAutoDiagnosticsUploadTimestamp() {
      return instance.getSuccessfulAutoDiagnosticsUploadTimestamp();
    }
    /**
     * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
     * @return The bytes for successfulAutoDiagnosticsUploadTimestamp.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSuccessfulAutoDiagnosticsUploadTimestampBytes() {
      return instance.getSuccessfulAutoDiagnosticsUploadTimestampBytes();
    }
    /**
     * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
     * @param value The successfulAutoDiagnosticsUploadTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setSuccessfulAutoDiagnosticsUploadTimestamp(
        java.lang.String value) {
      copyOnWrite();
      instance.setSuccessfulAutoDiagnosticsUploadTimestamp(value);
      return this;
    }
    /**
     * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
     * @return This builder for chaining.
     */
    public Builder clearSuccessfulAutoDiagnosticsUploadTimestamp() {
      copyOnWrite();
      instance.clearSuccessfulAutoDiagnosticsUploadTimestamp();
      return this;
    }
    /**
     * <code>string successfulAutoDiagnosticsUploadTimestamp = 16;</code>
     * @param value The bytes for successfulAutoDiagnosticsUploadTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setSuccessfulAutoDiagnosticsUploadTimestampBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSuccessfulAutoDiagnosticsUploadTimestampBytes(value);
      return this;
    }

    /**
     * <code>string fcmToken = 17;</code>
     * @return The fcmToken.
     */
    @java.lang.Override
    public java.lang.String getFcmToken() {
      return instance.getFcmToken();
    }
    /**
     * <code>string fcmToken = 17;</code>
     * @return The bytes for fcmToken.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFcmTokenBytes() {
      return instance.getFcmTokenBytes();
    }
    /**
     * <code>string fcmToken = 17;</code>
     * @param value The fcmToken to set.
     * @return This builder for chaining.
     */
    public Builder setFcmToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setFcmToken(value);
      return this;
    }
    /**
     * <code>string fcmToken = 17;</code>
     * @return This builder for chaining.
     */
    public Builder clearFcmToken() {
      copyOnWrite();
      instance.clearFcmToken();
      return this;
    }
    /**
     * <code>string fcmToken = 17;</code>
     * @param value The bytes for fcmToken to set.
     * @return This builder for chaining.
     */
    public Builder setFcmTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFcmTokenBytes(value);
      return this;
    }

    /**
     * <code>int32 minimumSupportedVersion = 19;</code>
     * @return The minimumSupportedVersion.
     */
    @java.lang.Override
    public int getMinimumSupportedVersion() {
      return instance.getMinimumSupportedVersion();
    }
    /**
     * <code>int32 minimumSupportedVersion = 19;</code>
     * @param value The minimumSupportedVersion to set.
     * @return This builder for chaining.
     */
    public Builder setMinimumSupportedVersion(int value) {
      copyOnWrite();
      instance.setMinimumSupportedVersion(value);
      return this;
    }
    /**
     * <code>int32 minimumSupportedVersion = 19;</code>
     * @return This builder for chaining.
     */
    public Builder clearMinimumSupportedVersion() {
      copyOnWrite();
      instance.clearMinimumSupportedVersion();
      return this;
    }

    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    @java.lang.Override
    public java.util.List<TreeSpeciesWrapper> getTreeSpeciesList() {
      return java.util.Collections.unmodifiableList(
          instance.getTreeSpeciesList());
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    @java.lang.Override
    public int getTreeSpeciesCount() {
      return instance.getTreeSpeciesCount();
    }/**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    @java.lang.Override
    public TreeSpeciesWrapper getTreeSpecies(int index) {
      return instance.getTreeSpecies(index);
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder setTreeSpecies(
        int index, TreeSpeciesWrapper value) {
      copyOnWrite();
      instance.setTreeSpecies(index, value);
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder setTreeSpecies(
        int index, TreeSpeciesWrapper.Builder builderForValue) {
      copyOnWrite();
      instance.setTreeSpecies(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder addTreeSpecies(TreeSpeciesWrapper value) {
      copyOnWrite();
      instance.addTreeSpecies(value);
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder addTreeSpecies(
        int index, TreeSpeciesWrapper value) {
      copyOnWrite();
      instance.addTreeSpecies(index, value);
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder addTreeSpecies(
        TreeSpeciesWrapper.Builder builderForValue) {
      copyOnWrite();
      instance.addTreeSpecies(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder addTreeSpecies(
        int index, TreeSpeciesWrapper.Builder builderForValue) {
      copyOnWrite();
      instance.addTreeSpecies(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder addAllTreeSpecies(
        java.lang.Iterable<? extends TreeSpeciesWrapper> values) {
      copyOnWrite();
      instance.addAllTreeSpecies(values);
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder clearTreeSpecies() {
      copyOnWrite();
      instance.clearTreeSpecies();
      return this;
    }
    /**
     * <code>repeated .TreeSpeciesWrapper treeSpecies = 20;</code>
     */
    public Builder removeTreeSpecies(int index) {
      copyOnWrite();
      instance.removeTreeSpecies(index);
      return this;
    }

    /**
     * <code>int32 uploadErrorCode = 21;</code>
     * @return The uploadErrorCode.
     */
    @java.lang.Override
    public int getUploadErrorCode() {
      return instance.getUploadErrorCode();
    }
    /**
     * <code>int32 uploadErrorCode = 21;</code>
     * @param value The uploadErrorCode to set.
     * @return This builder for chaining.
     */
    public Builder setUploadErrorCode(int value) {
      copyOnWrite();
      instance.setUploadErrorCode(value);
      return this;
    }
    /**
     * <code>int32 uploadErrorCode = 21;</code>
     * @return This builder for chaining.
     */
    public Builder clearUploadErrorCode() {
      copyOnWrite();
      instance.clearUploadErrorCode();
      return this;
    }

    /**
     * <code>bool uploadStatus = 22;</code>
     * @return The uploadStatus.
     */
    @java.lang.Override
    public boolean getUploadStatus() {
      return instance.getUploadStatus();
    }
    /**
     * <code>bool uploadStatus = 22;</code>
     * @param value The uploadStatus to set.
     * @return This builder for chaining.
     */
    public Builder setUploadStatus(boolean value) {
      copyOnWrite();
      instance.setUploadStatus(value);
      return this;
    }
    /**
     * <code>bool uploadStatus = 22;</code>
     * @return This builder for chaining.
     */
    public Builder clearUploadStatus() {
      copyOnWrite();
      instance.clearUploadStatus();
      return this;
    }

    /**
     * <code>string updateRequests = 23;</code>
     * @return The updateRequests.
     */
    @java.lang.Override
    public java.lang.String getUpdateRequests() {
      return instance.getUpdateRequests();
    }
    /**
     * <code>string updateRequests = 23;</code>
     * @return The bytes for updateRequests.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUpdateRequestsBytes() {
      return instance.getUpdateRequestsBytes();
    }
    /**
     * <code>string updateRequests = 23;</code>
     * @param value The updateRequests to set.
     * @return This builder for chaining.
     */
    public Builder setUpdateRequests(
        java.lang.String value) {
      copyOnWrite();
      instance.setUpdateRequests(value);
      return this;
    }
    /**
     * <code>string updateRequests = 23;</code>
     * @return This builder for chaining.
     */
    public Builder clearUpdateRequests() {
      copyOnWrite();
      instance.clearUpdateRequests();
      return this;
    }
    /**
     * <code>string updateRequests = 23;</code>
     * @param value The bytes for updateRequests to set.
     * @return This builder for chaining.
     */
    public Builder setUpdateRequestsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUpdateRequestsBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SoldenexAppPreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "accessToken_",
            "refreshToken_",
            "currentUserPhoneNumber_",
            "currentLanguage_",
            "username_",
            "currentTime_",
            "userId_",
            "isFirstTimeUser_",
            "deviceInfoNeedStatus_",
            "offlineInfoDismissed_",
            "successfulUploadAcknowledged_",
            "dateOfLastSync_",
            "totalBytesToSync_",
            "queueUploadedBefore_",
            "latestDiagnosticsTimestamp_",
            "successfulAutoDiagnosticsUploadTimestamp_",
            "fcmToken_",
            "minimumSupportedVersion_",
            "treeSpecies_",
            TreeSpeciesWrapper.class,
            "uploadErrorCode_",
            "uploadStatus_",
            "updateRequests_",
          };
          String info =
              "\u0000\u0016\u0000\u0000\u0001\u0017\u0016\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0007\t\u0007\n\u0007" +
              "\u000b\u0007\f\u0208\r\u0004\u000e\u0007\u000f\u0208\u0010\u0208\u0011\u0208\u0013\u0004" +
              "\u0014\u001b\u0015\u0004\u0016\u0007\u0017\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SoldenexAppPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (SoldenexAppPreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SoldenexAppPreferences>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  private static final SoldenexAppPreferences DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SoldenexAppPreferences();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SoldenexAppPreferences.class, DEFAULT_INSTANCE);
  }

  public static SoldenexAppPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SoldenexAppPreferences> PARSER;

  public static com.google.protobuf.Parser<SoldenexAppPreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
