package org.soldenex.soldenex;

public final  class TreeSpeciesWrapper extends
        com.google.protobuf.GeneratedMessageLite<
                TreeSpeciesWrapper, TreeSpeciesWrapper.Builder> implements
        TreeSpeciesWrapperOrBuilder {
  private TreeSpeciesWrapper() {
  }
  private int bitField0_;
  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  private long timestamp_;
  @Override
  public long getTimestamp() {
    return timestamp_;
  }
  private void setTimestamp(long value) {
    timestamp_ = value;
  }
  private void clearTimestamp() {
    timestamp_ = 0L;
  }

  public static final int ENTITY_FIELD_NUMBER = 2;
  private TreeSpecieEntity entity_;
  @Override
  public boolean hasEntity() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public org.soldenex.soldenex.TreeSpecieEntity getEntity() {
    return entity_ == null ? org.soldenex.soldenex.TreeSpecieEntity.getDefaultInstance() : entity_;
  }
  private void setEntity(org.soldenex.soldenex.TreeSpecieEntity value) {
    value.getClass();
    entity_ = value;
    bitField0_ |= 0x00000001;
  }
  @SuppressWarnings("ReferenceEquality")
  private void mergeEntity(org.soldenex.soldenex.TreeSpecieEntity value) {
    value.getClass();
    if (entity_ != null &&
            entity_ != org.soldenex.soldenex.TreeSpecieEntity.getDefaultInstance()) {
      entity_ =
              org.soldenex.soldenex.TreeSpecieEntity.newBuilder(entity_).mergeFrom(value).buildPartial();
    } else {
      entity_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearEntity() {  entity_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int ISMANUAL_FIELD_NUMBER = 3;
  private boolean isManual_;
  /**
   * <pre>
   * is manual or auto labling, by default is auto
   * </pre>
   *
   * @return The isManual.
   */
  @Override
  public boolean getIsManual() {
    return isManual_;
  }
  /**
   * <pre>
   * is manual or auto labling, by default is auto
   * </pre>
   *
   * @param value The isManual to set.
   */
  private void setIsManual(boolean value) {
    isManual_ = value;
  }
  /**
   * <pre>
   * is manual or auto labling, by default is auto
   * </pre>
   */
  private void clearIsManual() {
    isManual_ = false;
  }

  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static org.soldenex.soldenex.TreeSpeciesWrapper parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(org.soldenex.soldenex.TreeSpeciesWrapper prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  org.soldenex.soldenex.TreeSpeciesWrapper, Builder> implements
          org.soldenex.soldenex.TreeSpeciesWrapperOrBuilder {
    // Construct using org.soldenex.soldenex.TreeSpeciesWrapper.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public long getTimestamp() {
      return instance.getTimestamp();
    }
    public Builder setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }
    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

    @Override
    public boolean hasEntity() {
      return instance.hasEntity();
    }
    @Override
    public org.soldenex.soldenex.TreeSpecieEntity getEntity() {
      return instance.getEntity();
    }
    public Builder setEntity(org.soldenex.soldenex.TreeSpecieEntity value) {
      copyOnWrite();
      instance.setEntity(value);
      return this;
    }
    public Builder setEntity(
            org.soldenex.soldenex.TreeSpecieEntity.Builder builderForValue) {
      copyOnWrite();
      instance.setEntity(builderForValue.build());
      return this;
    }
    public Builder mergeEntity(org.soldenex.soldenex.TreeSpecieEntity value) {
      copyOnWrite();
      instance.mergeEntity(value);
      return this;
    }
    public Builder clearEntity() {      copyOnWrite();
      instance.clearEntity();
      return this;
    }

    /**
     * <pre>
     * is manual or auto labling, by default is auto
     * </pre>
     *
     * @return The isManual.
     */
    @Override
    public boolean getIsManual() {
      return instance.getIsManual();
    }
    /**
     * <pre>
     * is manual or auto labling, by default is auto
     * </pre>
     *
     * @param value The isManual to set.
     * @return This builder for chaining.
     */
    public Builder setIsManual(boolean value) {
      copyOnWrite();
      instance.setIsManual(value);
      return this;
    }
    /**
     * <pre>
     * is manual or auto labling, by default is auto
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearIsManual() {
      copyOnWrite();
      instance.clearIsManual();
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new org.soldenex.soldenex.TreeSpeciesWrapper();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "timestamp_",
            "entity_",
            "isManual_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002"
                      +
                      "\u1009\u0000\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<org.soldenex.soldenex.TreeSpeciesWrapper> parser = PARSER;
        if (parser == null) {
          synchronized (org.soldenex.soldenex.TreeSpeciesWrapper.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<org.soldenex.soldenex.TreeSpeciesWrapper>(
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


  private static final org.soldenex.soldenex.TreeSpeciesWrapper DEFAULT_INSTANCE;
  static {
    TreeSpeciesWrapper defaultInstance = new TreeSpeciesWrapper();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            TreeSpeciesWrapper.class, defaultInstance);
  }

  public static org.soldenex.soldenex.TreeSpeciesWrapper getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TreeSpeciesWrapper> PARSER;

  public static com.google.protobuf.Parser<TreeSpeciesWrapper> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
