/*
 * String constants for a memory choice: the parameter names for whether memory is used and which
 * type of memory, the three allowed type names, and title texts for a memory-configuration page.
 */
package altera.megawizard.crc;

/**
 * MEM_TYPES lists the type names in the order M512, M4K, M-RAM and is built from the same
 * constants, so the two sets of names cannot drift apart.
 */
public class MVCConstants {
  /**
   * A String parameter that denotes the type of memory
   * to use.
   */
  public final static String PARAM_MEM_TYPE = "mem_type";
  
  /** The Constant MEM_M512. */
  public final static String MEM_M512 = "M512";
  
  /** The Constant MEM_M4K. */
  public final static String MEM_M4K  = "M4K";
  
  /** The Constant MEM_M_RAM. */
  public final static String MEM_M_RAM  = "M-RAM";
  
  /** The Constant MEM_TYPES. */
  public final static String[] MEM_TYPES = {MEM_M512, MEM_M4K, MEM_M_RAM};
  
  /**
   *  A boolean parameter that denotes whether memory is to be
   *  implemented in the module or not.
   */
  public final static String PARAM_USE_MEM = "use_mem";
  
  
  
  // GUI labels
  /** The Constant WPT_TITLE. */
  public final static String WPT_TITLE = "Memory Configuration";
  
  /** The Constant USE_MEM_TITLE. */
  public final static String USE_MEM_TITLE = "Implement FIFO in Embedded Memory ";
  
  /** The Constant MEM_TYPE_TITLE. */
  public final static String MEM_TYPE_TITLE = "Type of memory to use: ";
  
  
}
