package org.soldenex.soldenex;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code TreeSpecieEntity}
 */
public final class TreeSpecieEntity extends
        GeneratedMessageLite<TreeSpecieEntity, TreeSpecieEntity.Builder> implements
        TreeSpecieEntityOrBuilder {
    private TreeSpecieEntity() {
        code_ = "";
        latinName_ = "";
        trivialName_ = emptyProtobufList();
        iconUrl_ = "";
        agbBiomassFormula_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    /**
     * int32 id = 1;
     * @return The id.
     */
    @java.lang.Override
    public int getId() {
        return id_;
    }

    /**
     * int32 id = 1;
     * @param value The id to set.
     */
    private void setId(int value) {

        id_ = value;
    }

    /**
     * int32 id = 1;
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    private String code_;
    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     * @return The code.
     */
    @java.lang.Override
    public String getCode() {
        return code_;
    }
    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     * @return The bytes for code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
            getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     * @param value The code to set.
     */
    private void setCode(
            String value) {
        value.getClass();

        code_ = value;
    }
    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     */
    private void clearCode() {

        code_ = getDefaultInstance().getCode();
    }
    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        code_ = value.toStringUtf8();

    }

    public static final int ISACTIVE_FIELD_NUMBER = 3;
    private boolean isActive_;
    /**
     * <pre>
     * is this tree specie code is active or not
     * </pre>
     *
     * bool isActive = 3;
     * @return The isActive.
     */
    @java.lang.Override
    public boolean getIsActive() {
        return isActive_;
    }
    /**
     * <pre>
     * is this tree specie code is active or not
     * </pre>
     *
     * bool isActive = 3;
     * @param value The isActive to set.
     */
    private void setIsActive(boolean value) {

        isActive_ = value;
    }
    /**
     * <pre>
     * is this tree specie code is active or not
     * </pre>
     *
     * bool isActive = 3;
     */
    private void clearIsActive() {

        isActive_ = false;
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private double version_;
    /**
     * <pre>
     * The specie code version
     * </pre>
     *
     * double version = 4;
     * @return The version.
     */
    @java.lang.Override
    public double getVersion() {
        return version_;
    }
    /**
     * <pre>
     * The specie code version
     * </pre>
     *
     * double version = 4;
     * @param value The version to set.
     */
    private void setVersion(double value) {

        version_ = value;
    }
    /**
     * <pre>
     * The specie code version
     * </pre>
     *
     * double version = 4;
     */
    private void clearVersion() {

        version_ = 0D;
    }

    public static final int LATINNAME_FIELD_NUMBER = 5;
    private String latinName_;
    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     * @return The latinName.
     */
    @java.lang.Override
    public String getLatinName() {
        return latinName_;
    }
    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     * @return The bytes for latinName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
            getLatinNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(latinName_);
    }
    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     * @param value The latinName to set.
     */
    private void setLatinName(
            String value) {
        value.getClass();

        latinName_ = value;
    }
    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     */
    private void clearLatinName() {

        latinName_ = getDefaultInstance().getLatinName();
    }
    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     * @param value The bytes for latinName to set.
     */
    private void setLatinNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        latinName_ = value.toStringUtf8();

    }

    public static final int TRIVIALNAME_FIELD_NUMBER = 6;
    private Internal.ProtobufList<LocalizedName> trivialName_;
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    @java.lang.Override
    public List<LocalizedName> getTrivialNameList() {
        return trivialName_;
    }
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    public List<? extends LocalizedNameOrBuilder>
    getTrivialNameOrBuilderList() {
        return trivialName_;
    }
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    @java.lang.Override
    public int getTrivialNameCount() {
        return trivialName_.size();
    }
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    @java.lang.Override
    public LocalizedName getTrivialName(int index) {
        return trivialName_.get(index);
    }
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    public LocalizedNameOrBuilder getTrivialNameOrBuilder(
            int index) {
        return trivialName_.get(index);
    }
    private void ensureTrivialNameIsMutable() {
        Internal.ProtobufList<LocalizedName> tmp = trivialName_;
        if (!tmp.isModifiable()) {
            trivialName_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    private void setTrivialName(
            int index, LocalizedName value) {
        value.getClass();
        ensureTrivialNameIsMutable();
        trivialName_.set(index, value);
    }

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    private void addTrivialName(LocalizedName value) {
        value.getClass();
        ensureTrivialNameIsMutable();
        trivialName_.add(value);
    }

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    private void addTrivialName(
            int index, LocalizedName value) {
        value.getClass();
        ensureTrivialNameIsMutable();
        trivialName_.add(index, value);
    }

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    private void addAllTrivialName(
            Iterable<? extends LocalizedName> values) {
        ensureTrivialNameIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, trivialName_);
    }

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    private void clearTrivialName() {
        trivialName_ = emptyProtobufList();
    }

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    private void removeTrivialName(int index) {
        ensureTrivialNameIsMutable();
        trivialName_.remove(index);
    }

    public static final int ICONURL_FIELD_NUMBER = 7;
    private String iconUrl_;
    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     * @return The iconUrl.
     */
    @java.lang.Override
    public String getIconUrl() {
        return iconUrl_;
    }
    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     * @return The bytes for iconUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
            getIconUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(iconUrl_);
    }
    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     * @param value The iconUrl to set.
     */
    private void setIconUrl(
            String value) {
        value.getClass();

        iconUrl_ = value;
    }
    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     */
    private void clearIconUrl() {

        iconUrl_ = getDefaultInstance().getIconUrl();
    }
    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     * @param value The bytes for iconUrl to set.
     */
    private void setIconUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        iconUrl_ = value.toStringUtf8();

    }

    public static final int AGBBIOMASSFORMULA_FIELD_NUMBER = 8;
    private String agbBiomassFormula_;
    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     * @return The agbBiomassFormula.
     */
    @java.lang.Override
    public String getAgbBiomassFormula() {
        return agbBiomassFormula_;
    }
    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     * @return The bytes for agbBiomassFormula.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
            getAgbBiomassFormulaBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(agbBiomassFormula_);
    }
    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     * @param value The agbBiomassFormula to set.
     */
    private void setAgbBiomassFormula(
            String value) {
        value.getClass();

        agbBiomassFormula_ = value;
    }
    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     */
    private void clearAgbBiomassFormula() {

        agbBiomassFormula_ = getDefaultInstance().getAgbBiomassFormula();
    }
    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     * @param value The bytes for agbBiomassFormula to set.
     */
    private void setAgbBiomassFormulaBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        agbBiomassFormula_ = value.toStringUtf8();

    }

    public static TreeSpecieEntity parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TreeSpecieEntity parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TreeSpecieEntity parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TreeSpecieEntity parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TreeSpecieEntity parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TreeSpecieEntity parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TreeSpecieEntity parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TreeSpecieEntity parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TreeSpecieEntity parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TreeSpecieEntity parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TreeSpecieEntity parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TreeSpecieEntity parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TreeSpecieEntity prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code TreeSpecieEntity}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TreeSpecieEntity, Builder> implements
            TreeSpecieEntityOrBuilder {
        // Construct using TreeSpecieEntity.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * int32 id = 1;
         * @return The id.
         */
        @java.lang.Override
        public int getId() {
            return instance.getId();
        }
        /**
         * int32 id = 1;
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * int32 id = 1;
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <pre>
         * tree specie code
         * </pre>
         *
         * string code = 2;
         * @return The code.
         */
        @java.lang.Override
        public String getCode() {
            return instance.getCode();
        }
        /**
         * <pre>
         * tree specie code
         * </pre>
         *
         * string code = 2;
         * @return The bytes for code.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return instance.getCodeBytes();
        }
        /**
         * <pre>
         * tree specie code
         * </pre>
         *
         * string code = 2;
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(
                String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }
        /**
         * <pre>
         * tree specie code
         * </pre>
         *
         * string code = 2;
         * @return This builder for chaining.
         */
        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }
        /**
         * <pre>
         * tree specie code
         * </pre>
         *
         * string code = 2;
         * @param value The bytes for code to set.
         * @return This builder for chaining.
         */
        public Builder setCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCodeBytes(value);
            return this;
        }

        /**
         * <pre>
         * is this tree specie code is active or not
         * </pre>
         *
         * bool isActive = 3;
         * @return The isActive.
         */
        @java.lang.Override
        public boolean getIsActive() {
            return instance.getIsActive();
        }
        /**
         * <pre>
         * is this tree specie code is active or not
         * </pre>
         *
         * bool isActive = 3;
         * @param value The isActive to set.
         * @return This builder for chaining.
         */
        public Builder setIsActive(boolean value) {
            copyOnWrite();
            instance.setIsActive(value);
            return this;
        }
        /**
         * <pre>
         * is this tree specie code is active or not
         * </pre>
         *
         * bool isActive = 3;
         * @return This builder for chaining.
         */
        public Builder clearIsActive() {
            copyOnWrite();
            instance.clearIsActive();
            return this;
        }

        /**
         * <pre>
         * The specie code version
         * </pre>
         *
         * double version = 4;
         * @return The version.
         */
        @java.lang.Override
        public double getVersion() {
            return instance.getVersion();
        }
        /**
         * <pre>
         * The specie code version
         * </pre>
         *
         * double version = 4;
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(double value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }
        /**
         * <pre>
         * The specie code version
         * </pre>
         *
         * double version = 4;
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        /**
         * <pre>
         * latin name of the tree specie
         * </pre>
         *
         * string latinName = 5;
         * @return The latinName.
         */
        @java.lang.Override
        public String getLatinName() {
            return instance.getLatinName();
        }
        /**
         * <pre>
         * latin name of the tree specie
         * </pre>
         *
         * string latinName = 5;
         * @return The bytes for latinName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getLatinNameBytes() {
            return instance.getLatinNameBytes();
        }
        /**
         * <pre>
         * latin name of the tree specie
         * </pre>
         *
         * string latinName = 5;
         * @param value The latinName to set.
         * @return This builder for chaining.
         */
        public Builder setLatinName(
                String value) {
            copyOnWrite();
            instance.setLatinName(value);
            return this;
        }
        /**
         * <pre>
         * latin name of the tree specie
         * </pre>
         *
         * string latinName = 5;
         * @return This builder for chaining.
         */
        public Builder clearLatinName() {
            copyOnWrite();
            instance.clearLatinName();
            return this;
        }
        /**
         * <pre>
         * latin name of the tree specie
         * </pre>
         *
         * string latinName = 5;
         * @param value The bytes for latinName to set.
         * @return This builder for chaining.
         */
        public Builder setLatinNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLatinNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        @java.lang.Override
        public List<LocalizedName> getTrivialNameList() {
            return Collections.unmodifiableList(
                    instance.getTrivialNameList());
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        @java.lang.Override
        public int getTrivialNameCount() {
            return instance.getTrivialNameCount();
        }/**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        @java.lang.Override
        public LocalizedName getTrivialName(int index) {
            return instance.getTrivialName(index);
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder setTrivialName(
                int index, LocalizedName value) {
            copyOnWrite();
            instance.setTrivialName(index, value);
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder setTrivialName(
                int index, LocalizedName.Builder builderForValue) {
            copyOnWrite();
            instance.setTrivialName(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder addTrivialName(LocalizedName value) {
            copyOnWrite();
            instance.addTrivialName(value);
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder addTrivialName(
                int index, LocalizedName value) {
            copyOnWrite();
            instance.addTrivialName(index, value);
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder addTrivialName(
                LocalizedName.Builder builderForValue) {
            copyOnWrite();
            instance.addTrivialName(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder addTrivialName(
                int index, LocalizedName.Builder builderForValue) {
            copyOnWrite();
            instance.addTrivialName(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder addAllTrivialName(
                Iterable<? extends LocalizedName> values) {
            copyOnWrite();
            instance.addAllTrivialName(values);
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder clearTrivialName() {
            copyOnWrite();
            instance.clearTrivialName();
            return this;
        }
        /**
         * <pre>
         * repeated trivial name
         * </pre>
         *
         * repeated .LocalizedName trivialName = 6;
         */
        public Builder removeTrivialName(int index) {
            copyOnWrite();
            instance.removeTrivialName(index);
            return this;
        }

        /**
         * <pre>
         * link fetch icon
         * </pre>
         *
         * string iconUrl = 7;
         * @return The iconUrl.
         */
        @java.lang.Override
        public String getIconUrl() {
            return instance.getIconUrl();
        }
        /**
         * <pre>
         * link fetch icon
         * </pre>
         *
         * string iconUrl = 7;
         * @return The bytes for iconUrl.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIconUrlBytes() {
            return instance.getIconUrlBytes();
        }
        /**
         * <pre>
         * link fetch icon
         * </pre>
         *
         * string iconUrl = 7;
         * @param value The iconUrl to set.
         * @return This builder for chaining.
         */
        public Builder setIconUrl(
                String value) {
            copyOnWrite();
            instance.setIconUrl(value);
            return this;
        }
        /**
         * <pre>
         * link fetch icon
         * </pre>
         *
         * string iconUrl = 7;
         * @return This builder for chaining.
         */
        public Builder clearIconUrl() {
            copyOnWrite();
            instance.clearIconUrl();
            return this;
        }
        /**
         * <pre>
         * link fetch icon
         * </pre>
         *
         * string iconUrl = 7;
         * @param value The bytes for iconUrl to set.
         * @return This builder for chaining.
         */
        public Builder setIconUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIconUrlBytes(value);
            return this;
        }

        /**
         * <pre>
         * biomass formula for this Tree Specie
         * </pre>
         *
         * string agbBiomassFormula = 8;
         * @return The agbBiomassFormula.
         */
        @java.lang.Override
        public String getAgbBiomassFormula() {
            return instance.getAgbBiomassFormula();
        }
        /**
         * <pre>
         * biomass formula for this Tree Specie
         * </pre>
         *
         * string agbBiomassFormula = 8;
         * @return The bytes for agbBiomassFormula.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAgbBiomassFormulaBytes() {
            return instance.getAgbBiomassFormulaBytes();
        }
        /**
         * <pre>
         * biomass formula for this Tree Specie
         * </pre>
         *
         * string agbBiomassFormula = 8;
         * @param value The agbBiomassFormula to set.
         * @return This builder for chaining.
         */
        public Builder setAgbBiomassFormula(
                String value) {
            copyOnWrite();
            instance.setAgbBiomassFormula(value);
            return this;
        }
        /**
         * <pre>
         * biomass formula for this Tree Specie
         * </pre>
         *
         * string agbBiomassFormula = 8;
         * @return This builder for chaining.
         */
        public Builder clearAgbBiomassFormula() {
            copyOnWrite();
            instance.clearAgbBiomassFormula();
            return this;
        }
        /**
         * <pre>
         * biomass formula for this Tree Specie
         * </pre>
         *
         * string agbBiomassFormula = 8;
         * @param value The bytes for agbBiomassFormula to set.
         * @return This builder for chaining.
         */
        public Builder setAgbBiomassFormulaBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAgbBiomassFormulaBytes(value);
            return this;
        }
    }
    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TreeSpecieEntity();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "code_",
                        "isActive_",
                        "version_",
                        "latinName_",
                        "trivialName_",
                        LocalizedName.class,
                        "iconUrl_",
                        "agbBiomassFormula_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003" +
                                "\u0007\u0004\u0000\u0005\u0208\u0006\u001b\u0007\u0208\b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TreeSpecieEntity> parser = PARSER;
                if (parser == null) {
                    synchronized (TreeSpecieEntity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TreeSpecieEntity>(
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
        throw new NullPointerException();
    }


    private static final TreeSpecieEntity DEFAULT_INSTANCE;
    static {
        TreeSpecieEntity defaultInstance = new TreeSpecieEntity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TreeSpecieEntity.class, defaultInstance);
    }

    public static TreeSpecieEntity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TreeSpecieEntity> PARSER;

    public static com.google.protobuf.Parser<TreeSpecieEntity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
