package org.soldenex.soldenex;

/**
 * Read side shared by LocalizedName and its Builder, so a name can be read from either without
 * building a message.
 */
public interface LocalizedNameOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * string languageCode = 1;
   * @return The languageCode.
   */
  String getLanguageCode();
  /**
   * string languageCode = 1;
   * @return The bytes for languageCode.
   */
  com.google.protobuf.ByteString
      getLanguageCodeBytes();

  /**
   * string name = 2;
   * @return The name.
   */
  String getName();
  /**
   * string name = 2;
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();
}
