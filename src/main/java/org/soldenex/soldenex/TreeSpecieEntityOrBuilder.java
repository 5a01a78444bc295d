package org.soldenex.soldenex;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by TreeSpecieEntity and its Builder, so callers can read either without
 * caring which. Unset strings read as "", id and version as 0, isActive as false, and the
 * trivialName list as empty rather than null. The byte getters return the UTF-8 encoding of the
 * same string, so changing a string field changes both views. A trivialName index outside 0 to
 * getTrivialNameCount() - 1 makes getTrivialName throw instead of returning a default.
 */
public interface TreeSpecieEntityOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * int32 id = 1;
     * @return The id.
     */
    int getId();

    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     * @return The code.
     */
    String getCode();
    /**
     * <pre>
     * tree specie code
     * </pre>
     *
     * string code = 2;
     * @return The bytes for code.
     */
    com.google.protobuf.ByteString
    getCodeBytes();

    /**
     * <pre>
     * is this tree specie code is active or not
     * </pre>
     *
     * bool isActive = 3;
     * @return The isActive.
     */
    boolean getIsActive();

    /**
     * <pre>
     * The specie code version
     * </pre>
     *
     * double version = 4;
     * @return The version.
     */
    double getVersion();

    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     * @return The latinName.
     */
    String getLatinName();
    /**
     * <pre>
     * latin name of the tree specie
     * </pre>
     *
     * string latinName = 5;
     * @return The bytes for latinName.
     */
    com.google.protobuf.ByteString
    getLatinNameBytes();

    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    List<LocalizedName>
    getTrivialNameList();
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    LocalizedName getTrivialName(int index);
    /**
     * <pre>
     * repeated trivial name
     * </pre>
     *
     * repeated .LocalizedName trivialName = 6;
     */
    int getTrivialNameCount();

    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     * @return The iconUrl.
     */
    String getIconUrl();
    /**
     * <pre>
     * link fetch icon
     * </pre>
     *
     * string iconUrl = 7;
     * @return The bytes for iconUrl.
     */
    com.google.protobuf.ByteString
    getIconUrlBytes();

    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     * @return The agbBiomassFormula.
     */
    String getAgbBiomassFormula();
    /**
     * <pre>
     * biomass formula for this Tree Specie
     * </pre>
     *
     * string agbBiomassFormula = 8;
     * @return The bytes for agbBiomassFormula.
     */
    com.google.protobuf.ByteString
    getAgbBiomassFormulaBytes();
}
