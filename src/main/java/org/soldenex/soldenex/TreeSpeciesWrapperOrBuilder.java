package org.soldenex.soldenex;

public interface TreeSpeciesWrapperOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  long getTimestamp();

  boolean hasEntity();
  /**
   * Never returns null: when unset this yields the default entity, so check hasEntity first.
   */
  org.soldenex.soldenex.TreeSpecieEntity getEntity();

  /**
   * <pre>
   * is manual or auto labling, by default is auto
   * </pre>
   *
   * @return The isManual.
   */
  boolean getIsManual();
}
