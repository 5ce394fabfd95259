package campaign;

/** The node type, whether it is the primary or secondary one.*/
public enum NodeType {

  /**
   * PRIMARY has ordinal 0 and SECONDARY has 1; reordering changes both and the values() order.
   */
  PRIMARY,

  SECONDARY;

  // Entries of this enum.
  private static final sy.a_2 lookup = sy.b_2.a(NodeType.values());

}
