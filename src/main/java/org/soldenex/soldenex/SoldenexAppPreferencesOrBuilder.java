/*
 * Read-only view of the app preferences message that both the message and its builder expose
 * through MessageLiteOrBuilder, so callers can read either one. Each text field has two getters: a
 * String and a ByteString holding the same value's bytes. The tree species entries can be read as
 * a whole list, one at a time by index, or as a count.
 */
package org.soldenex.soldenex;

public interface SoldenexAppPreferencesOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  String getAccessToken();
  com.google.protobuf.ByteString
  getAccessTokenBytes();

  String getRefreshToken();
  com.google.protobuf.ByteString
  getRefreshTokenBytes();

  String getCurrentLanguage();
  com.google.protobuf.ByteString
  getCurrentLanguageBytes();

  String getCurrentTime();
  com.google.protobuf.ByteString
  getCurrentTimeBytes();

  boolean getQueueUploadedBefore();

  String getDateOfLastSync();
  com.google.protobuf.ByteString
  getDateOfLastSyncBytes();

  boolean getUploadStatus();

  int getUploadErrorCode();

  String getUpdateRequests();
  com.google.protobuf.ByteString
  getUpdateRequestsBytes();

  long getUserId();

  String getUsername();
  com.google.protobuf.ByteString
  getUsernameBytes();

  String getCurrentUserPhoneNumber();
  com.google.protobuf.ByteString
  getCurrentUserPhoneNumberBytes();

  String getSuccessfulAutoDiagnosticsUploadTimestamp();
  com.google.protobuf.ByteString
  getSuccessfulAutoDiagnosticsUploadTimestampBytes();

  java.util.List<TreeSpeciesWrapper>
  getTreeSpeciesList();
  /**
   * Valid indexes run from zero to getTreeSpeciesCount() minus one, matching the positions in
   * getTreeSpeciesList().
   */
  TreeSpeciesWrapper getTreeSpecies(int index);
  int getTreeSpeciesCount();

  int getTotalBytesToSync();

  String getLatestDiagnosticsTimestamp();
  com.google.protobuf.ByteString
  getLatestDiagnosticsTimestampBytes();

  String getFcmToken();
  com.google.protobuf.ByteString
  getFcmTokenBytes();

  boolean getIsFirstTimeUser();

  boolean getOfflineInfoDismissed();

  boolean getDeviceInfoNeedStatus();

  boolean getSuccessfulUploadAcknowledged();

  int getMinimumSupportedVersion();
}
