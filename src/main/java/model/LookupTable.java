/*
 * Package-private holder of a 256-element int array, zero-filled for each instance.
 */
package model;

class LookupTable {
      private final int[] lookup = new int[256];

  }
