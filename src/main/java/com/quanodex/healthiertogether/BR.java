/*
 * Bindable property ids; DataBinderMapperImpl maps these numbers back to names.
 */
package com.quanodex.healthiertogether;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
